/*
 * Hosts a layout section in Compose. attach takes the renderer and router from the given Toothpick
 * scope, gets a ZalraTiaViewModel from this view's own store, and swaps the shared content state
 * from Uninitialized to Initialized. Content wraps ViewContentLayout in the theme and reads that
 * state, so the section only shows its layout once attach has run; clear releases the held view
 * models.
 */
package app.layout9

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.theme.TornadoTheme as ContentWrapper
import app.entity.ZalraTiaConfig
import app.entity.LayoutContent
import app.links.BaseLayoutView
import app.navigation3.NavigationGuard
import app.service.icon.IconsProvider
import app.ui.components2.TemplateFactories
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.tornado.compose.BlockRenderer
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import toothpick.Scope

abstract class ZalraTiaComposeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLayoutView(context, attrs, defStyleAttr), LayoutCacheView {

    /**
     * Set only in attach; reading this field or the two below before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blockRenderer: BlockRenderer

    lateinit var layoutRouter: TemplateFactories

    lateinit var toothpickScope: Scope

    /**
     * Compose snapshot state read by Content, so assigning it in attach triggers recomposition
     * with the new layout state.
     */
    private val contentState: MutableState<BlockLayout> = mutableStateOf(Uninitialized)

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Protected so subclasses can reach the same store; it lives as long as the view, and only
     * clear empties it.
     */
    protected val viewModelStore = ViewModelStore()

    final override fun attach(
        scope: Scope,
        sectionCode: String?,
        layoutCacheHandle: LayoutCacheHandle,
        interceptor: NavigationGuard
    ) {
        // The store outlives each attach call, so attaching again returns the same
        // ZalraTiaViewModel instance rather than a fresh one.
        val viewModel =
            ViewModelProvider(
                viewModelStore,
                ToothpickViewModelFactory(scope.getInstance(Application::class.java))
            )[ZalraTiaViewModel::class]

        blockRenderer = scope.getInstance(BlockRenderer::class.java)
        layoutRouter = scope.getInstance(TemplateFactories::class.java)
        toothpickScope = scope

        val iconsHelper = scope.getInstance(IconsHelper::class.java)
        val iconsProvider = scope.getInstance(IconsProvider::class.java)

        // sectionCode must be non-null here: the !! throws NullPointerException on null, and the
        // content state keeps its previous value.
        contentState.value = Initialized(
            viewModel,
            LayoutContent.SectionData(sectionCode!!, LayoutData(layoutCacheHandle), null),
            ZalraTiaConfig(false, false, false, false, true, false, false),
            interceptor
        )
    }

    final override fun onResume() {
    }

    final override fun onPause() {
    }

    final override fun clear() {
        // Calls onCleared on the held view models; the content state keeps its current Initialized
        // value.
        viewModelStore.clear()
    }

    override fun getView(): View {
        return this
    }

    @Composable
    final override fun Content() {
        ContentWrapper {
            ViewContentLayout(blocksState = contentState)
        }
    }
}
