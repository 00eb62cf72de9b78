/*
 * Holds the snackbar host state together with the flash-message supplier and tagging plan. At
 * construction it starts one coroutine that runs a FlashMessageCollector over this view model.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.component.flashmessage.FlashMessageSupplier
import app.callback3.KeyValueListener as FlashMessageTaggingPlan
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarHostState
import home.FlashMessageCollector
import kotlinx.coroutines.launch
import javax.inject.Inject

class SnackbarViewModel @Inject constructor(
    val snackbarHostState: SnackbarHostState,
    val flashMessageSupplier: FlashMessageSupplier,
    val flashMessageTaggingPlan: FlashMessageTaggingPlan,
) : ViewModel() {

    init {
        // Shows each supplied flash message in the snackbar host
        viewModelScope.launch {
            // Because it runs in viewModelScope, the collection is cancelled when the view model
            // is cleared.
            FlashMessageCollector(this@SnackbarViewModel).collect()
        }
    }
}
