package tvtheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import app.compose.screen.HeroStyle
import app.compose.screen.ScreenMarker
import app.dimens.ComposableResult
import app.organism.OrganismStyleFamilies
import app.theme.LocalTheme
import app.theme4.ThemeContainer
import app.ui.buttonstyle.PlaceholderStyle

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

/**
 * The hero family's style: the theme's hero slot (a PlaceholderStyle) hands out the style factory
 * that builds the HeroStyle (ComponentStyleFactory kind 7).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenMarker.style(): ComposableResult<HeroStyle> =
    (this as PlaceholderStyle).handle(currentComposer) as ComposableResult<HeroStyle>
