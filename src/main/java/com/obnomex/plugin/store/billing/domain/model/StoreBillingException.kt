/*
 * Throwable that carries a billing error and a platform name, and uses the error's message as its
 * own message.
 */
package com.obnomex.plugin.store.billing.domain.model

import billingerror.BillingResultError

class StoreBillingException(
    val result: BillingResultError,
    cause: Exception? = null,
    val platform: String
) : Throwable(result.message, cause)
