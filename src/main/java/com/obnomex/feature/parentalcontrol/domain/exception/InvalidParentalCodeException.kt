package com.obnomex.feature.parentalcontrol.domain.exception

/**
 * Should be raised when parental code is invalid
 */
class InvalidParentalCodeException : Exception()
