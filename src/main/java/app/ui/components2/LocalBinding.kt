/*
 * Holds an optional icon type and up to three optional action labels with their click listeners.
 * Every field defaults to null, so actions that are not set stay absent.
 */
package app.ui.components2

import com.obnomex.component.layout.data.core.model.IconType

data class LocalBinding(
    val iconType: IconType? = null,
    val primaryActionLabel: String? = null,
    val primaryActionListener: (() -> Unit)? = null,
    val secondaryActionLabel: String? = null,
    val secondaryActionListener: (() -> Unit)? = null,
    val tertiaryActionLabel: String? = null,
    val tertiaryActionListener: (() -> Unit)? = null,
)
