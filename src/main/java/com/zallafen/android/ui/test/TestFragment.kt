/*
 * Declares two private string key constants, visible only within this file.
 */
package com.zallafen.android.ui.test

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
