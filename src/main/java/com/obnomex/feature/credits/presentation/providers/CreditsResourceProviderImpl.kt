/*
 * Android-side implementation of CreditsResourceProvider, built by injection from a Context.
 */
package com.obnomex.feature.credits.presentation.providers

import android.content.Context

import resources.CreditsResourceProvider

import javax.inject.Inject

class CreditsResourceProviderImpl @Inject constructor(
    context: Context
) : CreditsResourceProvider
