package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A view model that holds one screen state. Subclasses and their helpers update [mutableState];
 * the screen observes [state].
 */
abstract class StateViewModel<T>(state: T) : ViewModel() {

    val mutableState: MutableStateFlow<T> = MutableStateFlow(state)

    val state: StateFlow<T> = mutableState.asStateFlow()
}
