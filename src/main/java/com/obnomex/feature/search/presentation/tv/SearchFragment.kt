package com.obnomex.feature.search.presentation.tv

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.SearchEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.callaction.ScrollHolder
import app.entity.LayoutContent
import app.entity.ZalraTiaConfig
import app.layout.LayoutScreen
import app.paging.PaginatedBlock
import app.search3.SearchFocusListener
import app.search3.SearchHint
import app.search3.SearchHintFocusListener
import app.search3.SearchKeyHandler
import app.search3.SearchKeyListener
import app.search3.SearchNavigationHandler
import app.search3.SearchObserver
import app.theme.TornadoTheme
import app.tornado.list.RecyclerViewStateHolder
import app.ui.components2.TemplateFactories
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.feature.search.presentation.SearchViewModel
import com.obnomex.tornado.compose.BlockRenderer
import injection.LocalToothpickScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import layout.paged.PagedBlock
import scope.ScopeFactory
import search2.Empty
import search2.QueryTooShort
import search2.SearchState
import search2.UnknownError

/**
 * The search screen of the section given by SECTION_CODE: a search field over the results. The typed
 * text goes to SearchViewModel, which searches it once the typing pauses; its state picks what the
 * results area shows: nothing while the query is too short, a message for no results or a failed
 * search, the result blocks of the search server (one row a kind of content), or, with the layout
 * search implementation, the section's search layout for the query. The field's focus, key and hint
 * handling are the app.search3 listeners; a result's action goes to the nearest NavigationGuard.
 */
class SearchFragment : Fragment() {

    val viewModel: SearchViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /** The layout screen's view model, for the layout search implementation. */
    private val layoutViewModel: ZalraTiaViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val sectionCode: String by lazy { requireArguments().getString(SECTION_CODE)!! }

    private lateinit var blockRenderer: BlockRenderer

    private lateinit var templateFactories: TemplateFactories

    @JvmField
    var views: Views? = null

    var viewHolder: ViewHolder? = null

    /** The state the results area draws: a success state, or null when it shows no results. */
    private val resultsContent: MutableState<SearchState?> = mutableStateOf(null)

    /** The hint refresh that runs while the field has not had the focus yet (see [refreshSearchHint]). */
    @JvmField
    var pendingJob: Job? = null

    @JvmField
    var jobPending = false

    /** Set once a key asked for the keyboard: the field then keeps showing it on focus. */
    @JvmField
    var softInputRequested = false

    var isResettingFocus = false

    /** True while the field's text is set again (SearchEditTextTask): the change is no new query. */
    var isInsideRefreshSearchView = false

    var stateRegistryCount = 0

    /** The results' saved-state entry, a new one for each search. */
    var resultsStateRegistry: RecyclerViewStateHolder? = null

    private var hintFocusListener: View.OnFocusChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = ScopeFactory.getScope(this)
        blockRenderer = scope.getInstance(BlockRenderer::class.java)
        templateFactories = scope.getInstance(TemplateFactories::class.java)
        viewModel.sectionCode = sectionCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = Views(view)
        val holder = ViewHolder(view)
        views = screen
        viewHolder = holder
        val editText = screen.searchEditText

        // The hint follows the focus; the focus and key listeners wrap the field's own.
        val hintListener = SearchHintFocusListener(editText.onFocusChangeListener, editText, this)
        hintFocusListener = hintListener
        editText.onFocusChangeListener = SearchFocusListener(hintListener, this, screen, editText)
        editText.setOnKeyListener(SearchKeyListener(SearchKeyHandler(holder, 0), this, screen, editText))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (!isInsideRefreshSearchView) viewModel.updateQuery(s?.toString().orEmpty())
            }
        })

        holder.resultsView.setContent {
            CompositionLocalProvider(LocalToothpickScope provides ScopeFactory.getScope(this@SearchFragment)) {
                TornadoTheme { Results(resultsContent.value) }
            }
        }

        viewModel.getResults().observe(viewLifecycleOwner, SearchObserver(this, 0))
        viewModel.uiState.observe(viewLifecycleOwner, SearchObserver(this, 1))
        val onResults = SearchNavigationHandler(this, 1)
        viewModel.resultsState.observe(viewLifecycleOwner, Observer { event -> onResults(event) })
        val onNavigation = SearchNavigationHandler(this, 0)
        viewModel.navigationRequests.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let(onNavigation)
        })

        // The hint is refreshed after a while unless the field takes the focus first.
        jobPending = true
        pendingJob = viewLifecycleOwner.lifecycleScope.launch { SearchHint() }
        view.post { onViewsReady(screen) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingJob?.cancel()
        pendingJob = null
        views = null
        viewHolder = null
        hintFocusListener = null
    }

    /** Shows the field's hint for its current focus. */
    fun refreshSearchHint() {
        jobPending = false
        pendingJob = null
        val editText = views?.searchEditText ?: return
        hintFocusListener?.onFocusChange(editText, editText.hasFocus())
    }

    /** Brings the results area into view once it has the focus (FocusChangeDispatcher kind 1). */
    fun scrollToResults(holder: ResultsHolder) {
        val view = holder.view
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
    }

    @Composable
    private fun Results(state: SearchState?) {
        when (state) {
            is SearchState.AlgoliaSuccess -> {
                val blocks = listOf(state.programs, state.podcasts, state.audiobooks, state.longClips, state.shortClips, state.playlists)
                ResultBlocks(blocks)
            }
            is SearchState.LayoutSuccess -> {
                val content = remember(state) {
                    LayoutContent.EntityData(sectionCode, SEARCH_ENTITY_TYPE, SEARCH_ENTITY_ID, null, query = state.query)
                }
                val config = remember {
                    ZalraTiaConfig(
                        isEmbedded = true,
                        showBackButton = false,
                        showTopBar = false,
                        showChromecastButton = false,
                        shouldRequestFocus = false,
                        allowPullToRefresh = false,
                        autoRefresh = false,
                    )
                }
                LayoutScreen(
                    viewModel = layoutViewModel,
                    content = content,
                    config = config,
                    blockRenderer = blockRenderer,
                    templateFactories = templateFactories,
                    onNavigationRequest = SearchNavigationHandler(this, 0),
                )
            }
            else -> Unit
        }
    }

    /**
     * The result blocks, one row each, drawn by the block renderer with the hits they came with; an
     * item's action goes to the view model's navigation.
     */
    @Composable
    private fun ResultBlocks(blocks: List<PagedBlock>) {
        val bookmarkStates = remember { ScrollHolder() }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(blocks) { pagedBlock ->
                val paginatedBlock = remember(pagedBlock) {
                    val items = (pagedBlock.block as? Block.LayoutBlock)?.content?.items?.filterNotNull().orEmpty()
                    PaginatedBlock(pagedBlock.block, flowOf(PagingData.from(items)))
                }
                blockRenderer.render(
                    paginatedBlock = paginatedBlock,
                    downloadStates = emptyMap(),
                    bookmarkStates = bookmarkStates,
                    onItemPrimaryActionClick = { item -> item.action?.let { viewModel.navigateTo(it) } },
                    onItemSecondaryActionClick = { _, _ -> },
                    onItemMoreActionClick = { _ -> },
                    onItemOverlayClick = { _ -> },
                    onExpandActionClick = {},
                    canSelfFocus = false,
                )
            }
        }
    }

    /** The screen's views: the root, the scrim behind the results and the search field. */
    class Views(view: View) {
        @JvmField
        val container: ViewGroup = view as ViewGroup

        @JvmField
        val overlayView: View? = view.findViewById(R.id.search_overlay)

        @JvmField
        val searchEditText: SearchEditText = view.findViewById(R.id.search_edit_text)
    }

    /** The results area: the message text and the switcher between it and the results. */
    class ViewHolder(view: View) {
        val contentSwitcher: ViewAnimator = view.findViewById(R.id.search_content_switcher)

        val textView: TextView = view.findViewById(R.id.search_message)

        val resultsView: ComposeView = view.findViewById(R.id.search_results)
    }

    class ResultsHolder(val view: View)

    companion object {
        const val SECTION_CODE = "SECTION_CODE"

        /** The layout search's entity: the section's search frontspace, loaded with the query. */
        private const val SEARCH_ENTITY_TYPE = "frontspace"
        private const val SEARCH_ENTITY_ID = "search"

        private const val MESSAGE = 0
        private const val RESULTS = 1

        fun newInstance(sectionCode: String): SearchFragment =
            SearchFragment().apply { arguments = bundleOf(SECTION_CODE to sectionCode) }

        /** The screen starts with the focus on the search field. */
        @JvmStatic
        fun onViewsReady(views: Views) {
            views.searchEditText.requestFocus()
        }

        /**
         * Shows [state]: the results of a successful search, a message for no results or a
         * failed search, nothing while the query is too short.
         */
        @JvmStatic
        fun handleState(fragment: SearchFragment, state: SearchState) {
            val holder = fragment.viewHolder ?: return
            when (state) {
                is SearchState.AlgoliaSuccess, is SearchState.LayoutSuccess -> {
                    fragment.resultsContent.value = state
                    holder.contentSwitcher.displayedChild = RESULTS
                    if (state is SearchState.AlgoliaSuccess) fragment.viewModel.searchTaggingPlan.reportSearchResultsLoaded()
                }
                Empty, UnknownError, QueryTooShort -> {
                    fragment.resultsContent.value = null
                    holder.textView.text = when (state) {
                        Empty -> fragment.getString(R.string.search_no_results)
                        UnknownError -> fragment.getString(R.string.unknown_error)
                        else -> ""
                    }
                    holder.contentSwitcher.displayedChild = MESSAGE
                }
            }
        }
    }
}
