/*
 * Derives a three-part version string from the injected version name, recomputing it on every read
 * of normalizedVersion.
 */
package com.obnomex.component.config.domain.usecase

import com.obnomex.utils.platform.inject.VersionName
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Extract the normalized version name (major.minor.revision) from the user defined version name.
 */
@Singleton
class GetConfigVersionUseCase @Inject constructor(
    @VersionName private val versionName: String,
) {

    val normalizedVersion: String
        get() {
            // matchEntire requires the whole name to begin with three dot-separated digit groups
            // and discards any suffix, so 4.12.3-beta1 gives 4.12.3.
            val versionPattern = Regex("(\\d+)\\.(\\d+)\\.(\\d+).*")
            // A name such as 4.12 or v4.12.3 does not match and throws on every access.
            val matcher = versionPattern.matchEntire(versionName) ?: throw IllegalArgumentException("Invalid version name: $versionName")

            return String.format(
                    "%s.%s.%s",
                    matcher.groupValues[1],
                    matcher.groupValues[2],
                    matcher.groupValues[3],
            )
        }
}
