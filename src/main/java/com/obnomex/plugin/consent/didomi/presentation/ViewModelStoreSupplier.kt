/*
 * Function object that returns the activity's ViewModelStore, read on each call rather than
 * captured at construction.
 */
package com.obnomex.plugin.consent.didomi.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val componentActivity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}
