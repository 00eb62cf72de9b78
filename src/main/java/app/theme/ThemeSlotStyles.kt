package app.theme

import app.chip.ChipStyle
import app.compose.calltoaction.ComponentStyleFactory
import app.dimens.ComposableResult
import app.player.pill.UserAccountUrlProvider
import app.theme4.ThemeContainer
import compose.contentadvisory.ContentAdvisoryStyle
import compose.contentadvisory.ContentAdvisoryStyles

/**
 * The styles of [theme]'s slots that hold only a marker (no style of their own), which the Tornado
 * composables read as `LocalTheme.current.styles`.
 */
class ThemeSlotStyles(private val theme: ThemeContainer) {
    val contentAdvisory: ComposableResult<ContentAdvisoryStyle>
        get() = ContentAdvisoryStyles(theme)

    /**
     * The player pill slot (PlayerPill, a marker): the first of the component styles' three pills
     * (ComponentStyleFactory 2, on the primary colour; PlayerPillContent picks 3 and 4 by the pill's
     * other two style attributes).
     */
    val pill: UserAccountUrlProvider
        get() = PlayerPillStyles
}

private object PlayerPillStyles : UserAccountUrlProvider {
    @Suppress("UNCHECKED_CAST")
    override fun styleFactory(): ComposableResult<ChipStyle> = ComponentStyleFactory(2) as ComposableResult<ChipStyle>
}

val ThemeContainer.styles: ThemeSlotStyles
    get() = ThemeSlotStyles(this)
