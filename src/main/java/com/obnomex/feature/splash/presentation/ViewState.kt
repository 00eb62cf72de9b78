/*
 * States the splash screen renders; as data classes they compare by value, which lets
 * distinctUntilChanged drop a repeated state.
 */
package com.obnomex.feature.splash.presentation

import com.obnomex.feature.updater.UpdateResult

/** A state of the view. */
abstract class ViewState {
  /**
   * reduce copies progress unchanged from Action.UpdateLoading.
   */
  data class Loading(
      val progress: Int,
  ) : ViewState()

  data class ShowUpdateDialog(val content: UpdateResult.UpdateInfo) : ViewState()

  data class ShowPlayServicesResolvableError(val statusCode: Int) : ViewState()

  data class Error(
      val title: String,
      val message: String,
      val primaryButtonText: String,
      val errorCodeDetails: String,
  ) : ViewState()
}
