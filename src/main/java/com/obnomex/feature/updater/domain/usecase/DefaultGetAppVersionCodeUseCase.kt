/*
 * Implements GetAppVersionCodeUseCase with a class that only holds an injected Context.
 */
package com.obnomex.feature.updater.domain.usecase

import android.content.Context
import app.updater2.GetAppVersionCodeUseCase
import javax.inject.Inject

class DefaultGetAppVersionCodeUseCase @Inject constructor(
    val context: Context
) : GetAppVersionCodeUseCase
