/*
 * Supplies the form's fallback message by reading R.string.unknow_error from the injected Context
 * each time getDefaultString is called.
 */
package com.obnomex.feature.form.presentation.provider

import android.content.Context
import com.obnomex.feature.form.presentation.R
import formresource.FormResourceContract
import javax.inject.Inject

class DefaultFormResourceProvider @Inject constructor(val context: Context) :
    FormResourceContract {
    override fun getDefaultString(): String {
        return context.getString(R.string.unknow_error)
    }
}
