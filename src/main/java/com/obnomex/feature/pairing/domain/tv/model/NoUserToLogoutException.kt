/*
 * Defines an IllegalStateException whose fixed message says no user is logged in to log out.
 */
package com.obnomex.feature.pairing.domain.tv.model

class NoUserToLogoutException : IllegalStateException("No user is currently logged in to logout.")
