/*
 * Wraps caller-supplied row content into a parameterless composable lambda for a button. The
 * lambda reads LocalTheme when it is invoked during composition, not when basicButtonContent is
 * called, so it follows the theme in effect at its call site.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalTheme
import app.atom.ToggleLocals

// Provides the themed value, then lays the content out in a padded, centered row.
internal fun basicButtonContent(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
): @Composable () -> Unit = {
    ToggleLocals.provideValue(LocalTheme.current.tokens.typography.button.label.style) {
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // content runs with RowScope as its receiver, so it can use row modifiers such as
            // weight and align.
            content()
        }
    }
}
