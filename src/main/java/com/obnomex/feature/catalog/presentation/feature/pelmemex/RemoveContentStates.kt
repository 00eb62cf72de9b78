package com.obnomex.feature.catalog.presentation.feature.pelmemex

/** The removal is on its way to the server: the dialog shows its loading view. */
object RemoveContentLoading : ContextualRemoveContentViewModel.ResultState()

/** The content is out of the watch history: the dialog closes. */
object RemoveContentDismissed : ContextualRemoveContentViewModel.ResultState()
