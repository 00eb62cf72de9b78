/*
 * Implements the account subscriptions resource manager; its constructor takes an injected Context
 * but keeps no property for it.
 */
package com.obnomex.shared.tv.feature.account.resourcemanager

import android.content.Context
import account.AccountInformationSubscriptionsResourceManager
import javax.inject.Inject

class AndroidAccountInformationSubscriptionsResourceManager @Inject constructor(
    context: Context
) :
    AccountInformationSubscriptionsResourceManager
