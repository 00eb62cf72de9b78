/*
 * Runs one small deferred action chosen by an integer id and returns its result. The object and id
 * are fixed at construction, so a given instance always runs the same branch of the when in
 * invoke. Each branch casts the stored object to the type it expects, then either returns a value
 * (a Toothpick scope, a Regex, a config string, an API proxy, an open helper, a decoded image) or
 * does something and returns Unit or null. A mismatched id and object type fails with
 * ClassCastException at call time.
 */
package app.init

import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import Eo.P0_2
import Eo.v_2
import O4.k_2
import Y1.g_2
import Y4.i
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.RectF
import android.os.Build
import androidx.activity.o_2
import androidx.lifecycle.viewModelScope
import androidx.room.W_2
import app.callaction.CallToActionState
import app.completeaccount.CompleteAccountScreenState
import app.helpers.CommonUtils
import app.splash.SplashLaunchBlock
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment
import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionViewModel
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.feature.staticcontent.presentation.tv.fragment.StaticContentFragment
import com.obnomex.plugin.gigya.exception.GigyaException
import com.obnomex.plugin.recommendation.tv.service.DefaultChannelJobService
import com.obnomex.plugin.recommendation.tv.service.WatchNextSyncJobService
import com.obnomex.plugin.sfr.data.SfrConfigImpl
import com.obnomex.plugin.sfr.data.SfrServerImpl
import com.obnomex.shared.tv.feature.layout.presentation.AlertViewDialogDestinationFragment
import com.obnomex.shared.tv.feature.splash.SplashFragment
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.torvetia.app.sdk.J_2
import size.h_2
import emailvalidation.presentation.EmailValidationAction
import hv.v0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.BufferedSource
import ot.y_2
import plugin.sfr.remote.SfrUserInfoApi
import toothpick.Toothpick
import java.io.Closeable
import java.io.File
import java.util.concurrent.Callable

/**
 * Runs one of several small deferred actions, selected by [id], against [lambdaRef].
 */
class DeferredProvider(val lambdaRef: Any, val id: Int) : () -> Any? {

    /**
     * Nothing is cached, so each call runs the branch again; for example id 11 builds a new
     * Retrofit proxy on every invocation.
     */
    override fun invoke(): Any? = when (id) {
        // Ids 0, 1 and 17 each open the Toothpick scope keyed by the application object of the
        // service they cast to.
        0 -> Toothpick.openScope((lambdaRef as DefaultChannelJobService).applicationContext)
        1 -> Toothpick.openScope((lambdaRef as WatchNextSyncJobService).applicationContext)
        2 -> {
            val factory = lambdaRef as Z3.a_2
            val connection = factory.a.a(factory.b)
            Z3.b(connection as j4.a_2)
        }
        // A null regex field returns null; otherwise a new Regex is compiled, and an invalid
        // pattern throws PatternSyntaxException.
        3 -> (lambdaRef as TextInputProfileField).regex?.let { Regex(it) }
        // The config is cast to ConfigImpl, so any other Config implementation throws here.
        4 -> ((lambdaRef as MiroTraSubmissionViewModel).config as ConfigImpl).value("premiumCouponRegex")
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val callFactory = (lambdaRef as () -> Any?).invoke() as lv.c_2
            b5.b(callFactory)
        }
        6 -> {
            (lambdaRef as o_2).reportFullyDrawn()
            null
        }
        7 -> {
            (lambdaRef as Runnable).run()
            Unit
        }
        // The Callable's result is returned as is, and its exceptions propagate to the caller.
        8 -> (lambdaRef as Callable<*>).call()
        9 -> (lambdaRef as W_2).a()
        10 -> {
            // Branch 27 makes the same call with the same argument 1, reaching the view model
            // through its fragment.
            PremiumOffersViewModel.loadOffers(lambdaRef as DefaultPremiumOffersViewModel, 1)
            Unit
        }
        11 -> {
            val server = lambdaRef as SfrServerImpl
            val client = server.client
            // The endpoint is read with requiredValue under the key "sfrPartnerEndpoint";
            // toHttpUrl throws IllegalArgumentException when the value is not an http or https
            // URL.
            val endpoint = ConfigImpl.requiredValue(
                ((server.config as SfrConfigImpl).config as ConfigImpl).values,
                "sfrPartnerEndpoint"
            )
            val converterFactories = arrayOf<Converter.Factory>(MoshiConverterFactory.create(server.moshi))
            val builder = Retrofit.Builder()
            builder.baseUrl(endpoint.toHttpUrl())
            builder.client(client)
            builder.addConverterFactory(converterFactories[0])
            // The io scheduler, the configured builder and the SfrUserInfoApi interface are handed
            // to CommonUtils.proxy, and its result is cast to that interface.
            CommonUtils.proxy(io.reactivex.rxjava3.schedulers.Schedulers.io(), builder, SfrUserInfoApi::class.java) as SfrUserInfoApi
        }
        12 -> {
            // The click handler is read from the current state value at call time, and a null
            // onClick makes this a no-op.
            val state = (lambdaRef as CallToActionView).uiState.state.value as CallToActionState
            state.onClick?.invoke()
            Unit
        }
        13 -> {
            val serializer = lambdaRef as dv.d_2
            val descriptor = g_2.t("dv.c", fv.c_2.a, arrayOf<SerialDescriptor>(), androidx.room.b(serializer, 9))
            fv.b(descriptor, serializer.a)
        }
        // The list must hold at least one element, or this throws IndexOutOfBoundsException.
        14 -> ((lambdaRef as ArrayList<*>)[0] as y_2).g()
        15 -> {
            val decoder = lambdaRef as e5.c_2
            val imageSource = decoder.a
            val renderToBitmap = decoder.d
            val options = decoder.b
            // use closes the source after parsing, even when parsing throws.
            val svg = (imageSource.source() as Closeable).use { Xu.f_2.H(it as BufferedSource) }
            val document = svg.a
            val root = document.a ?: throw IllegalArgumentException("SVG document is empty")
            val viewBox = root.o
            // The viewBox is turned into left, top, right, bottom bounds; without a viewBox,
            // viewBounds stays null.
            val viewBoxRect = if (viewBox == null) null else RectF(viewBox.a, viewBox.b, viewBox.a(), viewBox.b())
            val viewBounds = if (viewBoxRect != null) {
                floatArrayOf(viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom)
            } else {
                null
            }
            var svgWidth: Float
            var svgHeight: Float
            // With flag c and a viewBox, the size comes from the viewBox extents, e.g. bounds
            // 0,0,24,24 give 24 by 24; otherwise the root's c and d values are used.
            if (decoder.c && viewBounds != null) {
                svgWidth = viewBounds[2] - viewBounds[0]
                svgHeight = viewBounds[3] - viewBounds[1]
            } else {
                if (document.a == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                svgWidth = document.a().c
                if (document.a == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                svgHeight = document.a().d
            }
            // Only when flag e is set and options.b equals h_2.c is the size multiplied by display
            // density, e.g. 24 at density 2.0 becomes 48. Non-positive sizes are left as they are.
            if (decoder.e && options.b == h_2.c) {
                val density = options.a.resources.displayMetrics.density
                if (svgWidth > 0.0f) {
                    svgWidth *= density
                }
                if (svgHeight > 0.0f) {
                    svgHeight *= density
                }
            }
            // A missing or non-positive dimension falls back to 512.
            val width = if (svgWidth > 0.0f) jt.c_2.b(svgWidth) else 512
            val height = if (svgHeight > 0.0f) jt.c_2.b(svgHeight) else 512
            val scale = options.c
            val packedSize = i.p(width, height, options.b, scale, k_2.b(options, c5.h_2.a) as h_2)
            // The packed Long holds the target width in its high 32 bits and the height in its low
            // 32 bits; for example 0x0000003000000040 gives 48 by 64.
            var dstWidth = (packedSize shr 32).toInt()
            var dstHeight = (packedSize and 0xffffffffL).toInt()
            if (svgWidth > 0.0f && svgHeight > 0.0f) {
                val widthRatio = dstWidth / svgWidth
                val heightRatio = dstHeight / svgHeight
                // For an SVG of 24 by 12 and a target of 48 by 48, the ratios are 2 and 4. Ordinal
                // 0 takes 4 (96 by 48, covering the target), ordinal 1 takes 2 (48 by 24, staying
                // inside it).
                val multiplier = when (scale.ordinal) {
                    0 -> Math.max(widthRatio, heightRatio)
                    1 -> Math.min(widthRatio, heightRatio)
                    else -> throw NoWhenBranchMatchedException()
                }
                dstWidth = (multiplier * svgWidth).toInt()
                dstHeight = (multiplier * svgHeight).toInt()
                // With no viewBox, the root is given one of 0, 0, svgWidth, svgHeight; this
                // happens only when both sizes are positive.
                if (viewBounds == null) {
                    val bounds = floatArrayOf(0.0f, 0.0f, svgWidth, svgHeight)
                    val left = bounds[0]
                    val top = bounds[1]
                    val boundsWidth = bounds[2] - left
                    val boundsHeight = bounds[3] - top
                    val element = document.a ?: throw IllegalArgumentException("SVG document is empty")
                    element.o = v_2(left, top, boundsWidth, boundsHeight)
                }
            }
            (document.a ?: throw IllegalArgumentException("SVG document is empty")).r = P0_2.s("100%")
            (document.a ?: throw IllegalArgumentException("SVG document is empty")).s = P0_2.s("100%")
            // When a CSS string is present in the options, it is parsed into a new rule set stored
            // on svg.b, replacing the earlier one.
            val css = k_2.b(options, e5.b.a) as String?
            if (css != null) {
                val ruleSet = Eo.u_2()
                val cssParser = Eo.p_2(2)
                val cssInput = Eo.c_2(css)
                cssInput.J()
                ruleSet.a = cssParser.h(cssInput)
                svg.b = ruleSet
            }
            // Unless renderToBitmap is set, the image keeps the document and the computed
            // destination size; with it set, the image is converted to a bitmap and wrapped.
            var image: O4.l_2 = e5.d_2(document, svg.b, dstWidth, dstHeight)
            if (renderToBitmap) {
                val bitmap = J_2.T(image)
                image = O4.a_2(bitmap, true)
            }
            // The result pairs the image with the renderToBitmap flag.
            R4.g_2(image, renderToBitmap)
        }
        // requireParentFragment throws IllegalStateException when the fragment has no parent;
        // branch 25 behaves the same.
        16 -> (lambdaRef as FormFragmentDelegate).fragment.requireParentFragment()
        17 -> Toothpick.openScope((lambdaRef as MediaPlayerService).application)
        18 -> {
            val descriptor = lambdaRef as fv.p_2
            v0_2.e(descriptor, descriptor.k)
        }
        19 -> {
            (lambdaRef as CompleteAccountScreenState).dismiss()
            Unit
        }
        20 -> {
            val fragment = lambdaRef as StaticContentFragment
            // The page is reloaded using the pageId the fragment already holds.
            fragment.viewModel.loadPage(fragment.pageId)
            Unit
        }
        21 -> {
            (lambdaRef as EmailValidationFragment).viewModel.postAction(EmailValidationAction)
            Unit
        }
        22 -> {
            MediaPlayerService.stop(lambdaRef as Context)
            Unit
        }
        23 -> {
            // Builds and returns a new SQLiteOpenHelper from the factory's fields.
            val helperFactory = lambdaRef as i4.d_2
            val openHelper: SQLiteOpenHelper
            // The file goes under noBackupFilesDir, opened by absolute path, only on API 23 or
            // later when the name is non-null and flag d is set. Otherwise the name is passed on
            // unchanged, including when it is null.
            if (Build.VERSION.SDK_INT >= 23 && helperFactory.b_4 != null && helperFactory.d) {
                val noBackupFilesDir = helperFactory.a.noBackupFilesDir
                val file = File(noBackupFilesDir, helperFactory.b_4)
                openHelper = i4.d_2.c_2(
                    helperFactory.a,
                    file.absolutePath,
                    i4.d_2.b(null),
                    helperFactory.c,
                    helperFactory.e
                )
            } else {
                openHelper = i4.d_2.c_2(
                    helperFactory.a,
                    helperFactory.b_4,
                    i4.d_2.b(null),
                    helperFactory.c,
                    helperFactory.e
                )
            }
            // Write-ahead logging is set on the helper before it is returned, so it applies when
            // the database is first opened.
            openHelper.setWriteAheadLoggingEnabled(helperFactory.g)
            openHelper
        }
        24 -> {
            (lambdaRef as AlertViewDialogDestinationFragment).dismiss()
            Unit
        }
        25 -> (lambdaRef as PremiumSubscriptionFragment).requireParentFragment()
        26 -> {
            (lambdaRef as TvLogoutUserUseCase).taggingPlan.trackLogout()
            Unit
        }
        27 -> {
            PremiumOffersViewModel.loadOffers((lambdaRef as DefaultPremiumOffersFragment).viewModel, 1)
            Unit
        }
        // Returns the e field of the exception's error object.
        28 -> (lambdaRef as GigyaException).error.e
        else -> {
            // Any id outside 0 to 28 lands here.
            val fragment = lambdaRef as SplashFragment
            // The screen is prepared before the launch block starts. The block runs in
            // viewModelScope, so it is cancelled when the view model is cleared.
            fragment.prepareScreen()
            val viewModel = fragment.viewModel
            Pu.E_2.O(viewModel.viewModelScope, null, null, SplashLaunchBlock(viewModel, null), 3)
            Unit
        }
    }
}
