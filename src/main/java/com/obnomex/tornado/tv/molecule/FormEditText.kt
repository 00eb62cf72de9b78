/*
 * Provides a labelled text field: a layout with a hint label, an EditText, a helper line and an
 * error line is inflated into this ConstraintLayout. The public properties read or write those
 * children. The init block styles all four views from the attrsTextAppearance attributes, and the
 * input and the hint share one tint list. Focus changes and text set from code both schedule
 * animateFocus through PreDrawDetachListener, which moves the hint and fades its colour toward the
 * focused or unfocused tint.
 */
package com.obnomex.tornado.tv.molecule

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ColorUtils
import app.dispatch4.ViewUtils
import app.ui.util.PreDrawDetachListener
import app.view.setTextOrHide

/** On screen Edit-Text. */
open class FormEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130969271) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val hintView: TextView
    val contentEditText: EditText
    private val helperView: TextView
    private val errorView: TextView
    /**
     * May be null when the attribute is absent; animateFocus then animates the hint colour toward
     * 0.
     */
    private val tintColors: ColorStateList?

    var helperText: String?
        get() = helperView.text.toString()
        set(value) {
            helperView.setTextOrHide(value)
        }

    var errorMessage: String?
        get() = errorView.text.toString()
        set(value) {
            errorView.text = value
            // An empty or null message hides the error line entirely.
            errorView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    val text: String
        get() = contentEditText.text.toString()

    var hint: String?
        get() = hintView.text.toString()
        set(value) {
            hintView.text = value
        }

    var inputType: Int
        get() = contentEditText.inputType
        set(value) {
            contentEditText.inputType = value
        }

    /**
     * Registers a [TextView.OnEditorActionListener] for action done of the input field.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        // Only IME_ACTION_DONE reaches the given listener. For any other action, the short-circuit
        // makes the wrapper return false without calling it.
        contentEditText.setOnEditorActionListener { view, actionId, event ->
            actionId == EditorInfo.IME_ACTION_DONE && listener.onEditorAction(view, actionId, event)
        }
    }

    /**
     * Updates only if the new text is different from the current one
     */
    fun setText(text: String) {
        val currentText = contentEditText.text.toString()

        // Equal text is ignored, so no text watchers fire and the hint does not animate.
        if (currentText != text) {
            contentEditText.setText(text)

            // Setup the hint view: raised when there is text, lowered otherwise
            val shouldHighlight = text.isNotEmpty()
            // The hint is raised when the new text is non-empty and lowered when it is empty,
            // regardless of focus.
            PreDrawDetachListener.add(this) {
                animateFocus(this, shouldFocus = shouldHighlight)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_form_edit_text, this, true)
        hintView = findViewById(R.id.headerTextView)
        contentEditText = findViewById(R.id.contentEditText)
        helperView = findViewById(R.id.helperView)
        errorView = findViewById(R.id.errorView)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsTextAppearance, defStyleAttr, 0)
        tintColors = ColorUtils.getColorStateList(R.styleable.attrsTextAppearance_textAppearanceTintList, context, typedArray)
        // The current input type is the fallback when the attribute is missing.
        inputType = typedArray.getInt(R.styleable.attrsTextAppearance_textAppearanceInputType, inputType)

        ViewUtils.setTextAppearance(contentEditText, typedArray.getResourceId(R.styleable.attrsTextAppearance_textAppearanceInputTextAppearance, 0))
        contentEditText.backgroundTintList = tintColors

        hint = typedArray.getString(R.styleable.attrsTextAppearance_textAppearanceHint)
        ViewUtils.setTextAppearance(hintView, typedArray.getResourceId(R.styleable.attrsTextAppearance_textAppearanceHintTextAppearance, 0))
        hintView.backgroundTintList = tintColors

        ViewUtils.setTextAppearance(errorView, typedArray.getResourceId(R.styleable.attrsTextAppearance_textAppearanceErrorTextAppearance, 0))
        errorView.setTextColor(ColorUtils.getColorStateList(R.styleable.attrsTextAppearance_textAppearanceErrorTextColor, context, typedArray))
        // The helper line reuses the hint's text appearance.
        ViewUtils.setTextAppearance(helperView, typedArray.getResourceId(R.styleable.attrsTextAppearance_textAppearanceHintTextAppearance, 0))

        // Recycled only after every attribute above has been read.
        typedArray.recycle()

        // Focus is tracked on the inner EditText. Each change animates the hint and is passed on
        // to this layout's own onFocusChangeListener, with the layout as the view.
        contentEditText.setOnFocusChangeListener { _, focus ->
            PreDrawDetachListener.add(this) {
                animateFocus(this, focus)
            }
            // The field's own listener (its form's) hears of the focus that its text takes.
            onFocusChangeListener?.onFocusChange(this, focus)
        }
    }

    /**
     * Content highlight animation when field is focused/unfocused.
     */
    private fun animateFocus(view: FormEditText, shouldFocus: Boolean) {
        // The hint moves up by one line height when focused and back to 0 otherwise.
        val moveAnimator = view.hintView.animate()
            .translationY(if (shouldFocus) view.expandedTranslationY else INITIAL_VALUE.toFloat())
            .setDuration(ANIMATION_DURATION)
        moveAnimator.start()

        val currentTextColor = view.hintView.currentTextColor

        // Colours come from the tint list for the focused and not-focused states, or 0 when there
        // is no tint list.
        val focusedColor = view.tintColors?.getColorForState(intArrayOf(android.R.attr.state_focused), 0) ?: 0
        val unfocusedColor = view.tintColors?.getColorForState(intArrayOf(-android.R.attr.state_focused), 0) ?: 0

        val colorTo = if (shouldFocus) focusedColor else unfocusedColor

        // Starting from the hint's current colour lets a new animation continue from wherever an
        // earlier one stopped.
        ValueAnimator.ofObject(ArgbEvaluator(), currentTextColor, colorTo).apply {
            addUpdateListener { view.hintView.setTextColor(it.animatedValue as Int) }
            duration = ANIMATION_DURATION
            start()
        }
    }

    /**
     * Hint offset when it is raised above the input.
     */
    private val expandedTranslationY
        get() = -contentEditText.lineHeight.toFloat()

    companion object {
        private const val INITIAL_VALUE = 0

        // In milliseconds, shared by the movement and the colour animation.
        private const val ANIMATION_DURATION = 200L
    }
}
