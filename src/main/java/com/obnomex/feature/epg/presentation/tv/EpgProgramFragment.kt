/*
 * Shows one EPG programme in a fragment. onCreate starts the load from the SECTION_CODE and
 * CONTENT_ID arguments, and onViewCreated builds a ViewHolder and feeds the view model's uiState
 * and navigationRequests to two ProgramCallback objects. renderState switches the ViewAnimator
 * between progress, alert and a programme block that it builds and binds, and handleNavigation
 * hands each request to a NavigationGuard. The holder is the state these share: it exists only
 * between onViewCreated and onDestroyView, and renderState returns without effect while it is
 * null. The alert's primary button reloads the same programme.
 */
package com.obnomex.feature.epg.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.aldadex.AldaDexFactory
import app.common.ThemeUtils
import app.layout6.toRequest
import app.navigation3.NavigationGuard
import app.tv.blocks.BlockFactory
import app.tv.blocks.BlockViewFactoryImpl
import app.view3.ControllerView
import blockbinder.BlockBinder
import com.obnomex.component.layout.presentation.configuration.OverlayFactory
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.epg.R
import com.obnomex.feature.epg.presentation.EpgProgramViewModel
import com.obnomex.feature.epg.presentation.ProgramErrorState
import com.obnomex.feature.epg.presentation.ProgramLoadingState
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.tv.widget.AlertView
import epg.tv.ProgramCallback
import event.Event
import layout.paged.PagedBlock
import scope.ScopeFactory

/**
 * A programme of the EPG, opened from the grid into the EPG screen's end drawer: the programme block
 * of SECTION_CODE and CONTENT_ID (EpgProgramViewModel), shown as the block's view, or an alert
 * with a retry when it cannot be loaded.
 */
class EpgProgramFragment : Fragment() {

    /**
     * Created through the scope's view-model factory and kept by the fragment's ViewModelStore, so
     * it outlives a recreation of the view.
     */
    val viewModel: EpgProgramViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /**
     * Throws if the fragment has no arguments or the key is missing; newInstance sets both keys
     * that this and contentId read.
     */
    private val sectionCode: String get() = requireArguments().getString(SECTION_CODE)!!

    private val contentId: String get() = requireArguments().getString(CONTENT_ID)!!

    /**
     * Views of the current view lifecycle; renderState reads them and does nothing while this is
     * null.
     */
    @JvmField
    var holder: ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only on first creation, so a recreation that restores saved state does not start a
        // second load.
        if (savedInstanceState == null) {
            viewModel.load(sectionCode, contentId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_epg_program, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewHolder = ViewHolder(
            view.findViewById(R.id.epg_program_animator),
            view.findViewById(R.id.epg_program_alert),
            view.findViewById(R.id.epg_program_container),
        )
        holder = viewHolder
        viewHolder.alertView.setPrimaryActionClickListener {
            // Retry: the same programme again, the focus on the alert's primary button.
            viewModel.load(sectionCode, contentId)
            viewHolder.alertView.primaryButton.requestFocus()
        }
        // The int picks what each callback handles: 0 for UI states and 1 for navigation events,
        // as they are used below.
        val onState = ProgramCallback(this, view, 0)
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, the same point where
        // holder is cleared.
        viewModel.uiState.observe(viewLifecycleOwner) { onState.invoke(it) }
        val onNavigation = ProgramCallback(this, view, 1)
        // Only content not yet handled is forwarded, so a LiveData redelivery to a new view does
        // not repeat a navigation; the request is wrapped as a RequestEvent.
        viewModel.navigationRequests.observe(viewLifecycleOwner, Observer<Event<NavigationRequest>> { event ->
            event.getContentIfNotHandled()?.let { onNavigation.invoke(NavigationEvent.RequestEvent(it)) }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the holder releases the destroyed views; states that arrive before the next
        // onViewCreated are ignored.
        holder = null
    }

    /**
     * Holds the animator, the alert and the container that receives the programme block, for one
     * view lifecycle.
     */
    class ViewHolder(
        @JvmField val animator: ViewAnimator,
        @JvmField val alertView: AlertView,
        @JvmField val container: FrameLayout,
    ) {
        /** The block's view while a programme is shown. */
        @JvmField
        var controller: ControllerView? = null

        /** The first call-to-action of the programme's view, if it has one. */
        fun getCallToActionView(): CallToActionView? = controller?.view?.let(::findCallToAction)

        /**
         * Searches depth-first in child index order: a view that is itself a CallToActionView is
         * returned at once, the first match in any subtree ends the search, and null comes back
         * when there is none.
         */
        private fun findCallToAction(view: View): CallToActionView? = when (view) {
            is CallToActionView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCallToAction(view.getChildAt(it)) }
            else -> null
        }
    }

    companion object {
        const val SECTION_CODE = "SECTION_CODE"
        const val CONTENT_ID = "CONTENT_ID"

        /**
         * Sets both arguments that sectionCode and contentId require when they are read.
         */
        fun newInstance(sectionCode: String, contentId: String): EpgProgramFragment =
            EpgProgramFragment().apply { arguments = bundleOf(SECTION_CODE to sectionCode, CONTENT_ID to contentId) }

        /**
         * Loading shows the progress (child 0); an error the alert (child 1) with the focus on it;
         * content the programme block (child 2), built by the overlay block factory, as the overlay
         * dialog shows its one block.
         */
        @JvmStatic
        fun renderState(fragment: EpgProgramFragment, view: View, state: EpgProgramViewModel.ProgramUiState) {
            // A state that arrives while no view exists is dropped.
            val holder = fragment.holder ?: return
            when (state) {
                is ProgramLoadingState -> holder.animator.displayedChild = 0
                is ProgramErrorState -> {
                    holder.alertView.setTitle(fragment.getString(R.string.error_title))
                    // The retry label goes on the primary button, whose listener was set in
                    // onViewCreated.
                    holder.alertView.setPrimaryButton(fragment.getString(R.string.component_layout_label_retry), null, null)
                    holder.animator.displayedChild = 1
                    // Posted so that the focus request runs after the animator has switched to the
                    // alert.
                    view.post { holder.alertView.requestFocus() }
                }
                is EpgProgramViewModel.ProgramUiState.Content -> {
                    val scope = ScopeFactory.getScope(fragment)
                    // The BlockFactory bound under the OverlayFactory name; the cast requires that
                    // binding to be a BlockViewFactoryImpl.
                    val factory = scope.getInstance(BlockFactory::class.java, OverlayFactory::class.java.name) as BlockViewFactoryImpl
                    val binder = scope.getInstance(BlockBinder::class.java)
                    // The block's own items (the programme), as the view binds its first item.
                    val items = scope.getInstance(AldaDexFactory::class.java)
                        .createPagedList(state.block.toRequest(fragment.sectionCode, "epg_grid", fragment.contentId, null, false))
                    val pagedBlock = PagedBlock(state.block, items)
                    // This key is passed to createViewHolder below; it is encoded from four values
                    // that the binder reads from the paged block.
                    val typeKey = factory.encodeTemplateKey(
                        binder.getTemplateId(pagedBlock),
                        binder.getImageUrl(pagedBlock),
                        binder.getAlternativeTitle(pagedBlock),
                        binder.getColorScheme(pagedBlock),
                    )
                    val controller = factory.createViewHolder(holder.container, typeKey)
                    // Clearing the container first makes each Content state replace the previous
                    // block rather than stack beside it.
                    holder.container.removeAllViews()
                    holder.container.addView(controller.view)
                    // Every callback passed here is empty and the last argument is null, so the
                    // bound block triggers no action through them.
                    binder.bind(
                        pagedBlock, state.theme.backgroundColor, controller,
                        {}, {}, { _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { _, _ -> }, { _, _ -> }, { _, _ -> },
                        { _, _ -> }, {}, null,
                    )
                    // Stored so that getCallToActionView can search the new block.
                    holder.controller = controller
                    holder.animator.displayedChild = 2
                    // Posted so that the search and focus run after the new view is attached;
                    // nothing gains focus if the block has no call-to-action.
                    view.post { holder.getCallToActionView()?.requestFocus() }
                }
                else -> Unit
            }
        }

        /**
         * A target goes to the activity's navigation guard; any other request to the nearest
         * parent's (the EPG screen's host).
         */
        @JvmStatic
        fun handleNavigation(fragment: EpgProgramFragment, view: View, event: NavigationEvent) {
            // Both kinds of event become a NavigationRequest; a DestinationEvent is wrapped as a
            // DestinationRequest.
            val request = when (event) {
                is NavigationEvent.RequestEvent -> event.request
                is NavigationEvent.DestinationEvent -> NavigationRequest.DestinationRequest(event.destination)
            }
            val guard = if (request is NavigationRequest.TargetRequest) {
                fragment.activity as? NavigationGuard
            } else {
                ThemeUtils.findCallback(fragment, NavigationGuard::class.java)
            }
            // When no guard is found the request is dropped, and the result of canHandle is not
            // used.
            guard?.canHandle(request)
        }
    }
}
