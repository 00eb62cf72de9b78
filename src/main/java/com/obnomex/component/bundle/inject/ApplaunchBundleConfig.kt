/*
 * Wraps an injected Config and exposes it as a BundleConfig implementation.
 */
package com.obnomex.component.bundle.inject

import com.obnomex.component.config.domain.Config
import injection.BundleConfig
import javax.inject.Inject

class ApplaunchBundleConfig @Inject constructor(
    val config: Config
) : BundleConfig
