/*
 * Runs one of nineteen bodies for a two-argument call, chosen by the caseIndex fixed at
 * construction, so each instance keeps to a single branch and any index outside 0..17 falls to the
 * focus-search branch. Each branch casts the bound receiver and both arguments to the types it
 * expects, then calls into a view model, repository, form view, descriptor state or comparator.
 * Some branches return a value directly. The others fall through and return Unit.
 */
package app.layout

import android.content.ContentUris
import android.view.View
import androidx.lifecycle.viewModelScope
import app.layout.effects.ItemActionEffect
import app.layout.effects.ItemActionNavigationEffect
import app.paging.PaginatedBlock
import app.geometry.Rect2
import focus.ComposeDrawContext
import epg.EpgBox
import epg.EpgChannel
import layout.paged.PagedBlock
import tvcontent.ContentValuesHolder
import tvcontent.RecommendationsUri
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import types.TypeRequest
import typecheck.VersionComparatorImpl
import typecheck.VersionOrderHolder
import json.DescriptorState
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.feature.epg.presentation.EpgProgramViewModel
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.feature.form.presentation.FormFragmentDelegateAdapter
import com.obnomex.feature.form.presentation.FormViewModel
import com.obnomex.feature.search.presentation.SearchViewModel
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
import com.obnomex.tornado.tv.navigation.FocusOutFrameLayout

// Mix of Reference adaptations for KFunction values used as lambdas.
class ItemActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.j_2(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags,
), Function2<Any?, Any?, Any?> {
    /**
     * The casts come first in every branch, so a wrong argument or receiver type throws
     * ClassCastException before any view model, repository or listener is touched.
     */
    override fun invoke(firstArgument: Any?, secondArgument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val paginatedBlock = firstArgument as PaginatedBlock
                val item = secondArgument as Item
                val viewModel = receiver as ZalraTiaViewModel
                // The effect runs as a coroutine in viewModelScope, so invoke returns Unit before
                // the effect has run, and the effect is cancelled with that scope; case 1 differs
                // only in the effect type it launches.
                viewModel.viewModelScope.launch(
                    block = ItemActionEffect(paginatedBlock, null, item, viewModel),
                )
            }
            1 -> {
                val paginatedBlock = firstArgument as PaginatedBlock
                val item = secondArgument as Item
                val viewModel = receiver as ZalraTiaViewModel
                viewModel.viewModelScope.launch(
                    block = ItemActionNavigationEffect(paginatedBlock, null, item, viewModel),
                )
            }
            2 -> {
                val paginatedBlock = firstArgument as PaginatedBlock
                val item = secondArgument as Item
                val viewModel = receiver as ZalraTiaViewModel
                // The click is tagged against a copy of the current layout narrowed to this one
                // block; when currentLayout is null, nothing is tagged and the branch does
                // nothing.
                val block = paginatedBlock.block
                viewModel.currentLayout?.let {
                    viewModel.taggingPlan.onItemClicked(
                        it.copy(blocks = listOf(block)),
                        block,
                        item,
                    )
                }
            }
            3 -> {
                val pagedBlock = firstArgument as PagedBlock
                // Any boxed Number is accepted and narrowed with toInt, so a Long or Double
                // position is truncated rather than rejected.
                val position = (secondArgument as Number).toInt()
                val viewModel = receiver as LegacyZalraTiaViewModel
                viewModel.onBlockSelectorClick(pagedBlock, position)
            }
            4 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val viewModel = receiver as LegacyZalraTiaViewModel
                // Items without an action are ignored; the action is tagged before handleTarget
                // runs, so the tagging is already recorded even if handling throws.
                item.action?.let { action ->
                    viewModel.taggingPlan.onActionTriggered(pagedBlock.block, item, action)
                    viewModel.handleTarget(pagedBlock, item, action.target)
                }
            }
            5 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val viewModel = receiver as LegacyZalraTiaViewModel
                viewModel.openContextualItemAction(pagedBlock, item)
            }
            6 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val viewModel = receiver as LegacyZalraTiaViewModel
                // Same call as case 5, but this branch returns true where case 5 returns Unit.
                viewModel.openContextualItemAction(pagedBlock, item)
                return true
            }
            7 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val viewModel = receiver as LegacyZalraTiaViewModel
                viewModel.onItemClick(pagedBlock, item)
            }
            8 -> {
                val composeDrawContext = firstArgument as ComposeDrawContext
                val rect = secondArgument as Rect2
                val extensions = receiver as androidx.compose.ui.platform.f_2
                // The result of d is returned unchanged instead of being replaced by Unit.
                return androidx.compose.ui.platform.f_2.d(extensions, composeDrawContext, rect)
            }
            9 -> {
                val box = firstArgument as EpgBox
                val channel = secondArgument as EpgChannel
                val viewModel = receiver as EpgViewModel
                // Cases 9 and 10 have identical bodies and differ only in the caseIndex that
                // selects them.
                viewModel.onBoxClicked(box, channel)
            }
            10 -> {
                val box = firstArgument as EpgBox
                val channel = secondArgument as EpgChannel
                val viewModel = receiver as EpgViewModel
                viewModel.onBoxClicked(box, channel)
            }
            11 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val viewModel = receiver as EpgProgramViewModel
                item.action?.let { action ->
                    viewModel.layoutTaggingPlan.onActionTriggered(pagedBlock.block, item, action)
                    // Same order as case 4, tagging and then handling, but through
                    // layoutTaggingPlan and handleAction, which receives the whole action rather
                    // than its target.
                    viewModel.handleAction(pagedBlock, item, action)
                }
            }
            12 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val viewModel = receiver as SearchViewModel
                item.action?.let { action ->
                    viewModel.taggingPlan.onItemActionTriggered(item, action)
                    // Search tags the item action without any block, then navigates with it; an
                    // item with no action does nothing.
                    viewModel.navigateTo(action)
                }
            }
            13 -> {
                // The id becomes the last path segment of RecommendationsUri.contentUri (id 42
                // addresses contentUri/42), and with null selection and arguments only that row is
                // updated; the updated-row count is discarded.
                val videoId = (firstArgument as Number).toLong()
                val holder = secondArgument as ContentValuesHolder
                val repository = receiver as DefaultRecommendationsRepository
                repository.context.contentResolver.update(
                    ContentUris.withAppendedId(
                        RecommendationsUri.contentUri,
                        videoId,
                    ),
                    holder.toContentValues(),
                    null,
                    null,
                )
            }
            14 -> {
                val formItem = firstArgument as FormItem
                val hasFocus = secondArgument as Boolean
                val formContainerView = receiver as FormContainerView
                val listener = formContainerView.onFormItemStateChangeListener
                // With no listener, the focus change is dropped; a listener of any type other than
                // FormFragmentDelegateAdapter makes the cast throw ClassCastException.
                if (listener != null) {
                    (listener as FormFragmentDelegateAdapter).fragmentDelegate.viewModel
                        .actionSubject
                        .onNext(
                            FormViewModel.InternalAction.HandleFocusChanged(
                                formItem,
                                hasFocus,
                            ),
                        )
                }
            }
            15 -> {
                val serialDescriptor = firstArgument as SerialDescriptor
                val elementIndex = (secondArgument as Number).toInt()
                val descriptorState = receiver as DescriptorState
                // A required element whose descriptor accepts null.
                val isMissingNullable = !serialDescriptor.isElementOptional(elementIndex) &&
                    serialDescriptor.getElementDescriptor(elementIndex).d()
                // An optional element always yields false, because && short-circuits before the
                // element descriptor is fetched; the result is stored on the state and also
                // returned, so the state holds the last element checked.
                descriptorState.isMissingNullable = isMissingNullable
                return isMissingNullable
            }
            16 -> {
                val typeRequest = firstArgument as TypeRequest
                val other = secondArgument as TypeRequest
                // This branch reads the shared VersionOrderHolder.instance and never uses the
                // bound receiver.
                val comparator = VersionOrderHolder.instance
                // Strict order: holds one way but not the other.
                return when {
                    // If a ≤ b and b ≤ a, the result is false; if only a ≤ b holds, it is true; if
                    // a ≤ b fails, the result is false without the reverse check.
                    comparator.isAtMost(typeRequest, other) -> {
                        !comparator.isAtMost(other, typeRequest)
                    }
                    else -> false
                }
            }
            17 -> {
                val typeRequest = firstArgument as TypeRequest
                val other = secondArgument as TypeRequest
                val comparator = receiver as VersionComparatorImpl
                // Unlike case 16, this uses the bound comparator, and its equivalence result is
                // returned as is.
                return comparator.isEquivalent(typeRequest, other)
            }
            else -> {
                val view = firstArgument as View
                val direction = (secondArgument as Number).toInt()
                val layout = receiver as FocusOutFrameLayout
                // The direction is narrowed from any Number, and the search result is returned
                // directly to the caller.
                return FocusOutFrameLayout.superFocusSearch(layout, view, direction)
            }
        }
        // Only branches without their own return reach this point, so the caller always receives a
        // value, Unit for those branches.
        return Unit
    }
}
