/*
 * Exception with no message or cause, visible only inside its module.
 */
package com.obnomex.plugin.consent.didomi.data

internal class DidomiInitInstanceException : Exception()
