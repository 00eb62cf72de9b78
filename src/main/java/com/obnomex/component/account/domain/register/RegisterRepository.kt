package com.obnomex.component.account.domain.register

/**
 * Registers a new account.
 */
interface RegisterRepository
