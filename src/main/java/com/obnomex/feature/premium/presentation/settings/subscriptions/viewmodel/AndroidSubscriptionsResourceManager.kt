/*
 * Holds the injected Android Context. The view model casts its SubscriptionsResourceManager to
 * this type to read strings.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import android.content.Context
import app.subscription3.SubscriptionsResourceManager
import javax.inject.Inject

class AndroidSubscriptionsResourceManager @Inject constructor(
        val context: Context
) : SubscriptionsResourceManager {
}
