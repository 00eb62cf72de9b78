/*
 * Holds up to four optional icon references and a logo, each with its own optional label. All
 * fields default to null, so callers fill only the slots they use.
 */
package app.ui.components2

import com.obnomex.tornado.drawable.IconRef

data class TemplateIconRefState(
    val icon1: IconRef? = null,
    val icon1Label: String? = null,
    val icon2: IconRef? = null,
    val icon2Label: String? = null,
    val icon3: IconRef? = null,
    val icon3Label: String? = null,
    val icon4: IconRef? = null,
    val icon4Label: String? = null,
    val logo: IconRef? = null,
    val logoLabel: String? = null
)
