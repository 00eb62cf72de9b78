package com.obnomex.shared.tv.feature.layout.presentation

import android.net.Uri
import com.obnomex.component.config.domain.Config
import app.navigation3.FragmentDestination
import com.obnomex.component.navigation.presentation.LoadedAppDestinationPlugin
import com.obnomex.component.navigation.presentation.LoadedAppDestinationProvider
import app.navigation3.NoAndroidDestination
import app.navigation3.UriDestination
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase
import com.obnomex.feature.staticcontent.presentation.tv.fragment.StaticContentFragment
import javax.inject.Inject
import app.staticcontent.model.PageDestination
import app.core2.Result
import app.core2.getOrNull

class TvAndroidLoadedAppDestinationProvider @Inject constructor(
    config: Config,
    private val getLegalPageType: GetLegalPageTypeUseCase,
    targetPlugin: LoadedAppDestinationPlugin,
) : LoadedAppDestinationProvider {
    /**
     * Read once at construction, so later config changes are not reflected.
     */
    private val hasFaqUrl = config.getStringOrNull("faqLongUrl") != null

    companion object {
        /**
         * Static pages go on the back stack only for account pages; otherwise they replace the
         * root. Web pages open as a URI, and anything else, including a missing value, yields
         * NoAndroidDestination.
         */
        fun createDestination(result: Result<PageDestination?>, isAccountPage: Boolean) = when (val element = result.getOrNull()) {
            is PageDestination.StaticContent -> FragmentDestination(
                StaticContentFragment().apply { this.pageId = element.pageId.id },
                addToBackStack = isAccountPage,
            )
            is PageDestination.WebView -> UriDestination(Uri.parse(element.url))
            else -> NoAndroidDestination
        }
    }
}
