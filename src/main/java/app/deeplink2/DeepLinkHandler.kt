/*
 * Holds an activity and a URL initialization check, plus an initialized flag that starts out
 * false.
 */
package app.deeplink2

import android.app.Activity
import com.obnomex.component.deeplink.domain.usecase.IsInitializationRequiredForUrlUseCase

class DeepLinkHandler(val activity: Activity, val isInitializationRequiredForUrl: IsInitializationRequiredForUrlUseCase) {
    var initialized: Boolean = false
}
