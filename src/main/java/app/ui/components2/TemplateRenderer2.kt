/*
 * A composable TemplateScope extension that renders with the caller's modifier.
 */
package app.ui.components2


import layout3.TemplateScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface TemplateRenderer2 {
    @Composable
    fun TemplateScope.render(composeModifier: Modifier)
}
