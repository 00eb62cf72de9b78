/*
 * Backs isVisible with a Compose snapshot state, so composables that read it recompose when
 * isVisibleState.value changes.
 */
package app.links

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class VisibilityState : VisibilityHolder {

    @JvmField
    val isVisibleState = mutableStateOf(false, structuralEqualityPolicy())

    override val isVisible: Boolean
        get() = isVisibleState.value

    companion object {
        @JvmField
        val defaultStateHolder = mutableStateOf(app.state5.G_2(0), structuralEqualityPolicy())
    }
}
