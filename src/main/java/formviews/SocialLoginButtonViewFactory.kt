@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package formviews

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.theme.LocalTheme
import app.theme.TornadoTheme
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialLoginButton
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.feature.form.presentation.FormContainerView
import form5.FormItemFactory

/**
 * Draws a social login button (the Kotlin form of the listed form5/SocialLoginComposable: kind 0
 * wraps kind 1 in the theme, kind 1 draws the button). A click sends the button's action.
 */
class SocialLoginButtonViewFactory : FormItemFactory {

    // The form's buttons share one height (FormButtonViewFactory's dimension).
    override fun getItemHeight(formItem: FormItem, context: Context): Int =
        context.resources.getDimensionPixelSize(2131166156)

    override fun createView(
        formContainerView: FormContainerView,
        formItem: FormItem,
        index: Int,
        onChange: Function1<Any?, Any?>,
        onFormAction: Function1<Any?, Any?>
    ): View {
        val button = formItem as SocialLoginButton
        val composeView = ComposeView(formContainerView.context)
        composeView.setContent {
            TornadoTheme {
                SocialLoginButtonContent(button) { onFormAction(button.action) }
            }
        }
        return composeView
    }
}

/**
 * The provider's label and look: Google outlined, Facebook destructive, Apple ghost, Amazon
 * primary, the button as wide as its parent.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
@Composable
fun SocialLoginButtonContent(button: SocialLoginButton, onClick: () -> Unit) {
    val context = LocalContext.current
    val textRes = when (button.provider) {
        SocialProvider.GOOGLE -> 2132017258
        SocialProvider.FACEBOOK -> 2132017257
        SocialProvider.APPLE -> 2132017256
        SocialProvider.AMAZON -> 2132017255
    }
    val buttons = LocalTheme.current.getTheme().button
    val composer = currentComposer
    val style = when (button.provider) {
        SocialProvider.GOOGLE -> buttons.createOutlined(composer as ComposerImpl)
        SocialProvider.FACEBOOK -> buttons.createDestructive(composer as ComposerImpl)
        SocialProvider.APPLE -> buttons.createGhost(composer as ComposerImpl)
        SocialProvider.AMAZON -> buttons.createPrimary(composer)
    }.handle(composer) as ButtonStyle
    BasicButton(context.getString(textRes), onClick, Modifier.fillMaxWidth(), style)
}
