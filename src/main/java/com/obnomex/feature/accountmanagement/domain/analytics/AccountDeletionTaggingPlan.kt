package com.obnomex.feature.accountmanagement.domain.analytics

/**
 * Tagging plan of the account deletion screens.
 */
interface AccountDeletionTaggingPlan
