/*
 * Lets ViewModelProvider build ViewModels by resolving each requested class from the Toothpick
 * scope opened for the application; as a singleton, it keeps one scope reference.
 */
package com.obnomex.utils.toothpick

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.Scope
import toothpick.Toothpick

/**
 * Creates ViewModels by resolving them from the application's Toothpick [Scope].
 * */
@Singleton
class ToothpickViewModelFactory @Inject constructor(
    application: Application
) : ViewModelProvider.Factory {

    val scope: Scope = Toothpick.openScope(application)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.getInstance(modelClass)

}
