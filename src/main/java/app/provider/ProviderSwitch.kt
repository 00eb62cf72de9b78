/*
 * Maps an integer index to one of many unrelated small tasks, each run against the single target
 * object given at construction. invoke casts target to the type the chosen branch expects, so
 * index and target type must be paired correctly or the cast throws ClassCastException. Some
 * branches build and return an object: a JSON adapter, an SDK wrapper, a Calendar, an API client,
 * a memory cache, a decoded image or a disk cache. Other branches compute a plain value, or
 * perform a side effect and return Unit. The class holds only its two constructor values.
 */
package app.provider

import com.squareup.moshi.Types
import ads.playback.AdPlaybackTracker
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.Settings
import android.widget.FrameLayout
import androidx.leanback.transition.SlideTranslationHelper
import app.applaunch.AppLaunchApi
import app.diskcache.DiskCache
import app.cache3.CacheBuilder
import app.config3.ConfigLoadContinuation
import app.contract.HorizontalCardStyle
import app.dispatch.AbstractMediaComponent
import app.helpers.CommonUtils
import app.image.ImageOptionKeys
import app.image.ImageRequest
import app.image.SizeOptionKeys
import app.lifecycle.Event2
import app.network2.JsonConverters
import app.player.events2.MediaPlayerReference
import app.player4.MediaPlayer
import app.size.Precision
import app.util3.asRetryingSink
import app.util3.wrapInputStream
import app.wrapper2.FooterObserver
import app.wrapper2.ImageHolder
import app.wrapper2.LazyCacheHolder
import app.wrapper2.OptionsLookup
import arrangement.ArrangementLayout
import com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.model.ServiceConfig
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.binder.PNGServiceIconsProviderImpl
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl
import com.obnomex.feature.premium.data.subscription.SubscriptionRepositoryImpl
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.player.reporter.nielsen.NielsenTaggingPlanImpl
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import com.obnomex.shared.common.feature.platform.AndroidDeviceNameProvider
import com.obnomex.shared.tv.activity.BaseInitializedActivity
import com.obnomex.tornado.drawable.ServiceIconType
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.torvetia.app.sdk.AppSdk
import coil3.DrawableImage
import content.ContextServices
import coroutinecontext.PremiumOffersCompanion
import coroutines.CoroutineBuilders
import databinding.TemplateViewHolderBinding
import decoder.DecodeDefaults
import decoder.DecodedImage
import decoder.ExifOrientation
import decoder.ExifSource
import decoder.ImageDecodeRequest
import kotlinx.coroutines.DisposableHandle
import emptydisposal.EmptyHandle
import exif.ExifReader
import exif.Tag
import fr.m6.m6replay.sixplay.common.inject.SixPlayFormModule
import httpclient.OkHttpBuilder
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import jsonutil.JsonDataException_Util
import kotlin.math.roundToInt
import measure.WidthMeasure
import nielsen.NielsenSdkWrapper
import org.json.JSONObject
import params.ParamsBuilder
import restclient.ConverterFactory
import restclient.RetrofitBuilder
import io.reactivex.rxjava3.schedulers.Schedulers
import sizing.DecodeSizes
import streams.BufferedSource2
import streams.BufferedSourceImpl
import streams.DispatchEntry
import app.config4.TemplateGridViewHolder
import epg.Timeline
import urls.HttpUrls
import androidx.compose.runtime.Composer

/**
 * Implements the zero-argument function type, so an instance can be passed wherever a () -> Any?
 * provider or callback is expected, with target and index fixed up front.
 */
class ProviderSwitch(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch starts with an unchecked cast of target. A mismatched index and target pair
        // fails with ClassCastException instead of returning null.
        when (index) {
            0 -> {
                // Builds an adapter for Map<String, Any> from the Moshi instance held by the
                // ParcelableSetAdapter, with the empty annotation set and null as the third
                // argument.
                return (target as ParcelableSetAdapter).moshi.adapter(
                        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                        JsonDataException_Util.emptyAnnotations, null
                )
            }
            1 -> {
                val it3: AbstractMediaComponent = target as AbstractMediaComponent
                // Reload runs before the bound player is told to finish playback. When no player
                // is bound, only the reload happens.
                it3.reload()

                val finishPlayback: MediaPlayer? = it3.boundPlayer
                finishPlayback?.finishPlayback()

                return Unit
            }
            2 -> {
                val build: ErrorQueueItem = target as ErrorQueueItem
                // Nothing happens unless a player reference exists and that player has a current
                // item. In that case the same item is loaded again.
                val dispatcher: MediaPlayerReference? = build.getMediaPlayer()

                if (dispatcher != null) {
                    // The reference must be the MediaPlayerImpl implementation; any other
                    // implementation throws here.
                    val corazonBag: MediaPlayerImpl = dispatcher as MediaPlayerImpl
                    val currentItem: MediaPlayerItem? = corazonBag.currentItem

                    if (currentItem != null) {
                        corazonBag.load(currentItem)
                    }
                }

                return Unit
            }
            3 -> {
                val lifecycle: LiveQueueItem = target as LiveQueueItem
                val longValue2: AdPlaybackTracker? = lifecycle.getAdPlaybackTracker()

                // Does nothing when the queue item has no ad tracker.
                longValue2?.syncAdPlayback()

                return Unit
            }
            4 -> {
                val monitor: OfferRepositoryImpl = target as OfferRepositoryImpl
                val create: GoogleStoreBillingRepository =
                        monitor.storeBillingInfoRepository as GoogleStoreBillingRepository

                // isGooglePlayServicesAvailable returns 0 (success) only when Play services are
                // present at the required version. Any other status code makes this branch return
                // false.
                return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        create.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                ) == 0
            }
            5 -> {
                val acquireNanos: DefaultChangeEmailVerificationFormFactory = target as DefaultChangeEmailVerificationFormFactory
                acquireNanos.taggingPlan.reportChangeEmailVerification()

                return Unit
            }
            6 -> {
                val errorChannel: NielsenTaggingPlanImpl = target as NielsenTaggingPlanImpl
                val prefs: Context = errorChannel.context
                val parcel: ParamsBuilder = ParamsBuilder()
                // The app id comes from a string resource and is the only parameter put into the
                // JSON configuration passed to the SDK.
                val string: String = prefs.getString(R.string.nielsen_app_id)

                parcel.put("appid", string)

                val map: Map<*, *> = parcel.build()

                // Each call with this index creates a new SDK instance and wrapper. The third SDK
                // constructor argument is null.
                return NielsenSdkWrapper(AppSdk(prefs, JSONObject(map), null))
            }
            7 -> {
                val authorization: SubscriptionRepositoryImpl = target as SubscriptionRepositoryImpl
                val create2: GoogleStoreBillingRepository =
                        authorization.storeBillingInfoRepository as GoogleStoreBillingRepository

                // Runs the same availability check as index 4, reached through the subscription
                // repository instead of the offer repository.
                return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        create2.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                ) == 0
            }
            8 -> {
                // Returns target unchanged, so this index acts as a constant provider.
                return target
            }
            9 -> {
                val errorType: BundleServiceConfigRepository = target as BundleServiceConfigRepository
                val vertical: BufferedSource2

                try {
                    // open can return null, and that case is handled like an I/O failure: the
                    // error is reported and the branch returns null.
                    val horizontal: InputStream? = errorType.bundleRepository.open("json/services.json")

                    if (horizontal == null) {
                        throw IOException("json/services.json could not be parsed")
                    } else {
                        // Adapts the asset stream into the BufferedSource2 that the lazily built
                        // adapter reads.
                        vertical = asRetryingSink(wrapInputStream(horizontal))
                    }
                } catch (var18: Throwable) {
                    // Any failure while opening is reported with no extra attributes and ends this
                    // branch with null. Callers must cope with a missing config.
                    errorType.stackTraceTaggingPlan.reportError(var18, emptyMap())

                    return null
                }

                val defaultOven: ServiceConfig?

                try {
                    // the source is closed after parsing, also when parsing fails
                    defaultOven = vertical.use {
                        // lazyDefaults is a Kotlin Lazy, so the adapter is created the first time
                        // a services file is parsed and reused after that.
                        errorType.lazyDefaults.value.fromJson(it) as ServiceConfig?
                    }
                } catch (var17: Throwable) {
                    errorType.stackTraceTaggingPlan.reportError(var17, emptyMap())

                    return null
                }

                // fromJson may yield null. That result is reported with the same message used when
                // the file cannot be opened, and the branch returns null.
                return if (defaultOven != null) {
                    defaultOven
                } else {
                    val aq: IOException = IOException("json/services.json could not be parsed")

                    errorType.stackTraceTaggingPlan.reportError(aq, emptyMap())

                    null
                }
            }
            10 -> {
                val errorCode: SixPlayFormModule.SixPlayDateOfBirthValidatorProvider = target as SixPlayFormModule.SixPlayDateOfBirthValidatorProvider
                // The cast to DefaultTimeRepository gives access to its timeZone; any other
                // repository implementation throws here.
                val code: DefaultTimeRepository = errorCode.timeRepository as DefaultTimeRepository
                val timeZone: Calendar = Calendar.getInstance(code.timeZone)

                // The Calendar takes the repository's clock and zone rather than the system
                // defaults, so date checks follow the repository's idea of now.
                timeZone.setTimeInMillis(code.currentTimeMillis())

                return timeZone
            }
            11 -> {
                val code2: OkHttpBuilder = target as OkHttpBuilder
                // JsonConverters.factory is the only converter factory registered; map adds each
                // array entry to the builder in order.
                val array: Array<ConverterFactory> = arrayOf(JsonConverters.factory)
                val builder: RetrofitBuilder = RetrofitBuilder()

                // The base URL is fixed, and the given OkHttpBuilder becomes the builder's client.
                builder.baseUrl(HttpUrls.parse("https://api.example/"))
                builder.client = code2

                array.map({ converterFactory ->
                    builder.addConverterFactory(converterFactory)
                })

                // resolveWithScheduler receives the io scheduler, the builder and the API
                // interface. Its result is cast to AppLaunchApi.
                return CommonUtils.resolveWithScheduler(
                        Schedulers.io(), builder, AppLaunchApi::class.java
                ) as AppLaunchApi
            }
            12 -> {
                val diskConfig: FooterObserver = target as FooterObserver
                val aVar: CacheBuilder = CacheBuilder()
                val isLowRamDevice: Context = diskConfig.context
                // The cache gets a share of 0.2 by default, lowered to 0.15 on devices the
                // ActivityManager reports as low-RAM.
                var percent: Double = 0.2

                try {
                    // If the service lookup returns null, the !! throws. That exception, and any
                    // other exception from the query, is caught and leaves the share at 0.2.
                    if ((ContextServices.getSystemService(isLowRamDevice, ActivityManager::class.java)!! as ActivityManager).isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (var14: Exception) {
                    // keep the default share when the service is unavailable
                }

                aVar.setMemoryPercent(percent, isLowRamDevice)

                return aVar.build()
            }
            13 -> {
                val onReserve: ConfigImpl = target as ConfigImpl
                val fileFactory: ConfigLoadContinuation = ConfigLoadContinuation(onReserve, null)

                // The load result must be a Map; any other type throws ClassCastException.
                return CoroutineBuilders.runBlocking(PremiumOffersCompanion.INSTANCE, fileFactory) as Map<*, *>
            }
            14 -> {
                return (target as HorizontalCardStyle).focusScale
            }
            15 -> {
                return (target as WidthMeasure).items.size() > 0
            }
            16 -> {
                return composition.ComposerHelper.compose((target as Timeline).start.toString(), Composer.Empty)
            }
            17 -> {
                val enqueueN: AndroidDeviceNameProvider = target as AndroidDeviceNameProvider
                val graph: Context = enqueueN.context
                // Lookup order is the global device_name setting, then the secure bluetooth_name
                // setting, then "manufacturer model" from Build. A null or empty value counts as
                // absent, so an empty device_name with bluetooth_name "Living Room" gives "Living
                // Room".
                var deviceName: String? = null

                try {
                    // A setting that cannot be read stays null, so the next source is tried.
                    deviceName = Settings.Global.getString(graph.getContentResolver(), "device_name")
                } catch (var13: Exception) {
                    // setting not readable
                }

                var bluetoothName: String? = null

                try {
                    bluetoothName = Settings.Secure.getString(graph.getContentResolver(), "bluetooth_name")
                } catch (var12: Exception) {
                    // setting not readable
                }

                // This fallback string is built on every call, even when a setting already
                // supplies the name.
                val time: String = "${Build.MANUFACTURER} ${Build.MODEL}"
                val key: String? = listOf(deviceName, bluetoothName)
                        .firstOrNull { !it.isNullOrEmpty() }

                return key ?: time
            }
            18 -> {
                val native: ArrangementLayout = target as ArrangementLayout

                return native.layoutAt(125)
            }
            19 -> {
                // Decodes the image with two BitmapFactory passes over one source. The first pass
                // reads only the bounds, and the second decodes with sampling, density scaling and
                // a bitmap config chosen from the request and EXIF data. An optional mirror and
                // rotate step runs after decoding.
                val decoder: ImageDecodeRequest = target as ImageDecodeRequest
                val options: BitmapFactory.Options = BitmapFactory.Options()
                val request: ImageRequest = decoder.options
                val source: BufferedSourceImpl = decoder.input.source() as BufferedSourceImpl
                // The error field of this wrapper is checked after each pass that reads through
                // it. A stored exception is rethrown, so a read failure is not reported as an
                // undecodable image.
                val errorSource: ImageDecodeRequest.ErrorTrackingSource = ImageDecodeRequest.ErrorTrackingSource(source)
                val buffered: BufferedSource2 = asRetryingSink(errorSource)

                // first pass only reads the bounds and the MIME type
                options.inJustDecodeBounds = true
                // The bounds pass reads from a peek, leaving buffered available for the EXIF pass
                // and the final decode.
                val boundsSource: BufferedSource2 = buffered.peek()
                BitmapFactoryInstrumentation.decodeStream(DispatchEntry(boundsSource, 1), null, options)

                val boundsError: Exception? = errorSource.error
                if (boundsError != null) {
                    throw boundsError
                }

                options.inJustDecodeBounds = false

                val outMimeType: String? = options.outMimeType
                val exifOrientation: ExifOrientation
                // EXIF is read only for MIME types the format checker accepts; all other types get
                // no flip and no rotation. The reader also works on a peek.
                if (decoder.formatChecker.matches(outMimeType)) {
                    val exifReader: ExifReader = ExifReader(ExifSource(DispatchEntry(buffered.peek(), 1)))
                    val orientationTag: Tag? = exifReader.getTag("Orientation")
                    val orientation: Int
                    if (orientationTag != null) {
                        // A tag value that cannot be parsed as an integer falls back to 1, the
                        // EXIF value for normal orientation.
                        orientation = try {
                            orientationTag.getIntValue(exifReader.byteOrder)
                        } catch (var11: NumberFormatException) {
                            1
                        }
                    } else {
                        orientation = 1
                    }

                    // EXIF orientations 2, 4, 5 and 7 are mirrored
                    val flipped: Boolean = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5

                    exifOrientation = ExifOrientation(flipped, exifReader.getRotation())
                } else {
                    exifOrientation = ExifOrientation.NONE
                }

                val exifError: Exception? = errorSource.error
                if (exifError != null) {
                    throw exifError
                }

                options.inMutable = false

                val sdkInt: Int = Build.VERSION.SDK_INT
                // inPreferredColorSpace exists only from API 26. On older devices, or when the
                // request has no color space, the decoder's default applies.
                if (sdkInt >= 26) {
                    val colorSpaceKey = ImageOptionKeys.colorSpace
                    if (OptionsLookup.get(request, colorSpaceKey) as ColorSpace? != null) {
                        options.inPreferredColorSpace = OptionsLookup.get(request, colorSpaceKey) as ColorSpace?
                    }
                }

                val premultiplied: Boolean = OptionsLookup.get(request, ImageOptionKeys.premultipliedAlpha) as Boolean
                val context: Context = request.context
                options.inPremultiplied = premultiplied

                var config: Bitmap.Config? = OptionsLookup.get(request, ImageOptionKeys.bitmapConfig) as Bitmap.Config?
                val flipped: Boolean = exifOrientation.flipped
                val rotation: Int = exifOrientation.rotation

                // The later Canvas redraw into a software bitmap cannot read a hardware bitmap, so
                // a missing or hardware config becomes ARGB_8888. For example, rotation 90 with
                // HARDWARE decodes as ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || SlideTranslationHelper.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }

                // RGB_565 is chosen only when the request allows it, the config is exactly
                // ARGB_8888 and the source is JPEG, which has no alpha channel to lose.
                if (OptionsLookup.get(request, ImageOptionKeys.allowRgb565) as Boolean && config == Bitmap.Config.ARGB_8888
                        && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }

                // When the bounds pass reports an RGBA_F16 source on API 26+, F16 is kept unless
                // HARDWARE was requested. Otherwise the chosen config is used, and it may be null.
                options.inPreferredConfig =
                        if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val outWidth: Int = options.outWidth
                val outHeight: Int = options.outHeight
                // Zero or negative dimensions from the bounds pass skip sampling and scaling
                // entirely.
                if (outWidth > 0 && outHeight > 0) {
                    // A 90 or 270 degree rotation swaps width and height, so the target size is
                    // fitted to the image as it will be shown.
                    val srcWidth: Int = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight: Int = if (rotation != 90 && rotation != 270) outHeight else outWidth

                    // width in the high 32 bits, height in the low 32 bits
                    val dstSize: Long = DecodeSizes.packConstraints(
                            srcWidth, srcHeight, request.size, request.scale,
                            OptionsLookup.get(request, SizeOptionKeys.maxSize)
                    )
                    val dstWidth: Int = (dstSize shr 32).toInt()
                    val dstHeight: Int = (dstSize and 0xffffffffL).toInt()

                    // highestOneBit rounds each ratio down to a power of two, matching how
                    // BitmapFactory applies inSampleSize. For example, a 4000x3000 source with a
                    // 1000x1000 target gives ratios 4 and 2, where 3 rounds down to 2.
                    val widthRatio: Int = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio: Int = Integer.highestOneBit(srcHeight / dstHeight)

                    // Ordinal 0 takes the smaller ratio, so the sampled image still covers the
                    // target on both sides. Ordinal 1 takes the larger ratio, so the image fits
                    // inside. With ratios 4 and 2, ordinal 0 gives 2 and ordinal 1 gives 4.
                    var sampleSize: Int = when (request.scale.ordinal) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // A source smaller than the target gives 0 from integer division, and
                    // highestOneBit(0) is 0. That is raised to 1, meaning no subsampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }

                    options.inSampleSize = sampleSize

                    val sample: Double = sampleSize.toDouble()
                    // These compare the target with the size left after sampling. For example,
                    // 4000x3000 at sample 2 is 2000x1500, so against 1000x1000 the scales are 0.5
                    // and about 0.667.
                    val widthScale: Double = dstWidth / (srcWidth / sample)
                    val heightScale: Double = dstHeight / (srcHeight / sample)

                    // Ordinal 0 takes the larger scale (cover) and ordinal 1 the smaller (fit). In
                    // the example, ordinal 0 gives about 0.667, for a decoded size of about
                    // 1333x1000.
                    var scale: Double = when (request.scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // INEXACT precision never upscales: a scale above 1 is capped at 1, which also
                    // switches inScaled off.
                    if (request.precision == Precision.INEXACT && scale > 1.0) {
                        scale = 1.0
                    }

                    val unscaled: Boolean = scale == 1.0

                    options.inScaled = !unscaled

                    // BitmapFactory scales by inTargetDensity / inDensity, and putting
                    // Int.MAX_VALUE on one side keeps the ratio precise. For example, scale 0.5
                    // sets inDensity to Int.MAX_VALUE and inTargetDensity to about half of it.
                    if (!unscaled) {
                        if (scale > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes buffered after the final pass, even if decoding throws.
                val decodedOrNull: Bitmap? = buffered.use {
                    BitmapFactoryInstrumentation.decodeStream(DispatchEntry(it, 1), null, options)
                }

                val decodeError: Exception? = errorSource.error
                if (decodeError != null) {
                    throw decodeError
                }

                // A null result with no recorded read error means the bytes were not in a format
                // BitmapFactory could decode.
                if (decodedOrNull == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }

                var decoded: Bitmap = decodedOrNull
                // Replaces the density left by scaled decoding with the display density.
                // BitmapDrawable then reports the bitmap's pixel size as its intrinsic size.
                decoded.density = context.getResources().getDisplayMetrics().densityDpi

                if (flipped || rotation > 0) {
                    val matrix: Matrix = Matrix()
                    val centerX: Float = decoded.width / 2.0f
                    val centerY: Float = decoded.height / 2.0f

                    // Mirroring is applied before rotation, and both turn around the bitmap's
                    // centre.
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }

                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }

                    val bounds: RectF = RectF(0.0f, 0.0f, decoded.width.toFloat(), decoded.height.toFloat())

                    // Rotating about the centre can leave content at negative coordinates; mapping
                    // the bounds finds that offset, and the translate moves the content back to
                    // the origin. For example, a 200x100 bitmap turned 90 degrees maps to left 50
                    // and top -50, so the matrix shifts by (-50, 50).
                    matrix.mapRect(bounds)

                    val left: Float = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }

                    val transformed: Bitmap
                    // A quarter turn swaps the output dimensions, while 0 or 180 keeps them. A
                    // null config falls back to ARGB_8888.
                    if (rotation != 90 && rotation != 270) {
                        transformed = Bitmap.createBitmap(
                                decoded.width, decoded.height, decoded.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        transformed = Bitmap.createBitmap(
                                decoded.height, decoded.width, decoded.config ?: Bitmap.Config.ARGB_8888
                        )
                    }

                    Canvas(transformed).drawBitmap(decoded, matrix, DecodeDefaults.paint)
                    // The decoded bitmap is recycled right after drawing, so only the transformed
                    // copy may be used from here on.
                    decoded.recycle()
                    decoded = transformed
                }

                val resources: Resources = context.getResources()

                // The second argument is true when the image was subsampled or density-scaled,
                // meaning the result is below the source's full resolution.
                return DecodedImage(
                        DrawableImage.create(BitmapDrawable(resources, decoded)),
                        options.inSampleSize > 1 || options.inScaled
                )
            }
            20 -> {
                // Throws if the fragment has no arguments or no SECTION_CODE string.
                return (target as SearchFragment).requireArguments().getString("SECTION_CODE")!!
            }
            21 -> {
                val footClearOption: TemplateGridViewHolder = target as TemplateGridViewHolder
                val foot2: TemplateViewHolderBinding? = footClearOption.bindingData

                // Returns 0 when the holder has no binding.
                return if (foot2 != null) foot2.pager.size() else 0
            }
            22 -> {
                // Indices 22 and 23 return an iterator over the target array or iterable. The
                // casts do not check element types.
                return (target as Array<Any?>).iterator()
            }
            23 -> {
                val blockHeight: Iterable<Any> = target as Iterable<Any>
                return blockHeight.iterator()
            }
            24 -> {
                val offsetX: LegacyZalraTiaViewModel = target as LegacyZalraTiaViewModel
                val key1 = offsetX.navigationLiveData
                // The navigation request is wrapped in Event2 before it is posted to the live
                // data.
                val format2: Target.App.Downloads = Target.App.Downloads("main")

                key1.setValue(Event2(NavigationRequest.TargetRequest(format2)))

                return Unit
            }
            25 -> {
                val offsetY: FrameLayout = target as FrameLayout

                // 8 is View.GONE, so the layout is hidden and takes no space.
                offsetY.setVisibility(8)
                return Unit
            }
            26 -> {
                return (target as PNGServiceIconsProviderImpl.ScalingIconDrawable).type == ServiceIconType.COLORED
            }
            27 -> {
                return BaseInitializedActivity.createPresenter(target as BaseInitializedActivity)
            }
            // The empty handle is swapped in before the previous handle is disposed. A second call
            // therefore gets EmptyHandle back, not the handle already disposed.
            28 -> {
                ((target as AtomicReference<Any?>).getAndSet(EmptyHandle.INSTANCE) as DisposableHandle?)?.dispose()

                return Unit
            }
            else -> {
                // Every index not listed, including negative ones, returns the holder's lazily
                // created disk cache. Target must be a LazyCacheHolder.
                return ((target as ImageHolder) as LazyCacheHolder).hold.lazyDiskCache.value as DiskCache
            }
        }
    }
}
