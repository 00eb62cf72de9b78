/*
 * Supplies the syravo wall's six texts by reading Android string resources through the injected
 * Context.
 */
package com.obnomex.feature.syravo.presentation

import android.content.Context

import app.syravo.SyravoStrings

import syravo.SyravoResourceProvider

import com.obnomex.feature.syravo.domain.SyravoConfig

import javax.inject.Inject

/**
 * Built from an Android Context and SyravoConfig; the wall's texts come from the resources.
 */
class DefaultSyravoResourceProvider @Inject constructor(
    private val context: Context,
    private val config: SyravoConfig,
) : SyravoResourceProvider {

    /**
     * Builds a new SyravoStrings on each access, so the texts follow the Context's current
     * resources. The argument order is the consent-refused title and message, then the modify,
     * subscribe, already-subscribed and login texts.
     */
    val strings: SyravoStrings
        get() = SyravoStrings(
            context.getString(R.string.syravo_consentRefused_title),
            context.getString(R.string.syravo_consentRefused_message),
            context.getString(R.string.syravo_modifyChoices_button),
            context.getString(R.string.syravo_subscribe_button),
            context.getString(R.string.syravo_alreadySubscribed_title),
            context.getString(R.string.syravo_login_button),
        )
}
