/*
 * Android view that draws a Compose button from a single ButtonState held in a MutableStateFlow.
 * Each property setter and public mutator copies the changed field into that state with update,
 * and the getters read it back from uiState, so the flow is the only store of button data. The
 * init block loads XML attributes into the state before the view is used. Content wraps
 * ButtonContent.Molecule in TornadoTheme and passes it this view.
 */
package com.obnomex.tornado.compose.molecule.button

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.KeyEvent
import app.callaction.DpadKeyHandler
import androidx.compose.ui.platform.AbstractComposeView
import app.basicbutton.ButtonContent
import app.basicbutton.ButtonState
import app.basicbutton.IconItem
import app.basicbutton.SingleIcon
import app.compose4.DpadNavigationInterceptor
import app.theme.TornadoTheme
import com.obnomex.tornado.compose.R
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Button view whose content is rendered with Compose.
 */
class TornadoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultStyle
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Exposed read-only as uiState. Each change goes through update, which replaces the whole
     * state with a copy that has one field changed.
     */
    private val mutableState = MutableStateFlow(ButtonState())
    val uiState = mutableState.asStateFlow()

    var text: CharSequence?
        get() = uiState.value.text
        set(value) { mutableState.update { it.copy(text = value) } }

    var icon: IconItem?
        get() = uiState.value.icon
        set(value) { mutableState.update { it.copy(icon = value) } }

    var checkable: Boolean
        get() = uiState.value.checkable
        set(value) { mutableState.update { it.copy(checkable = value) } }

    /**
     * Maps true to Enabled and false to Disabled. Any state other than Disabled reads back as
     * enabled. This is separate from the View's own enabled flag.
     */
    var buttonEnabled: Boolean
        get() = uiState.value.basicButtonState != BasicButtonState.Disabled
        set(value) { mutableState.update { it.copy(basicButtonState = if (value) BasicButtonState.Enabled else BasicButtonState.Disabled) } }

    var dpadNavigationInterceptor: DpadNavigationInterceptor?
        get() = uiState.value.dpadNavigationInterceptor
        set(value) { mutableState.update { it.copy(dpadNavigationInterceptor = value) } }

    init {
        // Set these before processing the attributes
        isFocusable = false

        // Values come from attrs and fall back to defStyle. The TypedArray must be recycled after
        // reading, which is done further down.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ViewAttrs, defStyle, 0,
        )

        text = a.getString(R.styleable.ViewAttrs_android_text)
        setChecked(a.getBoolean(R.styleable.ViewAttrs_android_checked, false))
        // When the attributes are absent, checkable and enabled both default to true, and checked
        // defaults to false.
        checkable = a.getBoolean(R.styleable.ViewAttrs_android_checkable, true)
        isDuplicateParentStateEnabled = a.getBoolean(R.styleable.ViewAttrs_android_duplicateParentState, false)
        buttonEnabled = a.getBoolean(R.styleable.ViewAttrs_android_enabled, true)

        // A resource id of 0 means no icon attribute was given, so icon stays null.
        val iconResourceId = a.getResourceId(R.styleable.ViewAttrs_android_icon, 0)
        icon = if (iconResourceId != 0) SingleIcon(iconResourceId) else null

        a.recycle()
        // Writes the values set above back in a single update and also records the style. The
        // style is the style attribute from attrs, unless attrs is null or that attribute is 0, in
        // which case defStyle is used.
        mutableState.update { it.copy(
            text = text,
            icon = icon,
            basicButtonState = if (buttonEnabled) BasicButtonState.Enabled else BasicButtonState.Disabled,
            isChecked = uiState.value.isChecked,
            checkable = uiState.value.checkable,
            style = attrs?.styleAttribute?.takeIf { it != 0 } ?: defStyle)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is wrapped in a lambda stored in the state, not registered with the View. A
        // null listener still produces a non-null onClick that does nothing.
        mutableState.update { it.copy(onClick = { l?.onClick(this) }) }
    }

    fun toggleChecked() {
        // Flips isChecked only when the state is checkable and the View's own isEnabled flag is
        // true. That flag is not the same as buttonEnabled.
        if (uiState.value.checkable && isEnabled) {
            mutableState.update { it.copy(isChecked = !it.isChecked) }
        }
    }

    fun setChecked(value: Boolean) {
        mutableState.update { it.copy(isChecked = value) }
    }

    /**
     * Hands a D-pad press to the dpadNavigationInterceptor. A direction it has a callback for is
     * consumed; any other key goes on to the default focus handling.
     */
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean = DpadKeyHandler(uiState.value.dpadNavigationInterceptor)(keyEvent)

    /**
     * A null style falls back to defaultStyle.
     */
    fun setStyle(style: Int?) {
        mutableState.update { it.copy(style = style ?: defaultStyle) }
    }

    companion object {
        @AttrRes
        val defaultStyle = R.attr.button_default_style
    }

    @Composable
    override fun Content() {
        TornadoTheme {
            ButtonContent.Molecule(this)()
        }
    }
}
