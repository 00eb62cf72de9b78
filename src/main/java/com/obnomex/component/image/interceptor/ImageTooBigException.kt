package com.obnomex.component.image.interceptor

/**
 * Raised when a decoded image is heavier than the interceptor allows.
 */
class ImageTooBigException(message: String) : Exception(message)
