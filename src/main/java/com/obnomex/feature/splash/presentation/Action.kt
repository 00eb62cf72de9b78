/*
 * Inputs to the splash view model's reduce, which turns UpdateLoading, ShowUpdateDialog and
 * ShowPlayServicesResolvableError into view states and leaves the state unchanged for any other
 * action.
 */
package com.obnomex.feature.splash.presentation

import com.obnomex.feature.updater.UpdateResult

/** An action reduced into the splash state. */
abstract class Action {
  data class UpdateLoading(val progress: Int) : Action()

  data class Finish(val isCold: Boolean) : Action()

  data class ShowUpdateDialog(val content: UpdateResult.UpdateInfo) : Action()

  data class ShowPlayServicesResolvableError(val statusCode: Int) : Action()

  data class ShowError(val errorCode: String) : Action()
}
