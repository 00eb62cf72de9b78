package com.obnomex.tornado.tv.molecule

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner with a customized default style.
 */
class DropdownSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs, R.attr.dropdownSelectorStyle)
