/*
 * Exposes the navigation store reader as a public property. The class declares no methods, and
 * this file has no logic to check whether download-to-go is enabled.
 */
package com.obnomex.feature.offline.domain.usecase

import app.profile.NavigationStoreReader as NavigationStoreSupplier
import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import javax.inject.Inject

class IsDownloadToGoEnabledUseCase @Inject constructor(
    val navigationStoreSupplier: NavigationStoreSupplier,
    findNavigationEntryUseCase: FindNavigationEntryUseCase
)
