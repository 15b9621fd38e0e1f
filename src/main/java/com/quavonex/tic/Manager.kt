/*
 * Declares an empty class named Manager with no members or behavior.
 */
package com.quavonex.tic

class Manager
