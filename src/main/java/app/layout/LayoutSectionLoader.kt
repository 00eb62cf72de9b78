/*
 * Starts loading a layout section on a ZalraTiaViewModel from one of two content sources. load
 * first derives a time filter from the config, then either requests an entity directly or, for
 * section data, tries the layout cache. A cached layout is converted into a navigation request and
 * navigated to in the view model's scope, while a cache miss falls back to the same entity load
 * using the cache handle's type and id.
 */
package app.layout

import androidx.lifecycle.viewModelScope
import app.entity.ZalraTiaConfig
import app.entity.LayoutContent
import app.layout.legacy.LayoutInfo
import app.time.Infinite
import app.timefilter.TimeFilter
import app.time.Undefined
import com.obnomex.component.layout.data.cache.LayoutCacheRepository
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import kotlinx.coroutines.launch

private class LayoutSectionLoader(
    private val source: LayoutContent,
    private val params: ZalraTiaConfig,
    private val viewModel: ZalraTiaViewModel,
) {
    suspend fun load() {
        // autoRefresh wins over allowPullToRefresh: autoRefresh true gives Infinite whatever the
        // other flag, autoRefresh false with pull-to-refresh disallowed gives Undefined, and only
        // autoRefresh false with pull-to-refresh allowed leaves the filter null.
        val timeFilter = when {
            params.autoRefresh -> Infinite
            !params.allowPullToRefresh -> Undefined
            else -> null
        }
        when (source) {
            is LayoutContent.EntityData ->
                viewModel.loadEntity(
                    sectionCode = source.sectionCode,
                    entityType = source.entityType,
                    entityId = source.entityId,
                    navigationPath = source.navigation,
                    forcedTimeFilter = timeFilter,
                    legacyTitle = source.title,
                )

            is LayoutContent.SectionData ->
                viewModel.getLayoutEntity(
                    sectionCode = source.sectionCode,
                    layoutData = source.layoutData,
                    navigation = source.navigation,
                    timeFilter = timeFilter,
                )
        }
    }

    private suspend fun ZalraTiaViewModel.getLayoutEntity(
        sectionCode: String,
        layoutData: LayoutData,
        navigation: List<LayoutInfo>,
        timeFilter: TimeFilter?,
    ) {
        // The cast throws ClassCastException if the supplier is not a LayoutCacheRepository.
        val cacheRepository = layoutCacheSupplier as LayoutCacheRepository
        val handle = layoutData.layoutCacheHandle
        val cached = cacheRepository.getLayout(handle)

        if (cached != null) {
            val navigationInfo =
                LayoutInfo(
                    sectionCode,
                    cached.metadata.type,
                    cached.metadata.id,
                    2,
                    !layoutData.forged,
                    timeFilter,
                    navigation,
                    false,
                )

            val request = convertLayoutToNavigationRequest.convert(cached, navigationInfo, layoutConfig, null)

            // Navigation runs in a new coroutine on viewModelScope, so this function returns
            // before navigateToLayout finishes and the navigation is bound to the view model's
            // lifetime rather than the caller's.
            viewModelScope.launch {
                navigateToLayout(request, cached, navigationInfo)
            }
        } else {
            // On a cache miss the legacy title is null, unlike the EntityData path, which forwards
            // the source title.
            loadEntity(sectionCode, handle.entityType, handle.entityId, navigation, timeFilter, null)
        }
    }
}
