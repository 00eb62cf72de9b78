/*
 * Immutable record of a presented layout id with optional analytics Bag.
 */
package app.analytics.presented

import com.obnomex.component.layout.domain.core.model.Bag

data class PresentedLayoutData(
    val layoutId: String,
    val analytics: Bag?,
)
