package com.obnomex.plugin.sfr.data.model

/**
 * Status of the user token the SFR partner provider gives (its user_token_status column, read by
 * name). The names the provider sends are nowhere in this tree, so none is declared yet: every
 * status reads as unknown.
 */
enum class SfrTokenStatus
