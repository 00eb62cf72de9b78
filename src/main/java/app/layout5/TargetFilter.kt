package app.layout5

import com.obnomex.component.layout.domain.core.model.Target

/**
 * Decides whether a target is shown on this platform: true keeps it, false drops it.
 */
interface TargetFilter {
    operator fun invoke(target: Target): Boolean
}
