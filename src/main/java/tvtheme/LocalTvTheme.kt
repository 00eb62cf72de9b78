package tvtheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.organism.OrganismStyleFamilies
import app.theme.LocalTheme
import app.theme4.ThemeContainer

/**
 * The TV templates' view of the theme: [templates] are the current theme's organism style families
 * (ThemeContainer.typography: card, hero, poster and the others).
 */
class TvTheme(val templates: OrganismStyleFamilies)

/**
 * The TV theme of the composition, read from LocalTheme (a ThemeContainer), so a theme change
 * recomposes its readers.
 */
object LocalTvTheme {
    @Suppress("CAST_NEVER_SUCCEEDS", "USELESS_CAST")
    val current: TvTheme
        @Composable
        @ReadOnlyComposable
        get() = TvTheme((LocalTheme.current as ThemeContainer).typography)
}
