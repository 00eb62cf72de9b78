package com.obnomex.feature.premium.domain.subscription.usecase

/**
 * A purchase or coupon receipt that the backend did not accept. [code] is the backend error code,
 * or the class name of the failure when there is none.
 */
class CheckReceiptException(
    val code: String,
    val type: Type,
    message: String? = null,
) : Exception(message) {

    constructor(cause: Throwable) : this(cause.javaClass.simpleName, Type.UNKNOWN, cause.message) {
        initCause(cause)
    }

    enum class Type(val value: String) {
        RECEIPT_INVALID("receipt_invalid"),
        RECEIPT_EXPIRED("receipt_expired"),
        SUBSCRIPTION_CONFLICT("subscription_conflict"),
        NOT_SECURED_ACCOUNT("not_secured_account"),
        SUBSCRIPTION_METHOD_NOT_SUPPORTED("subscription_method_not_supported"),
        UNKNOWN("unknown"),
    }
}
