/*
 * Builds Retrofit API clients and runs small UI callbacks, choosing the action by `id` and working
 * on three values captured at construction. Cases 0, 1, 7 and the fallback each read a base URL
 * from the config map under their own key. They then make a Moshi converter from the server's
 * `moshi`, fill a `Retrofit.Builder` and hand it to `ApiFactories.create`. The other cases act on
 * Compose state, bottom sheets, focus, the shared `PrivaNiaState` and replay tracking. Each case
 * casts `first`, `second` and `third` to the types it expects, so a wrong pairing of `id` and
 * values fails with `ClassCastException` only when invoked.
 */
package app.norremex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.BottomSheetState
import app.calltoaction.CallToActionState
import com.obnomex.component.config.domain.Config
import app.jwt.JwtApi
import app.network.ApiFactories
import app.playercontrol.PrivaNiaState
import app.premium.subscription2.PremiumSubscriptionApi
import app.replay.NextVideo
import app.replay.ReplayControlContent
import app.retrofit.RetrofitDefaults
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.jwt.data.DefaultJwtServer
import com.obnomex.feature.norremex.data.api.NorreMexServer
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl
import com.obnomex.feature.premium.data.mirotra.api.MiroTraServer
import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.tv.compose.organism.expandedplayercontrol.PrivaNiaContentType
import premium.coupon.CouponApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color

/** Group of lambdas over three captured values; [id] selects the one that [invoke] runs. */
class ApiServiceFactory(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : () -> Any {

    /**
     * Ids 0 to 8 have their own branch; any other id, negative ones included, takes the coupon API
     * branch at the end.
     */
    override fun invoke(): Any = when (id) {
        0 -> {
            val client = first as OkHttpClient
            val config = second as Config
            val server = third as NorreMexServer
            // The config must be a `ConfigImpl`, since its map is read directly; any other
            // `Config` implementation throws `ClassCastException` here.
            val baseUrl = ConfigImpl.getString((config as ConfigImpl).getMap(), "usersBaseUrl")
            val moshi = server.moshi.value
            val converterFactories = arrayOf<Converter.Factory>(MoshiConverterFactory.create(moshi))
            val builder = Retrofit.Builder()
            // `toHttpUrl` throws `IllegalArgumentException` on a malformed URL, and Retrofit
            // rejects a base URL whose path does not end in "/".
            builder.baseUrl(baseUrl.toHttpUrl())
            builder.client(client)
            builder.addConverterFactory(converterFactories[0])
            // The builder is passed unbuilt, so `ApiFactories.create` finishes it with
            // `RetrofitDefaults.instance`; the result is cast back to the requested interface.
            ApiFactories.create(RetrofitDefaults.instance, builder, NorreMexApi::class.java) as NorreMexApi
        }
        1 -> {
            val client = first as OkHttpClient
            val config = second as Config
            val server = third as PremiumSubscriptionServer
            // Same steps as the users client, with the premium URL key and the premium server's
            // Moshi.
            val baseUrl = ConfigImpl.getString((config as ConfigImpl).getMap(), "premiumBaseUrl")
            val moshi = server.moshi.value
            val converterFactories = arrayOf<Converter.Factory>(MoshiConverterFactory.create(moshi))
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl.toHttpUrl())
            builder.client(client)
            builder.addConverterFactory(converterFactories[0])
            ApiFactories.create(RetrofitDefaults.instance, builder, PremiumSubscriptionApi::class.java) as PremiumSubscriptionApi
        }
        2 -> {
            val state: State<*> = first as MutableState<*>
            val focusTarget = second as FocusRequester
            val isEnabled = third as () -> Boolean
            // `isEnabled` is called only when the state currently holds this focus target. For
            // example, a state holding another requester yields false without calling it.
            state.value == focusTarget && isEnabled()
        }
        3 -> {
            val sheetState = first as BottomSheetState
            val scope = second as CoroutineScope
            val onDismiss = third as () -> Unit
            // The sheet's draggable state may veto hiding; if it does, nothing is launched and
            // `onDismiss` is not called.
            if (sheetState.draggableState.confirmValueChange(SheetValue.Hidden)) {
                // The completion handler runs whether the hide finishes or is cancelled, and
                // dismisses only if the sheet really ended up invisible.
                scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
            }
            Unit
        }
        4 -> {
            val sheetState = first as BottomSheetState
            val scope = second as CoroutineScope
            val targetState = third as BottomSheetState
            // The first sheet's draggable state approves the change, but the expansion runs on the
            // third value; the branch returns true whether or not it expands.
            if (sheetState.draggableState.confirmValueChange(SheetValue.Expanded)) {
                scope.launch { targetState.expand() }
            }
            true
        }
        5 -> {
            val style = first as CallToActionStyle
            val progressState = second as State<*>
            val valueState: State<*> = third as MutableState<*>
            // The progress state must hold a `Number`, so an Int 1 becomes 1.0f, and the value
            // state must hold a `Color`, or the casts throw.
            CallToActionState((progressState.value as Number).toFloat(), style.shape, valueState.value as Color)
        }
        6 -> {
            val focusTarget = first as FocusRequester
            val onContentClosed = second as (Boolean) -> Unit
            val visibleState = third as MutableState<Boolean>
            // Hides the content and returns focus before the shared content type is read.
            visibleState.value = false
            focusTarget.requestFocus()
            // This check must come before the reset below; otherwise the type would already be
            // `None` and the callback would never fire.
            if (PrivaNiaState.contentType == PrivaNiaContentType.Chapters || PrivaNiaState.contentType == PrivaNiaContentType.Episodes) {
                onContentClosed(false)
            }
            PrivaNiaState.contentType = PrivaNiaContentType.None
            Unit
        }
        7 -> {
            val client = first as OkHttpClient
            val config = second as Config
            val server = third as DefaultJwtServer
            val baseUrl = ConfigImpl.getString((config as ConfigImpl).getMap(), "jwtBaseUrl")
            val moshi = server.moshi.value
            val converterFactories = arrayOf<Converter.Factory>(MoshiConverterFactory.create(moshi))
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl.toHttpUrl())
            builder.client(client)
            builder.addConverterFactory(converterFactories[0])
            ApiFactories.create(RetrofitDefaults.instance, builder, JwtApi::class.java) as JwtApi
        }
        8 -> {
            val control = first as TvReplayControl
            val content = second as ReplayControlContent
            val nextVideo = third as NextVideo
            control.updateContent(content.media, false, false)
            val tracker = control.tracker
            // A null service or video id throws `NullPointerException` here, after the content
            // update above has already been applied.
            val service = nextVideo.service!!
            val videoId = nextVideo.videoId!!
            tracker.reportNextVideo(
                service,
                videoId,
                nextVideo.extras,
                androidx.leanback.transition.c_2.T(control.player),
                androidx.leanback.transition.c_2.S(control.player),
            )
            Unit
        }
        else -> {
            val client = first as OkHttpClient
            val config = second as Config
            val server = third as MiroTraServer
            val baseUrl = ConfigImpl.getString((config as ConfigImpl).getMap(), "couponBaseUrl")
            val extraFactory = Wv.c_2(2)
            val moshi = server.moshi.value
            // The extra factory is placed before Moshi. Retrofit asks converter factories in the
            // order they were added, so it gets the first chance at each type.
            val converterFactories = arrayOf<Converter.Factory>(extraFactory, MoshiConverterFactory.create(moshi))
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl.toHttpUrl())
            builder.client(client)
            // Adds both factories in array order, keeping that priority.
            for (i in 0 until 2) {
                builder.addConverterFactory(converterFactories[i])
            }
            ApiFactories.create(RetrofitDefaults.instance, builder, CouponApi::class.java) as CouponApi
        }
    }
}
