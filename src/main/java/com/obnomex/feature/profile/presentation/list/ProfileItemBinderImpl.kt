/*
 * ProfileItemBinder for ProfileModel items, built by Toothpick around an injected Context.
 */
package com.obnomex.feature.profile.presentation.list

import android.content.Context
import profile.list.ProfileItemBinder
import javax.inject.Inject
import profile.list.ProfileModel

class ProfileItemBinderImpl @Inject constructor(
    val context: Context,
) : ProfileItemBinder<ProfileModel>
