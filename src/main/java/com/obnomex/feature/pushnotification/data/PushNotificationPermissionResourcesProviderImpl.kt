/*
 * An injectable class taking a Context, with no members or state.
 */
package com.obnomex.feature.pushnotification.data

import android.content.Context
import javax.inject.Inject

class PushNotificationPermissionResourcesProviderImpl @Inject constructor(
    context: Context
) {

}
