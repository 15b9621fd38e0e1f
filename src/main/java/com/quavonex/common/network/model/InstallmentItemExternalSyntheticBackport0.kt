/*
 * Declares an empty class with no fields or methods.
 */
package com.quavonex.common.network.model

class `InstallmentItem$$ExternalSyntheticBackport0`
