package com.obnomex.feature.authentication.domain.linkaccount

/**
 * Gives the texts of the link account forms.
 */
interface LinkAccountResourcesProvider
