/*
 * Acts as a zero-argument function that runs one of twenty-three small actions, picked by an
 * integer id, against an untyped target cast to the type that case expects. Some cases dismiss
 * dialogs, trigger click handlers or show player views and return Unit. Others build and return a
 * value such as a local store, a Retrofit service, a computed width or a dependency-injection
 * lookup. The caller must pair each id with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package heartbeat

import io.reactivex.rxjava3.schedulers.Schedulers
import Xu.m_2
import retrofit2.converter.moshi.MoshiConverterFactory
import androidx.recyclerview.widget.RecyclerView
import binding.BlockBinder
import blocks.Block
import bookmark.data.BookmarkApi
import clicks.ItemClickHandler
import com.obnomex.component.navigation.domain.ExpandedPlayerDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.authentication.data.emailvalidationhelp.DefaultEmailValidationHelpFormFactory
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceDialogFragment
import com.obnomex.feature.bookmark.presentation.BookmarkUrlProviderImpl
import com.obnomex.feature.bookmark.presentation.inject.BookmarkRemoteDataSourceProvider
import com.obnomex.feature.heartbeat.data.local.database.HeartbeatDatabase_Impl
import com.obnomex.feature.player.presentation.tv.control.audio.TvExpandedPlayerControlFragment
import com.obnomex.feature.player.presentation.tv.control.live.TvLiveControl
import com.obnomex.feature.player.presentation.tv.control.replay.EndControlView
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarResult
import com.obnomex.tornado.molecule.RestrictedInputView
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import dialogs.InfoDialogFragment
import entityframe.EntityFrame
import zalratia.ZalraTiaView
import h.h_2
import heartbeat.storage.HeartbeatLocalStore
import injection.ScopeOwner
import injection.ScopedComponent
import kotlin.coroutines.resume
import layout.paged.PagedBlock
import network.RetrofitServices
import okhttp3.HttpUrl.Companion.toHttpUrl
import playercontrol.TvPlayerControl
import retrofit2.Converter
import retrofit2.Retrofit
import screens.ClosableFragment
import snackbar.SnackbarHost
import subscriptiondialog.SubscriptionDialogFragment
import toothpick.Toothpick
import app.account.storage.ClickGuard

/**
 * Runs one of several actions on [target], chosen by [id].
 */
class ActionDispatcher(
    val target: Any?,
    val id: Int,
) : () -> Any? {

    /**
     * Binds a block to case 6. The binder argument is ignored, and the block must be a PagedBlock
     * for that case's cast to succeed.
     */
    constructor(binder: BlockBinder, block: Block) : this(block, 6)

    override fun invoke(): Any? {
        val target = target
        // Each branch returns either Unit for a side effect or a computed value, so the caller
        // must know which kind its id yields.
        return when (id) {
            0 -> HeartbeatLocalStore(target as HeartbeatDatabase_Impl)
            1 -> {
                (target as SubscriptionDialogFragment).dismiss()
                Unit
            }
            2 -> {
                (target as ItemClickHandler).onItemClick(0)
                Unit
            }
            3 -> {
                (target as TermsOfServiceDialogFragment).dismiss()
                Unit
            }
            4 -> {
                val control = target as TvPlayerControl
                control.showView(control.trackChooserView)
                Unit
            }
            5 -> {
                val view = target as RecyclerView
                // Inner content width: for a 1080-pixel view with 48 pixels of start and end
                // padding, 1080 - 48 - 48 = 984.
                view.width - view.paddingStart - view.paddingEnd
            }
            6 -> {
                val block = target as PagedBlock
                val pagedData = block.pagedData
                // With no paged data yet, the count falls back to 0.
                if (pagedData != null) pagedData.d.d() else 0
            }
            7 -> {
                (target as DefaultEmailValidationHelpFormFactory).listener.onHelpRequested()
                Unit
            }
            8 -> {
                (target as TvExpandedPlayerControlFragment).dismiss()
                Unit
            }
            9 -> {
                (target as (NavigationRequest) -> Any?).invoke(
                    NavigationRequest.DestinationRequest(ExpandedPlayerDestination)
                )
                Unit
            }
            10 -> {
                (target as RestrictedInputView).listener?.onRestrictedInputClick()
                Unit
            }
            11 -> {
                val control = target as TvLiveControl
                control.showView(control.controlLayer().view)
                Unit
            }
            12 -> {
                val provider = target as BookmarkRemoteDataSourceProvider
                val client = provider.okHttpClient
                // The cast assumes the concrete URL provider, and toHttpUrl throws if its base URL
                // string is malformed.
                val baseUrl = (provider.urlProvider as BookmarkUrlProviderImpl).baseUrl
                val converterFactories = arrayOf<Converter.Factory>(MoshiConverterFactory.create())
                val builder = Retrofit.Builder()
                builder.baseUrl(baseUrl.toHttpUrl())
                builder.client(client)
                builder.addConverterFactory(converterFactories[0])
                // Moshi is the only converter, and the service is created with the IO scheduler
                // passed to the shared factory.
                RetrofitServices.createService(Schedulers.io(), builder, BookmarkApi::class.java) as BookmarkApi
            }
            13 -> {
                EndControlView.close(target as EndControlView)
                Unit
            }
            14 -> {
                val control = target as TvReplayControl
                control.showView(control.controlLayer().view)
                Unit
            }
            15 -> m_2.J(target as ScopeOwner, ScopedComponent::class.java) as ScopedComponent
            16 -> (target as ZalraTiaView).context
            17 -> target as EntityFrame.Item
            18 -> {
                (target as InfoDialogFragment).dismiss()
                Unit
            }
            19 -> {
                val continuation = (target as SnackbarHost.PendingSnackbar).continuation
                // Resuming only an active continuation keeps a snackbar that was already resolved
                // or cancelled from being resumed again.
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.Dismissed)
                }
                // Returns true whether or not the continuation was still active.
                true
            }
            20 -> Toothpick.openScope((target as h_2).application)
                .getInstance(ToothpickViewModelFactory::class.java)
            21 -> {
                (target as ClosableFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            else -> {
                // Any id outside 0 to 21 lands here, so an unexpected id is treated as a
                // click-guard action.
                val guard = target as ClickGuard
                // The click is dropped while the guard reports itself disabled, and also when no
                // handler is set.
                if (!guard.isDisabled.value) {
                    guard.onClick?.invoke()
                }
                Unit
            }
        }
    }
}
