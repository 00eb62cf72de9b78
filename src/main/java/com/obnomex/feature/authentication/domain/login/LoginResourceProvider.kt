package com.obnomex.feature.authentication.domain.login

/**
 * Gives the texts of the login form.
 */
interface LoginResourceProvider
