/*
 * Singleton splash ViewState with no fields, so it carries no extra data.
 */
package app.splash

import com.obnomex.feature.splash.presentation.ViewState

object AskCompleteAccountState : ViewState()
