package com.obnomex.component.layout.presentation

import android.content.Context
import app.layout.legacy.ZalraTiaResourceManager
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import javax.inject.Inject

/**
 * Each call resolves the label against context's current resources. A configuration change is
 * therefore reflected on the next call, not cached.
 */
class AndroidZalraTiaResourceManager @Inject constructor(
    private val context: Context,
    private val layoutConfig: LayoutConfig
) : ZalraTiaResourceManager {

    override fun getRetryLabel(): String = context.getString(R.string.component_layout_label_retry)

    override fun getCloseLabel(): String = context.getString(R.string.component_layout_label_close)

    override fun getLoadingLabel(): String = context.getString(R.string.component_layout_label_loading)

    override fun getEmptyLabel(): String = context.getString(R.string.component_layout_label_empty)

    /**
     * The dismiss label reads the cancel string resource.
     */
    override fun getDismissLabel(): String = context.getString(R.string.component_layout_label_cancel)

    override fun getNextLabel(): String = context.getString(R.string.component_layout_label_next)

    /**
     * layoutConfig.label fills the first placeholder of the count resource. Only one argument is
     * passed, so a resource with two placeholders would throw when formatted.
     */
    override fun getFormattedCountLabel(): String = context.getString(R.string.component_layout_label_count, layoutConfig.label)

    override fun getOfflineLabel(): String = context.getString(R.string.component_layout_label_offline)

    override fun getSeeAllLabel(): String = context.getString(R.string.component_layout_label_see_all)

    override fun getTryAgainLabel(): String = context.getString(R.string.component_layout_label_try_again)

    override fun getPreviousLabel(): String = context.getString(R.string.component_layout_label_previous)

    override fun getSearchLabel(): String = context.getString(R.string.component_layout_label_search)
}
