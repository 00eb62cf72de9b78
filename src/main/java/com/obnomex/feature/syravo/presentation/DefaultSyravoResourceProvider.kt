package com.obnomex.feature.syravo.presentation

import android.content.Context

import syravo.SyravoResourceProvider

import com.obnomex.feature.syravo.domain.SyravoConfig

import javax.inject.Inject

/**
 * Built from an Android Context and SyravoConfig; adds no members to
 * SyravoResourceProvider.
 */
class DefaultSyravoResourceProvider @Inject constructor(
    private val context: Context,
    private val config: SyravoConfig,
) : SyravoResourceProvider
