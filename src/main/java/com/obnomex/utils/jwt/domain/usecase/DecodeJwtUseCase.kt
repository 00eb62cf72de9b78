package com.obnomex.utils.jwt.domain.usecase

import logging.StackTraceTaggingPlan

import javax.inject.Inject

/**
 * Takes a StackTraceTaggingPlan but keeps no property for it.
 */
class DecodeJwtUseCase @Inject constructor(
    stackTraceTaggingPlan: StackTraceTaggingPlan
)
