/*
 * Composite TV view that lays out a password field above a validation helper box in a vertical
 * LinearLayout, and points the helper box at the field's inner edit text. All three constructors
 * run the same init block, so the children exist however the view is created.
 */
package com.obnomex.feature.form.presentation.tv.factory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obnomex.feature.form.presentation.ValidationHelperBox
import com.obnomex.feature.form.presentation.tv.R
import com.obnomex.tornado.tv.molecule.FormEditText

class PasswordInputValidationView : LinearLayout {
    val formEditText: FormEditText
    val validationHelperBox: ValidationHelperBox

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    init {
        // Attaching the inflated layout to this view lets findViewById below find the two
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_password_input_validation_view, this, true)

        formEditText = findViewById(R.id.password_input)

        validationHelperBox = findViewById(R.id.password_input_helper)
        validationHelperBox.editText = formEditText.contentEditText

        orientation = VERTICAL
    }
}
