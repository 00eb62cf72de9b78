/*
 * Pairs a template's strong and weak action lists; entries in either list may be null.
 */
package app.layout7

import com.obnomex.component.layout.domain.core.model.Action

internal data class LegacyTemplateSecondaryActionsBinding(
    val strongActions: List<Action?>,
    val weakActions: List<Action?>,
)
