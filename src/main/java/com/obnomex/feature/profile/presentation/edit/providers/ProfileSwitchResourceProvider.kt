/*
 * Resource provider built by Toothpick from an injected Android Context.
 */
package com.obnomex.feature.profile.presentation.edit.providers

import android.content.Context
import javax.inject.Inject

class ProfileSwitchResourceProvider @Inject constructor(
    context: Context
)
