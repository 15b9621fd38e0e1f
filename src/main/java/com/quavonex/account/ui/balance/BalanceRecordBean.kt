package com.quavonex.account.ui.balance

/**
 * One points record of AccountApi.getPointsRecord (no screen reads it in this tree).
 */
class BalanceRecordBean
