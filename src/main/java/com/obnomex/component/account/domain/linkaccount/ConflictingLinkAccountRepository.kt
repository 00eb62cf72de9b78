package com.obnomex.component.account.domain.linkaccount

/**
 * Gives the existing account that a new login conflicts with.
 */
interface ConflictingLinkAccountRepository
