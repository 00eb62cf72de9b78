/*
 * Injectable class that receives a Config through its constructor but stores it nowhere and
 * declares no members.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class PushConfig @Inject constructor(
    config: Config
)
