/*
 * Supplies login strings through an Android Context, which LoginResultConsumer reaches by casting
 * the provider to this class.
 */
package com.obnomex.feature.authentication.presentation.login

import android.content.Context
import com.obnomex.feature.authentication.domain.login.LoginResourceProvider
import javax.inject.Inject

class AndroidLoginResourceProvider @Inject constructor(val context: Context) : LoginResourceProvider
