/*
 * Exception with no message, signalled by the newsletter field code when no user id is available.
 */
package com.obnomex.feature.newslettersubscription.domain.exception

class NotAuthenticatedException : Exception()
