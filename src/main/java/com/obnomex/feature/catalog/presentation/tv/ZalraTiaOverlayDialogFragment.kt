package com.obnomex.feature.catalog.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.tv.blocks.BlockFactory
import app.tv.entity.OverlayStateHandler
import app.view3.ControllerView
import blockbinder.BlockBinder
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.feature.catalog.R
import layout.paged.PagedBlock
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * A layout shown as an overlay above the catalog screen (LayoutOverlayDestination: the layout of
 * the block whose item was clicked, cached by the legacy view model). The layout is loaded as an
 * overlay through the legacy view model and its first block is shown with the overlay block
 * factory; OverlayStateHandler renders the states, dismisses on CloseOverlay (an item click in an
 * overlay) and passes navigation requests on.
 */
class ZalraTiaOverlayDialogFragment : AppCompatDialogFragment() {

    /** Filled by the member injector (the block factory named OverlayFactory). */
    lateinit var overlayBlockFactory: BlockFactory

    lateinit var blockBinder: BlockBinder

    val viewModel: LegacyZalraTiaViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /** The views while they exist; view states arriving without them are dropped. */
    var bindings: Bindings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_NoActionBar)
        Toothpick.inject(this, ScopeFactory.getScope(this))
        // A view model kept across a recreation already holds its layout.
        if (viewModel.layoutInfo == null) {
            val arguments = requireArguments()
            viewModel.loadLayout(
                sectionCode = arguments.getString(ARG_SECTION_CODE)!!,
                layoutData = arguments.getParcelable(ARG_LAYOUT_DATA)!!,
                isOverlay = true,
                depth = 2,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_layout_overlay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings = Bindings(
            view.findViewById(R.id.layout_overlay_animator),
            view.findViewById(R.id.layout_overlay_background),
            view.findViewById(R.id.layout_overlay_container),
        )
        val onNavigation = OverlayStateHandler(this, 0)
        val onAction = OverlayStateHandler(this, 1)
        val onState = OverlayStateHandler(this, 2)
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let(onNavigation) }
        viewModel.overlayEvents.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let(onAction) }
        viewModel.viewStateStream.observe(viewLifecycleOwner) { state -> onState(state) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * Binds [pagedBlock] onto [controller] with the view model's reactions, in the order the
     * catalog screen's block adapters give them; non-empty [payloads] make a partial update.
     */
    fun bindBlock(controller: ControllerView, pagedBlock: PagedBlock, backgroundColor: Int?, payloads: List<Any?>?) {
        blockBinder.bind(
            pagedBlock,
            backgroundColor,
            controller,
            viewModel::onBlockActionClickListener,
            viewModel::openPagedBlockLayout,
            viewModel::onBlockItemPrimaryActionClickListener,
            viewModel::onItemAction,
            viewModel::onItemIconActionClick,
            viewModel::openContextualItemAction,
            viewModel::onBlockItemLongClickListener,
            viewModel::onItemClick,
            viewModel::onBlockSelectorClick,
            viewModel::openPagedBlockLayout,
            payloads,
        )
    }

    class Bindings(
        @JvmField val animator: ViewAnimator,
        @JvmField val background: View,
        @JvmField val container: ViewGroup,
    ) {
        /** The block's view once the first content state is shown. */
        @JvmField
        var controller: ControllerView? = null
    }

    companion object {
        const val ARG_SECTION_CODE = "SECTION_CODE"
        const val ARG_LAYOUT_DATA = "LAYOUT_DATA"

        fun newInstance(sectionCode: String, layoutData: LayoutData): ZalraTiaOverlayDialogFragment =
            ZalraTiaOverlayDialogFragment().apply {
                arguments = bundleOf(ARG_SECTION_CODE to sectionCode, ARG_LAYOUT_DATA to layoutData)
            }
    }
}
