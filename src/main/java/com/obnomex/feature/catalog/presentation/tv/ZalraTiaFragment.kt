package com.obnomex.feature.catalog.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.ThemeUtils
import app.entity.LayoutContent
import app.entity.ZalraTiaConfig
import app.layout.LayoutScreen
import app.navigation3.NavigationGuard
import app.theme.TornadoTheme
import app.ui.components2.TemplateFactories
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.tornado.compose.BlockRenderer
import injection.LocalToothpickScope
import scope.ScopeFactory

/**
 * The compose layout screen (ZalraTiaFragmentFactory makes it while compose layouts are on): it
 * renders the section's layout through the compose ZalraTiaViewModel inside the app theme, with the
 * block renderer and template factories of the app scope (as ZalraTiaComposeView takes them). It
 * reads back the factory's arguments; the navigation requests go to the nearest NavigationGuard
 * among its parents, and are dropped when there is none.
 */
class ZalraTiaFragment : Fragment() {

    private val viewModel: ZalraTiaViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    private lateinit var blockRenderer: BlockRenderer

    private lateinit var templateFactories: TemplateFactories

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = ScopeFactory.getScope(this)
        blockRenderer = scope.getInstance(BlockRenderer::class.java)
        templateFactories = scope.getInstance(TemplateFactories::class.java)
    }

    // Variant 0 of the compiled content lambda (LayoutFragmentContent): the content inside the
    // app's theme, with the fragment's scope for the blocks that take their styles from it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalToothpickScope provides ScopeFactory.getScope(this@ZalraTiaFragment)) {
                    TornadoTheme { renderContent(this@ZalraTiaFragment) }
                }
            }
        }

    companion object {
        /**
         * The layout screen of [fragment]'s section, configured from its arguments: no back or cast
         * button, no pull to refresh, the top bar and focus as the factory set them.
         */
        @Composable
        @JvmStatic
        fun renderContent(fragment: ZalraTiaFragment) {
            val arguments = fragment.requireArguments()
            val content = remember(arguments) {
                LayoutContent.SectionData(
                    arguments.getString("SECTION_CODE")!!,
                    arguments.getParcelable<LayoutData>("LAYOUT_DATA")!!,
                    null,
                )
            }
            val config = remember(arguments) {
                ZalraTiaConfig(
                    isEmbedded = false,
                    showBackButton = false,
                    showTopBar = arguments.getBoolean("SHOW_TOOLBAR"),
                    showChromecastButton = false,
                    shouldRequestFocus = arguments.getBoolean("SHOULD_REQUEST_FOCUS_ARG"),
                    allowPullToRefresh = false,
                    autoRefresh = arguments.getBoolean("AUTO_REFRESH"),
                )
            }
            LayoutScreen(
                viewModel = fragment.viewModel,
                content = content,
                config = config,
                blockRenderer = fragment.blockRenderer,
                templateFactories = fragment.templateFactories,
                onNavigationRequest = { request ->
                    ThemeUtils.findParent(fragment, NavigationGuard::class.java)?.canHandle(request)
                },
            )
        }
    }
}
