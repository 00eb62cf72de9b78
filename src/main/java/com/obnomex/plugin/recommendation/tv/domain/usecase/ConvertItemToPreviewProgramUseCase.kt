/*
 * An injectable class that keeps only the deep-link creator supplied by the injection scope.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import android.annotation.SuppressLint

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator

import javax.inject.Inject

/**
 * Turns off Android lint's restricted-API check for the whole class.
 */
@SuppressLint("RestrictedApi")
class ConvertItemToPreviewProgramUseCase @Inject constructor(internal val deepLinkCreator: DeepLinkCreator)
