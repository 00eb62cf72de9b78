package itemview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * The view of a form button: FormContainerView enables or disables the form's next and submit
 * buttons through it.
 */
class FormButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setButtonEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        children.forEach { it.isEnabled = isEnabled }
    }
}
