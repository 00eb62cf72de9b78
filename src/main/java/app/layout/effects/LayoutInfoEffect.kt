package app.layout.effects

import app.layout.legacy.LayoutInfo
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel

class LayoutInfoEffect(
    val model: ZalraTiaViewModel,
    val layoutInfo: LayoutInfo,
) {
    /**
     * Uses the caller's LayoutInfo unchanged, unlike LayoutReloadEffect, which builds its own.
     */
    suspend fun execute() {
        model.layoutBlockRequests.emit(LoadLayout(layoutInfo))
    }
}
