/*
 * Implements OptionalLabelResourceProvider and adds only a public, injected Context.
 */
package com.obnomex.component.layout.presentation.provider


import android.content.Context
import javax.inject.Inject

class DefaultOptionalLabelResourceProvider @Inject constructor(
    val context: Context,
) : OptionalLabelResourceProvider
