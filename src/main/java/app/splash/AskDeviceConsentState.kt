/*
 * Singleton splash ViewState with no fields; the type itself is the whole state.
 */
package app.splash

import com.obnomex.feature.splash.presentation.ViewState

object AskDeviceConsentState : ViewState()
