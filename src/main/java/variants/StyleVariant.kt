package variants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.basicbutton.ButtonVariants
import app.handler.AbstractHandler

/**
 * One style value per [kind], worked out in composition. Kinds 7, 8 and 9 are the button styles
 * (primary, icon-only and loading) of PreviewSpec's button factory; they take the primary look of
 * the Android theme, as ButtonVariants draws it. Kinds 5, 6, 12, 14 and 23 are built by PreviewSpec,
 * but nothing in the app says what they hold, so they have no value yet.
 */
class StyleVariant(@JvmField val kind: Int) : AbstractHandler() {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any? = when (kind) {
        7, 8, 9 -> ButtonVariants(composer.consume(LocalContext)).primary().handle(composer)
        else -> error("StyleVariant($kind) has no style")
    }
}
