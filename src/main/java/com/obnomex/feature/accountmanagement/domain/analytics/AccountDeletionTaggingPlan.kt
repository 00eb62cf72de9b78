package com.obnomex.feature.accountmanagement.domain.analytics

import app.player.events.PlayerEventListener

/**
 * Tagging plan of the account deletion screens: PlayerEventListener under its shrunk name. The account information
 * view model injects that name as its `accountDeletionTaggingPlan`, and its members are the calls the deletion makes
 * (the subscription type read, its error, the validation, the click on the delete button), so both must be one type.
 */
typealias AccountDeletionTaggingPlan = PlayerEventListener
