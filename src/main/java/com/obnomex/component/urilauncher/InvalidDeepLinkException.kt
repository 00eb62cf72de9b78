package com.obnomex.component.urilauncher

/**
 * Reported to the tagging plan when a deep link resolves only to the fallback destination.
 */
class InvalidDeepLinkException(message: String) : Exception(message)
