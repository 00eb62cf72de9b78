/*
 * Holds the credits data-layer dependency and is built by injection from a CreditsServer.
 */
package com.obnomex.feature.credits.domain.repository

import com.obnomex.feature.credits.data.api.CreditsServer

import javax.inject.Inject

class CreditsRepository @Inject constructor(
    creditsServer: CreditsServer
)
