/*
 * Account failure that carries a numeric error code and validation messages. Message and cause
 * pass to Exception, and errorCode is exposed as a Java field.
 */
package com.obnomex.component.account.domain.exception

import app.error3.ErrorMessage
import java.io.Serializable

data class AccountException(
    override val message: String? = null,
    override val cause: Throwable? = null,
    @JvmField val errorCode: Int,
    val validationErrors: Collection<ErrorMessage>,
) : Exception(message, cause), Serializable
