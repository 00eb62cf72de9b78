/*
 * Singleton holder for the app version name string injected under the VersionName qualifier.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.utils.platform.inject.VersionName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAppVersionNameUseCase @Inject constructor(
    @VersionName val versionName: String
)
