/*
 * Singleton splash Action with no fields; its type alone identifies it.
 */
package app.splash

import com.obnomex.feature.splash.presentation.Action

object AskDeviceConsentAction : Action()
