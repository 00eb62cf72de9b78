package com.obnomex.feature.parentalcontrol.domain.exception

/**
 * Should be raised when the user has reached the maximum number of attempts to enter their parental code
 */
class ParentalCodeRetryLimitException : Exception()
