package logging

/** The shared logger instance that the consent and player listeners touch on their callbacks. */
object Logger
