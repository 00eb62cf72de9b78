/*
 * Wraps the Context that GetBundleFileUseCase reads to find the bundle directory.
 */
package com.obnomex.component.bundle.domain.usecase

import android.content.Context
import javax.inject.Inject

class GetBundleDirectoryUseCase @Inject constructor(
    val context: Context
)
