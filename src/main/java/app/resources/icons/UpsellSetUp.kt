/*
 * A dispatch entry carrying upsell details, whose toString prints them under the shorter name
 * SetUp.
 */
package app.resources.icons

import com.obnomex.component.layout.domain.core.model.Target

data class UpsellSetUp(
    val upsellDetails: Target.App.Upsell.Details,
) : DispatchEntry {
    override fun toString(): String = "SetUp(upsellDetails=$upsellDetails)"
}
