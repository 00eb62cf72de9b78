package itemview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * The view of a form button (FormButtonViewFactory's): it composes the button in [buttonState], through
 * which FormContainerView enables or disables the form's next and submit buttons.
 */
class FormButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /** The state that the composed button is drawn and clicked in. */
    val buttonState = mutableStateOf(BasicButtonState.Enabled)

    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    fun setContent(content: @Composable () -> Unit) {
        this.content.value = content
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        buttonState.value = if (isEnabled) BasicButtonState.Enabled else BasicButtonState.Disabled
    }
}
