package com.obnomex.tornado.molecule

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.KeyboardType
import app.theme.TornadoTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.resources3.StyleableIds
import ui.view2.RestrictedInputCallbacks
import restrictedinput.RestrictedInputViewSection

/**
 * Restricted input view, aims to display a text input view with a restricted number of characters.
 */
public class RestrictedInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * when length changes ui needs to change
     */
    private val state = MutableStateFlow(RestrictedInputState())
    /**
     * Read-only view handed to the composable, so only the setters in this class can change the
     * state.
     */
    private val stateFlow = state.asStateFlow()

    /**
     * set it to listen view events
     */
    public var callback: RestrictedInputCallbacks? = null

    /**
     * the number of characters that the input expects
     */
    public var length: Int
        get() = stateFlow.value.length
        set(value) {
            // Each setter swaps in a copied state object. StateFlow compares by equality, so
            // setting an unchanged value emits nothing and causes no recomposition.
            state.update { it.copy(length = value) }
        }

    /**
     * the current entered value (may be less than length before completion)
     */
    public var value: String
        get() = stateFlow.value.value
        set(value) {
            state.update { it.copy(value = value) }
        }

    /**
     * set an error message to display
     */
    public var errorMessage: String?
        get() = stateFlow.value.errorMessage
        set(value) {
            state.update { it.copy(errorMessage = value) }
        }

    public var keyboardOptions: KeyboardOptions
        get() = stateFlow.value.keyboardOptions
        set(value) {
            state.update { it.copy(keyboardOptions = value) }
        }

    /**
     * whether the keyboard should be shown
     */
    private var shouldShowKeyboard: Boolean
        get() = stateFlow.value.shouldShowKeyboard
        set(value) {
            state.update { it.copy(shouldShowKeyboard = value) }
        }

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.restrictedInputView, 0, 0).recycle()
    }

    @Composable
    override fun Content() {
        TornadoTheme {
            // collectAsState recomposes the section whenever a new state object is emitted.
            RestrictedInputViewSection(
                state = stateFlow.collectAsState(),
                onConfirmationCode = { code: String -> callback?.onValueSubmitted(code) },
                onTextEntered = { text: String -> onTextEntered(text) }
            )
        }
    }

    public fun onTextEntered(text: String) {
        // Clears a shown error as soon as the text is shorter than the expected length. For
        // example, with length 6, entering 5 characters clears it, but 6 keeps it.
        if (text.length < length) {
            val currentError = errorMessage
            // An empty message is left in place, which skips a needless state update.
            if (!currentError.isNullOrEmpty()) {
                errorMessage = null
            }
        }
    }

    /**
     * to make the keyboard pop up
     */
    public fun requestKeyboard() {
        // Only ever set to true here. Once it is true, later calls leave the state unchanged and
        // emit nothing.
        this.shouldShowKeyboard = true
    }

    /**
     * Data class equality decides whether a new state is emitted. The default onValueChange is a
     * single lambda instance, so it never breaks that equality.
     */
    public data class RestrictedInputState(
        val length: Int = 0,
        val value: String = "",
        val errorMessage: String? = null,
        val shouldShowKeyboard: Boolean = false,
        val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        val onValueChange: (String) -> Unit = {},
    )
}
