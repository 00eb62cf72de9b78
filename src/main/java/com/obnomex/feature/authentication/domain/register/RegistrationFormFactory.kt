package com.obnomex.feature.authentication.domain.register

/**
 * Builds the registration form.
 */
interface RegistrationFormFactory : app.account2.FormDslEvaluator
