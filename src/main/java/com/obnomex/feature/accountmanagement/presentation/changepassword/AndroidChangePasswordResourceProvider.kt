/*
 * Declares the ChangePasswordResourceProvider implementation built by injection, keeping the
 * Android Context as a public property.
 */
package com.obnomex.feature.accountmanagement.presentation.changepassword

import android.content.Context
import changepassword.ChangePasswordResourceProvider
import javax.inject.Inject

class AndroidChangePasswordResourceProvider @Inject constructor(val context: Context) : ChangePasswordResourceProvider
