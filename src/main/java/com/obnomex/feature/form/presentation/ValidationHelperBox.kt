/*
 * A text view that lists a validator's rules as labels and draws the satisfied ones in a theme
 * color. Assigning validator redraws the list with every rule treated as failing, so all labels
 * appear uncolored. Assigning editText moves the TextWatcher from the old field to the new one.
 * After each edit the watcher validates the whole text and redraws with only the failing rules
 * left uncolored. With no validator the box is hidden.
 */
package com.obnomex.feature.form.presentation

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.resolveColorAttribute
import androidx.appcompat.widget.AppCompatTextView
import form.domain.validator.PasswordValidator as FieldValidator
import form.domain.validator.ValidationError
import form.domain.validator.validate
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ValidationHelperBox : AppCompatTextView {
    /**
     * afterChange runs after the new value is stored, so the validator receiver here already
     * equals newValue; a null value hides the box.
     */
    var validator: FieldValidator? by object : ObservableProperty<FieldValidator?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: FieldValidator?, newValue: FieldValidator?) {
            validator.showValidation(this@ValidationHelperBox, newValue?.rules ?: emptyList())
        }
    }
    var editText: EditText? by object : ObservableProperty<EditText?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: EditText?, newValue: EditText?) {
            // Reassigning the same field does nothing; otherwise the watcher leaves the old field
            // before joining the new one, so only one EditText drives the box.
            if (oldValue != newValue) {
                oldValue?.removeTextChangedListener(textWatcher)
                newValue?.addTextChangedListener(textWatcher)
            }
        }
    }

    // Revalidates the whole text after every edit. With no validator nothing is shown.
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            validator?.let { it.showValidation(this@ValidationHelperBox, it.rules.validate(editable.toString()).failingRules) }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Standard view constructors for creation from code and from XML inflation; none adds setup,
     * so the box starts with no validator or field.
     */
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    companion object {
        private fun FieldValidator?.showValidation(box: ValidationHelperBox, validationErrors: List<ValidationError>) {
            if (this != null) {
                val text = SpannableStringBuilder()
                // The color comes from a theme attribute and marks rules that are not in
                // validationErrors.
                val colorUnusedError = box.context.theme.resolveColorAttribute(2130970699, TypedValue())
                // Iterates the validator's own rules, so entries of validationErrors that are not
                // among them are never shown.
                for (error in rules) {
                    val errorMode = error.getLabel()
                    if (text.isNotEmpty()) {
                        text.append(" ")
                    }
                    // Non-breaking spaces keep each entry on a single line
                    val errorModeWithoutSeparator = errorMode.replace(' ', '\u00a0')

                    // Failing rules keep the default text color; passing ones get the color span.
                    if (validationErrors.contains(error)) {
                        text.append(errorModeWithoutSeparator)
                    } else {
                        val span = ForegroundColorSpan(colorUnusedError)
                        val spanStart = text.length
                        text.append(errorModeWithoutSeparator)
                        text.setSpan(span, spanStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                box.setText(text, TextView.BufferType.SPANNABLE)
                // A validator with no rules yields empty text, and the box is then hidden.
                box.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
            } else {
                box.visibility = View.GONE
            }
        }
    }
}
