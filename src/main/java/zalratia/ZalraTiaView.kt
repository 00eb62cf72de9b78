/*
 * Supplies the content of a ZalraTiaFrameView. It builds a ZalraTiaDelegate from the scope,
 * section code, cache handle, navigation guard and view models that the frame passes in, then
 * returns the view the delegate creates for this view.
 */
package zalratia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.layout9.ZalraTiaFrameView
import app.navigation3.NavigationGuard
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaDelegate
import com.obnomex.feature.notificationcenter.presentation.NotificationCenterBadgeViewModel
import toothpick.Scope

class ZalraTiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZalraTiaFrameView(context, attrs, defStyleAttr) {

    /**
     * sectionCode and layoutCacheHandle are force-unwrapped, so a null for either throws
     * NullPointerException before any view is built.
     */
    override fun createContent(
        scope: Scope,
        sectionCode: String?,
        layoutCacheHandle: LayoutCacheHandle?,
        interceptor: NavigationGuard?,
        viewModel: LegacyZalraTiaViewModel,
        badgeViewModel: NotificationCenterBadgeViewModel,
        lifecycleOwner: ZalraTiaFrameView.ViewLifecycleOwner
    ): View {
        return ZalraTiaDelegate(
            scope,
            ZalraTiaDelegate.Request.Data(sectionCode!!, LayoutData(layoutCacheHandle!!)),
            ZalraTiaDelegate.Config(false, false, false, -1, true),
            viewModel,
            lifecycleOwner,
            { context },
            { lifecycleOwner },
            this::defaultAction,
            null,
            interceptor,
            null,
        ).createView(this)
    }

    private fun defaultAction() {
        // Nothing to do
    }
}
