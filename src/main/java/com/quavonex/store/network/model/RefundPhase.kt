/*
 * Refund progress stages, declared in order from the application to a successful refund.
 */
package com.quavonex.store.network.model

enum class RefundPhase {
    PHASE_APPLIED,
    PHASE_MERCHANT_PROCESSING,
    PHASE_DELIVER_GOODS,
    PHASE_MERCHANT_REFUND,
    PHASE_REFUND_SUCCESS
}
