package layoutstate

import app.layout.legacy.LayoutInfo
import com.obnomex.component.layout.presentation.DisplayModeOverride

/**
 * A layout screen state that knows which layout it is for: every legacy view state except the
 * initial one. The view model reads [layoutInfo] from it to refresh, navigate and tag.
 */
interface LayoutViewState {
    val layoutInfo: LayoutInfo
    val displayModeOverride: DisplayModeOverride
}
