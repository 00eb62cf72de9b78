@file:JvmName("TvThemeKt")

package tvtheme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.compose.calltoaction.ComponentStyleFactory
import app.compose.screen.HeroStyle
import app.dimens.ComposableResult
import app.ui.card.CardStyle
import styles.CardStyleSpec

/**
 * The TV templates' styles, by template: each is worked out in composition from the theme in scope
 * (LocalTheme and its palette), so one TvTheme serves every theme.
 */
class TvTheme(val templates: Templates) {

    class Templates(val card: TemplateStyle<CardStyle>, val hero: TemplateStyle<HeroStyle>)

    class TemplateStyle<T>(private val style: ComposableResult<T>) {
        fun style(): ComposableResult<T> = style
    }

    companion object {
        /**
         * The card is CardStyleSpec; the hero the theme's hero slot's style (its PlaceholderStyle
         * hands ComponentStyleFactory(7), the HeroStyle).
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val Default = TvTheme(
            Templates(TemplateStyle(CardStyleSpec()), TemplateStyle(ComponentStyleFactory(7) as ComposableResult<HeroStyle>)),
        )
    }
}

/**
 * The TV theme of the composition; where none is provided, [TvTheme.Default].
 */
@JvmField
val LocalTvTheme: ProvidableCompositionLocal<TvTheme> = staticCompositionLocalOf { TvTheme.Default }
