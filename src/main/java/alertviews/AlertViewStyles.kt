package alertviews

import androidx.compose.runtime.Composer
import app.avatar.PresenterFactory
import app.dimens.ComposableResult
import ui.style.TextFieldStyles

/**
 * ComponentTheme's avatar slot: the avatar style (AvatarStyle) is drawn in the colours of the
 * palette in scope, so each theme's avatars follow its palette. The tree builds that style in one
 * place, TextFieldStyles, which is taken here; no reader gives this theme other sizes.
 */
object AlertViewStyles : PresenterFactory {
    override fun createPresenter(composer: Composer): ComposableResult<*> = TextFieldStyles()
}
