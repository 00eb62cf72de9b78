package com.obnomex.feature.authentication.domain.login

/**
 * Builds the login form.
 */
interface LoginFormFactory
