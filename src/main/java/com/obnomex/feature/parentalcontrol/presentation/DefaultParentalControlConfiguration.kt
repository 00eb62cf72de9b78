package com.obnomex.feature.parentalcontrol.presentation

import javax.inject.Inject

/**
 * The parental control configuration handed to the parental code prompt and the player's parental
 * code control; built by DefaultParentalControlConfiguration__Factory with no dependencies.
 */
class DefaultParentalControlConfiguration @Inject constructor()
