/*
 * Exposes a Context; the logout view model and ErrorConsumer cast to this type to look up strings.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import android.content.Context
import app.logout.ui.LogoutResourceManager
import javax.inject.Inject

class AndroidLogoutResourceManager @Inject constructor(
    val context: Context,
) : LogoutResourceManager
