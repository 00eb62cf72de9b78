package com.obnomex.feature.consent.account.domain.repository

/**
 * Gives the account consents.
 */
interface IxviZoRepository
