package com.obnomex.component.account.domain.exception

import failures.ErrorDescriptor
import java.io.Serializable

/**
 * errorCode and validationErrors are required; message and cause default to null.
 */
data class AccountException(
    override val message: String? = null,
    override val cause: Throwable? = null,
    val errorCode: Int,
    val validationErrors: Collection<ErrorDescriptor>,
) : Exception(message, cause), Serializable
