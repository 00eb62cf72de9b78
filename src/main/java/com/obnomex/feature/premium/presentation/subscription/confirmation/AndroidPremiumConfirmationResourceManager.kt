/*
 * Android-side confirmation resource manager that receives its Context through constructor
 * injection.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import android.content.Context
import javax.inject.Inject

class AndroidPremiumConfirmationResourceManager @Inject constructor(
    val context: Context
) : PremiumConfirmationResourceManager
