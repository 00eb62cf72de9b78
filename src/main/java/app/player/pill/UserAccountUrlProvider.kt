package app.player.pill

import app.chip.ChipStyle
import app.dimens.ComposableResult

/**
 * The theme's player pill style source (the theme's pill slot as PlayerPillContent reads it): the
 * pill look drawn where the pill's own style attribute names no other.
 */
interface UserAccountUrlProvider {
    fun styleFactory(): ComposableResult<ChipStyle>
}
