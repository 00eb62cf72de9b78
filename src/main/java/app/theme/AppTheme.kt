package app.theme

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.theme4.ThemeContainer
import app.basicbutton.ButtonVariants
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionVariants

/**
 * The button and call-to-action looks of a context's Android theme, which the Tornado composables
 * read from the theme in scope as `LocalTheme.current.components`.
 */
class AppTheme(val components: Components) {

    class Components(val buttons: ButtonVariants, val callToAction: CallToActionVariants)

    companion object {
        /** The theme of [context]: its colours come from the context's Android theme. */
        fun from(context: Context): AppTheme = AppTheme(Components(ButtonVariants(context), CallToActionVariants(context)))
    }
}

/**
 * The components of the theme in scope ([LocalTheme]): the looks of the composition's context,
 * built once per context.
 */
val ThemeContainer.components: AppTheme.Components
    @Composable get() {
        val context = LocalContext.current
        return remember(context) { AppTheme.from(context).components }
    }
