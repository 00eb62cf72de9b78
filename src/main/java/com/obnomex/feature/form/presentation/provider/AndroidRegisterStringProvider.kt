/*
 * Resolves plural strings through Android resources; count is passed twice, once to pick the
 * quantity form and once as the only format argument.
 */
package com.obnomex.feature.form.presentation.provider

import android.content.Context
import javax.inject.Inject
import provider.RegisterStringProvider

class AndroidRegisterStringProvider @Inject constructor(override val context: Context) :
    RegisterStringProvider {

    override fun getPluralString(id: Int, count: Int): String =
        context.resources.getQuantityString(id, count, count)
}
