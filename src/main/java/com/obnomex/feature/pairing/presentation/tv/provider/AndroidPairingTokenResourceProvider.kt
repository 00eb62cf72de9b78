/*
 * Supplies the Context from which PairingTokenViewModel reads its pairing-screen strings, behind
 * the domain provider interface.
 */
package com.obnomex.feature.pairing.presentation.tv.provider

import android.content.Context
import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.provider.PairingTokenResourceProvider

class AndroidPairingTokenResourceProvider @Inject constructor(
    val context: Context
) : PairingTokenResourceProvider
