/*
 * Clicks are dispatched the same way, but with a second value: the constructor stores kind, target
 * and payload, and onClick casts both target and payload to the pair that the case for that kind
 * needs. Cases 6 through 20 forward target, payload and the clicked view to static helpers in the
 * io.didomi.sdk package. The other cases run app-level actions: adapter callbacks, tagging plus
 * view-model events, and opening an external URL. A mismatch between the kind and the runtime
 * types of target or payload throws ClassCastException on click, and any kind outside 0 through 21
 * falls to the parental code case.
 */
package app.listener

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.lifecycle.Event2
import app.layout.legacy.BlockLayout
import app.layout.legacy.LegacyBlockRequest
import app.premium.offer.OfferItem
import app.profile.avatar.AvatarAdapter
import app.profile.avatar.ButtonListAdapter
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.presentation.ContextualItemActionViewModel
import com.obnomex.component.layout.presentation.tv.ContextualItemActionEndSideDialogFragment
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.devicesmanagementcenter.presentation.DevicesGateFragment
import com.obnomex.feature.player.presentation.tv.control.parentalcode.TvParentalCodeControl
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import io.didomi.sdk.ag_2
import io.didomi.sdk.cm_2
import io.didomi.sdk.eh_2
import io.didomi.sdk.ej_2
import io.didomi.sdk.gg_2
import io.didomi.sdk.ig_2
import io.didomi.sdk.kf_2
import io.didomi.sdk.li_2
import io.didomi.sdk.mi_2
import io.didomi.sdk.nf_2
import io.didomi.sdk.nl_2
import io.didomi.sdk.qj_2
import io.didomi.sdk.ql_2
import io.didomi.sdk.r6_2
import io.didomi.sdk.rf_2
import io.didomi.sdk.rl_2
import io.didomi.sdk.sb_2
import io.didomi.sdk.si_2
import io.didomi.sdk.tb_2
import io.didomi.sdk.ti_2
import io.didomi.sdk.uj_2
import io.didomi.sdk.vl_2
import io.didomi.sdk.wi_2
import io.didomi.sdk.xb_2
import io.didomi.sdk.xi
import io.didomi.sdk.yf_2
import io.didomi.sdk.yg_2
import io.didomi.sdk.zb_2

/**
 * [View.OnClickListener] that dispatches on [kind] to the action bound to [target] and [payload].
 */
class CompositeClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * The suppression covers the casts to function types in cases 1, 10 and 12.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> DevicesGateFragment.navigateToContentControl(target as DevicesGateFragment, payload as Context)
            1 -> {
                // The callback runs only when both it and the target are non-null, with the target
                // as its argument.
                val callback = payload as ((Any) -> Unit)?
                if (target != null && callback != null) {
                    callback(target)
                }
            }
            // The payload is the Avatar that was clicked.
            2 -> (target as AvatarAdapter).itemClickListener.invoke(payload as Avatar)
            3 -> {
                val t = target as ButtonListAdapter
                val viewHolder = payload as ButtonListAdapter.ButtonViewHolder
                // The listener gets the previous selection first, then the clicked position, and
                // only afterwards is selectedPosition updated; e.g. with selectedPosition 2 and a
                // click at 5 it receives (2, 5), then selectedPosition becomes 5.
                t.itemClickListener.invoke(t.selectedPosition, viewHolder.absoluteAdapterPosition)
                t.selectedPosition = viewHolder.absoluteAdapterPosition
            }
            4 -> {
                val fragment = target as ContextualItemActionEndSideDialogFragment
                val data = payload as ContextualItemActionViewModel.ButtonData
                val viewModel = fragment.viewModel
                val action = data.action
                val actionRelay = viewModel.actionRelay.p()
                // When the relay yields null, the click neither tags nor posts anything.
                if (actionRelay != null) {
                    val block = actionRelay.block
                    val item = actionRelay.item
                    viewModel.layoutTaggingPlan.reportItemActionClick(block, item, action)
                    // Two events go out in order: first a BlockLayout holding a
                    // ContextualTargetRequest built from the action's target, block and item, then
                    // LegacyBlockRequest.
                    viewModel.stateLiveData.l(Event2(BlockLayout(NavigationRequest.ContextualTargetRequest(action.target, block, item))))
                    viewModel.stateLiveData.l(Event2(LegacyBlockRequest))
                }
            }
            5 -> {
                val fragment = target as SettingsFragment
                val entry = payload as NavigationEntry
                val viewModel = fragment.viewModel
                viewModel.taggingPlan.reportEntryClick()
                // The entry click is tagged before the EntryRequest wrapping the clicked entry is
                // posted.
                viewModel.navigationEvents.l(Event2(NavigationRequest.EntryRequest(entry)))
            }
            // Each of these cases passes its two casts plus the clicked view to a static helper,
            // which carries all of that case's behaviour.
            6 -> ag_2.b(target as yf_2.f_2, payload as rf_2.a_2, view)
            7 -> cm_2.d(target as vl_2.a_2, payload as rl_2.e_2, view)
            8 -> eh_2.f(target as yg_2.a_2, payload as kf_2.f_2, view)
            9 -> ig_2.d(target as ig_2, payload as gg_2.b, view)
            10 -> li_2.b(target as (Any?) -> Unit, payload as qj_2.a_2, view)
            11 -> mi_2.L(target as mi_2, payload as r6_2, view)
            12 -> nf_2.b(target as (Any?) -> Unit, payload as gg_2.c_2, view)
            13 -> nl_2.J(target as nl_2, payload as AppCompatButton, view)
            14 -> ql_2.d(target as ql_2, payload as vl_2.a_2, view)
            15 -> ti_2.b(target as ej_2.a_2, payload as si_2.a_2, view)
            16 -> uj_2.M(target as uj_2, payload as r6_2, view)
            17 -> wi_2.b(target as si_2.a_2, payload as ej_2.d_2, view)
            18 -> xb_2.c(target as sb_2, payload as xb_2, view)
            19 -> xi.b(target as si_2.a_2, payload as ej_2.e_2, view)
            20 -> zb_2.d(target as zb_2, payload as tb_2, view)
            21 -> {
                val item = target as OfferItem
                val fragment = payload as DefaultPremiumOffersFragment
                // An offer without a URL makes the click do nothing, and the flag is left
                // unchanged.
                item.offer.url?.let {
                    // The flag is set before the activity is started, so it stays true even if no
                    // app can handle the intent.
                    fragment.externalLinkOpened = true
                    // When no activity can handle ACTION_VIEW for the URI, the exception is
                    // swallowed and the click ends there.
                    try { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } catch (e: ActivityNotFoundException) { Unit }
                }
            }
            else -> (target as TvParentalCodeControl).pendingCode?.onPlayerMessage(payload as String)
        }
    }
}
