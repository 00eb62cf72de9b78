package com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog

import viewmodel.StateViewModel
import javax.inject.Inject

/**
 * Carries no state: Unit is the only data this dialog's view model holds.
 */
class CompleteAccountDialogViewModel @Inject constructor() : StateViewModel<Unit>(state = Unit)
