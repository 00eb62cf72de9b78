package app.layout.effects

import app.layout.legacy.LayoutInfo
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import zalratia.ZalraTiaRequest

class LayoutInfoEffect(
    val model: ZalraTiaViewModel,
    val layoutInfo: LayoutInfo,
) {
    /**
     * Requests the caller's layout (its section, type and id), unlike LayoutReloadEffect, which builds its own.
     */
    suspend fun execute() {
        model.layoutBlockRequests.emit(ZalraTiaRequest(layoutInfo.sectionCode, layoutInfo.type, layoutInfo.id, null, null, null))
    }
}
