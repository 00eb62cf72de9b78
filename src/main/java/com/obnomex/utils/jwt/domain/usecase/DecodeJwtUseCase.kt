/*
 * Declares an injectable class that is built from a StackTraceTaggingPlan and does not store it.
 */
package com.obnomex.utils.jwt.domain.usecase

import com.obnomex.utils.logging.StackTraceTaggingPlan

import javax.inject.Inject

class DecodeJwtUseCase @Inject constructor(
    stackTraceTaggingPlan: StackTraceTaggingPlan
)
