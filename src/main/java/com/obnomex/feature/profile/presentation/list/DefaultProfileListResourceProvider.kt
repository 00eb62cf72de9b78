/*
 * Implements ProfileListResourceProvider over an injected Context, which stays public as context.
 */
package com.obnomex.feature.profile.presentation.list

import android.content.Context
import profile.list.ProfileListResourceProvider
import javax.inject.Inject

class DefaultProfileListResourceProvider @Inject constructor(
    val context: Context
) : ProfileListResourceProvider
