/*
 * Adapts one stored target object to a dozen callback, builder and mapper interfaces, with an
 * integer type code choosing the behaviour where one interface method must serve several kinds of
 * target. Mapper.apply switches on that code to turn its input into one of six results: an
 * account-conflict model, a checked delete-account response, a mapped form-value flow, a config
 * flag, a paired mapping or a premium offers state. Most other methods ignore the code and cast
 * target to the class they need, so a wrapper works only for the methods that match the target it
 * was built with. Any other call fails with ClassCastException. The two Matroska methods keep
 * their progress in the MkvParser's block fields, so one block can be finished over several
 * parseBlock calls.
 */
package app.wrapper2

import android.media.AudioAttributes
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import androidx.media3.common.ParserException
import animspec.FloatSpec
import animspec.ListenerState
import animspec.SpringFloatSpec
import annotations.AnnotationSet
import app.datefield.InputOwner
import bytes.DeviceInfo
import captureaudio.CapturePolicyHelper
import com.obnomex.component.account.domain.user.data.api.DeleteAccountApiError
import com.obnomex.component.account.domain.user.data.api.DeleteAccountApiErrorException
import com.obnomex.component.account.domain.user.data.api.UserAccountServer
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.jwt.data.DefaultJwtRepository
import com.obnomex.component.jwt.domain.JwtStore
import com.obnomex.feature.authentication.data.completeaccount.CompleteAccountFormRepositoryImpl
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.presentation.offer.OfferBinding
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.plugin.gigya.linkaccount.GigyaConflictingLinkAccountRepository
import com.obnomex.plugin.tealium.inject.TealiumConfigImpl
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.SpatialAudioHelper
import compat.ViewCommand
import configparsing.jsonArrayToSet
import descriptorimpl.SimpleFunctionModel
import descriptors.DeclarationOwner
import descriptors.DescriptorCopier
import descriptors.FunctionModel
import descriptors.KindOption
import descriptors.QualifierOption
import descriptors.ReceiverDescriptor
import descriptors.VisibilityModifier
import drawcontext.DrawingContext
import eventsource.EventSource
import eventsource.EventStream
import extraction.DataInput
import extraction.EncryptionData
import flowmapping.MappedFlow
import flowsupport.FlowBuilder
import formmapping.FormValueLambda
import form4.Form
import futures.ExpandableAdapter
import futures.FailureValue
import futures.FooterObserver
import geometry.OffsetBits
import geometry.SizeBits
import pelvoria.ConflictingAccountInfo
import okhttp3.Call
import okhttp3.Callback
import retrofit2.Response as ApiResponse
import app.util.SharedUtils
import linkaccount.LinkAccountConflict
import mediacommon.AudioAttributesSpec
import mediacommon.ColorInfoMapping
import mkv.MkvParser
import naming.DeclarationName
import app.premium.offers.SubscribableOffersResult
import okhttp3.Response
import rxfunc.BiMapper
import rxfunc.Mapper
import sinks.ValueSink
import tokens.TokenAction
import transforms.TransformActions
import types.ValueType
import viewsupport.InsetsListener
import viewsupport.InsetsSnapshot
import viewsupport.ViewSupport
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.Optional
import kotlin.NoWhenBranchMatchedException

/**
 * Every interface method reads the same two immutable fields, and the wrapper stores nothing else;
 * all mutable state lives in the target.
 */
class TypedWrapper : Mapper, ViewCommand, InsetsListener, TokenAction,
        DescriptorCopier, InputOwner, ListenerState, Callback, TransformActions {

    /**
     * Selects the branch in apply and in get; the secondary constructors fix it at 0, 9 or 16,
     * while the two-argument constructor accepts any value from the caller.
     */
    val type: Int
    /**
     * The object every method casts and delegates to; its class must match the method invoked,
     * e.g. an MkvParser for parseBlock or a DrawingContext for inset.
     */
    val target: Any

    /**
     * Pairs a caller-chosen type code with its target; this is the only way to reach apply
     * branches 2, 7, 8, 11 and 20 with a suitable target.
     */
    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(spec: AudioAttributesSpec) {
        type = 9
        // Builds finished AudioAttributes right away with content type 0, flags 0 and usage 1; the
        // result is not a Builder, so useMicrophone and setUsageAlarm cannot be used on this
        // instance.
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkLevel = DeviceInfo.SDK_LEVEL
        // The capture-policy helper runs from SDK level 29 and the spatial-audio helper from 32,
        // so both apply from 32 upward and neither applies below 29.
        if (sdkLevel >= 29) {
            CapturePolicyHelper.apply(builder)
        }
        if (sdkLevel >= 32) {
            SpatialAudioHelper.apply(builder)
        }
        target = builder.build()
    }

    /**
     * Holds a fresh AudioAttributes.Builder for later setUsageAlarm and useMicrophone calls.
     */
    constructor() {
        type = 0
        target = AudioAttributes.Builder()
    }

    /**
     * Copies an existing AudioAttributes into a new builder; an argument of any other class throws
     * ClassCastException here.
     */
    constructor(attributes: Any) {
        type = 0
        target = AudioAttributes.Builder(attributes as AudioAttributes)
    }

    /**
     * Type 16 makes get return this SpringFloatSpec, built from the given damping ratio and
     * stiffness.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        type = 16
        target = SpringFloatSpec(dampingRatio, stiffness)
    }

    /**
     * Like every with-method of DescriptorCopier here, this ignores its argument and returns the
     * same wrapper, so a copier chain leaves target untouched until build().
     */
    override fun withItems(items: List<*>?): DescriptorCopier = this

    /**
     * Dispatches on type; each branch casts item and target to the classes it expects, so a
     * mismatched pair fails with ClassCastException before any work is done. Any code not listed,
     * including 0, 9 and 16, falls into the offers branch.
     */
    override fun apply(item: Any?): Any? {
        return when (type) {
            2 -> {
                // Type 2 input is conflict info whose login providers are narrowed to those
                // allowed for linking.
                val info = item as ConflictingAccountInfo
                val repository = target as GigyaConflictingLinkAccountRepository
                val providers = info.loginProviders
                // The config JSON array lists provider keys to exclude; if jsonArrayToSet returns
                // null, the empty set keeps every provider.
                val unsupportedProviders = jsonArrayToSet(
                    (repository.config as ConfigImpl).getJsonArray("unsupportedLinkAccountSocialProviders")
                ) ?: emptySet()
                val formProviders = providers
                    .filter { !unsupportedProviders.contains(it.key) }
                    .map { provider ->
                        when (provider.ordinal) {
                            // Providers map by enum ordinal, so reordering the provider enum
                            // changes the mapping without any error; an ordinal above 3 throws
                            // NoWhenBranchMatchedException.
                            0 -> SocialProvider.GOOGLE
                            1 -> SocialProvider.FACEBOOK
                            2 -> SocialProvider.APPLE
                            3 -> SocialProvider.AMAZON
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                // The result keeps the login id and the filtered, mapped providers in their
                // original order.
                LinkAccountConflict(info.loginId, formProviders)
            }
            // Type 7 checks a delete-account HTTP response: a successful status yields Unit, and
            // any other status throws.
            7 -> {
                val response = item as ApiResponse<*>
                val server = target as UserAccountServer
                val raw = response.raw()
                if (!raw.isSuccessful) {
                    // The default error is built from the raw status code and message, e.g. 404
                    // and its reason text, and is used when the body gives nothing better.
                    var error = DeleteAccountApiError(DeleteAccountApiError.Error(raw.code, raw.message))
                    try {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            // A JSON error body replaces the default only when it parses to a
                            // non-null value; the catch below swallows parse and read failures.
                            val parsed = server.jsonMapper
                                .adapter(DeleteAccountApiError::class.java)
                                .fromJson(errorBody.source())
                            if (parsed != null) {
                                error = parsed
                            }
                        }
                    } catch (e: Exception) {
                        // An unreadable error body falls back to the generic error.
                    }
                    // Reached for every unsuccessful status, whichever error was chosen.
                    throw DeleteAccountApiErrorException(error)
                }
                Unit
            }
            // Type 8 loads the value fields for a form and maps the resulting flow with a
            // FormValueLambda bound to the same form.
            8 -> {
                val form = item as Form
                val useCase = (target as CompleteAccountFormRepositoryImpl).loadFormValueFieldsUseCase
                val values = useCase.execute(form)
                MappedFlow(values, FormValueLambda(form, 0), null)
            }
            // Type 11 ignores item and returns the activateTealium flag read from the Tealium
            // config.
            11 -> ((target as TealiumConfigImpl).config as ConfigImpl).getBoolean("activateTealium")
            // Type 20 unpacks a two-element array into the two arguments of the wrapped BiMapper;
            // any other length throws before the mapper runs.
            20 -> {
                val values = item as Array<*>
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                (target as BiMapper).apply(values[0], values[1])
            }
            else -> {
                // The default branch combines four upstream values into the offers screen state;
                // the array must hold exactly four entries in the order cast below.
                val values = item as Array<*>
                if (values.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + values.size)
                }
                // The binding supplies both the view model and the request whose arguments are
                // copied into the state.
                val binding = target as OfferBinding
                values[0] as Boolean
                val offersResult = values[1] as SubscribableOffersResult
                val formItems = values[2] as List<*>
                val bundleStrings = values[3] as Optional<*>
                val offers = offersResult.offers
                val viewModel = binding.viewModel
                val request = binding.request
                // Tracking runs on every combination, before the state is built, using the
                // request's origin.
                viewModel.offersTracker.trackOffers(offers, request.arguments.origin)
                // Example: offers with one Coupon method and a premiumCouponCodeStore value give
                // couponEnabled true; with no Coupon offer the config is not read and the flag
                // stays false.
                val hasCoupon = offers.any { it.subscriptionMethod is SubscriptionMethod.Coupon }
                val arguments = request.arguments
                // An empty Optional becomes null strings in the resulting state.
                val strings = bundleStrings.orElse(null) as BundleStrings?
                // The coupon entry is only offered when a coupon store is configured.
                val couponEnabled = if (hasCoupon) {
                    (viewModel.config as ConfigImpl).getString("premiumCouponCodeStore") != null
                } else {
                    false
                }
                PremiumOffersViewModel.State.Content(arguments, offersResult, formItems, strings, couponEnabled)
            }
        }
    }

    override fun withReceiver(receiver: ReceiverDescriptor?): DescriptorCopier = this

    override fun withType(type: ValueType): DescriptorCopier = this
    override fun withFlagsNone(): DescriptorCopier = this
    override fun withEmpty(): DescriptorCopier = this
    override fun withFocus(): DescriptorCopier = this
    /**
     * Returns target itself cast to SimpleFunctionModel, so building works only on a wrapper
     * constructed around one.
     */
    override fun build(): FunctionModel = target as SimpleFunctionModel
    override fun withGroup(): DescriptorCopier = this
    override fun withName(name: DeclarationName): DescriptorCopier = this

    /**
     * Wraps the source's events in an EventStream and lets FlowBuilder collect it into sink,
     * returning whatever collectWith returns.
     */
    override fun collectFlow(sink: ValueSink<Any?>): Any? {
        val events = (target as EventSource).events
        return FlowBuilder.collectWith(EventStream(events), sink)
    }

    override fun withOwner(owner: DeclarationOwner): DescriptorCopier = this

    /**
     * Slides a view off screen and hides it when the wrapped SwipeDismissBehavior allows it; the
     * return value tells whether it acted.
     */
    override fun dismissView(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        return if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // Direction 0 in RTL or 1 in LTR moves the view left by its width, and every other
            // case moves it right; e.g. a 300 px view with direction 1 in LTR gets an offset of
            // -300.
            ViewSupport.offsetHorizontally(
                view,
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            // The view stays attached but is drawn fully transparent.
            view.alpha = 0.0f
            true
        } else {
            false
        }
    }

    override fun withVisibility(visibility: VisibilityModifier): DescriptorCopier = this
    override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopier = this
    override fun withNone(): DescriptorCopier = this
    override fun withDefaults(): DescriptorCopier = this

    /**
     * The failure and response callbacks complete the same future; compareAndSetValue succeeds
     * only while the stored value is still null, so the first to arrive wins and the other is
     * ignored.
     */
    override fun onFailure(call: Call, e: IOException) {
        val future = target as ExpandableAdapter
        // The IOException is stored wrapped in FailureValue, marking the result as a failure;
        // requireNonNull throws if e is null.
        if (FooterObserver.atomicHelper.compareAndSetValue(future, null, FailureValue(Objects.requireNonNull(e)))) {
            // complete runs only after a successful swap, so these callbacks call it at most once
            // per future.
            FooterObserver.complete(future)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val future = target as ExpandableAdapter
        // A null response would be stored as NULL_VALUE, so the slot never reads as null after
        // completion and the compare-and-set from null stays meaningful.
        if (FooterObserver.atomicHelper.compareAndSetValue(future, null, response ?: FooterObserver.NULL_VALUE)) {
            FooterObserver.complete(future)
        }
    }

    override fun withCoords(kind: KindOption?): DescriptorCopier = this
    override fun withQualifier(qualifier: QualifierOption?): DescriptorCopier = this
    override fun withReset(): DescriptorCopier = this

    /**
     * Builds AudioAttributes from the held builder and wraps them with 0 as the second argument of
     * AudioAttributesImplApi21; the target must be a Builder, as set by the type 0 constructors.
     */
    fun useMicrophone(): AudioAttributesImpl =
        AudioAttributesImplApi21((target as AudioAttributes.Builder).build(), 0)

    /**
     * Handles binary-content elements: ids 161 and 163 carry sample blocks, decoded across calls
     * through parser.blockState, and the other ids fill track, seek or block-additional fields.
     * Any id not handled throws ParserException. contentSize is the element's payload length in
     * bytes.
     */
    @Throws(ParserException::class)
    fun parseBlock(elementId: Int, contentSize: Int, input: DataInput) {
        val parser = target as MkvParser
        val varintReader = parser.varintReader
        val tracks = parser.tracks
        val scratch = parser.scratch
        val blockScratch = parser.blockScratch
        // blockState 0 means a new block: its track number varint of up to 8 bytes is read, and
        // its byte length is kept because all later size arithmetic subtracts it from contentSize.
        if (elementId == 161 || elementId == 163) {
            if (parser.blockState == 0) {
                parser.blockTrackNumber = varintReader.readVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintReader.lastLength
                // The block duration is reset for each new block, so a duration set during an
                // earlier block does not carry over.
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                // Empties blockScratch before the header bytes are gathered into it.
                blockScratch.reset(0)
            }
            // The track is looked up by the block's track number; a number with no registered
            // track skips the block.
            val track = tracks.get(parser.blockTrackNumber)
            if (track == null) {
                // Only the track-number varint has been consumed at this point, so the rest of the
                // payload is contentSize minus its length, and state returns to 0 for the next
                // block.
                input.skipFully(contentSize - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            // The !! throws NullPointerException if the track has no output, before any header
            // byte is read.
            track.output!!
            if (parser.blockState == 1) {
                // State 1 reads the fixed header: after each readScratch(input, n) the code reads
                // blockScratch.data up to index n - 1, with bytes 0-1 holding the relative
                // timecode and byte 2 the flags.
                parser.readScratch(input, 3)
                // Bits 1-2 of the flags byte select the lacing type.
                val lacing = (blockScratch.data[2].toInt() and 6) shr 1
                // Example: a flags byte of 0x06 gives (6 and 6) shr 1 = 3, 0x02 gives 1, 0x04
                // gives 2 and 0x00 gives 0, a single unlaced sample.
                if (lacing == 0) {
                    parser.blockSampleCount = 1
                    // The sizes array is reused across blocks and replaced only when too small, by
                    // one at least twice as long, so it may be longer than blockSampleCount; only
                    // the first blockSampleCount entries belong to this block.
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    parser.blockSampleSizes = sizes
                    // A single sample takes the whole payload minus the track number and the 3
                    // header bytes; e.g. contentSize 500 with a 1-byte track number gives 496.
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                } else {
                    // Laced blocks add a fourth header byte holding the sample count minus one, so
                    // 0 means one sample and 255 means 256.
                    parser.readScratch(input, 4)
                    val sampleCount = (blockScratch.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    parser.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ending with one below 255.
                            var sampleIndex = 0
                            // Sum of the explicit sizes, subtracted at the end to derive the last
                            // sample's size.
                            var totalSize = 0
                            // Counts header bytes consumed so far, starting after the 4 fixed
                            // ones, and advances with each lacing byte.
                            var headerSize = 4
                            var lastIndex = 0
                            // Only the first blockSampleCount - 1 sizes are coded; the last one is
                            // whatever payload remains.
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                parser.blockSampleSizes!![sampleIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    parser.readScratch(input, next)
                                    // Example: lacing bytes 255, 255, 10 give 255 + 255 + 10 = 520
                                    // for this sample and advance headerSize by 3.
                                    val byteValue = blockScratch.data[headerSize].toInt() and 0xff
                                    parser.blockSampleSizes!![sampleIndex] += byteValue
                                    val sampleSize = parser.blockSampleSizes!![sampleIndex]
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        headerSize = next
                                        break
                                    }
                                    headerSize = next
                                }
                            }
                            // Example: contentSize 1000, a 1-byte track number, headerSize 7 and
                            // explicit sizes summing to 520 leave 1000 - 1 - 7 - 520 = 472 for the
                            // last sample.
                            parser.blockSampleSizes!![lastIndex] =
                                contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            // Lacing values 0, 1 and 2 are handled above, so only 3 continues past
                            // this check.
                            if (lacing != 3) {
                                throw ParserException.a(null, "Unexpected lacing value: $lacing")
                            }
                            // EBML lacing: the first size is a varint, the rest are signed differences.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                parser.blockSampleSizes!![sampleIndex] = 0
                                // readPosition is the index just past the varint's first byte, and
                                // that first byte sits at headerSize.
                                var readPosition = headerSize + 1
                                parser.readScratch(input, readPosition)
                                // A zero first byte has no length-marker bit, so the varint's
                                // length cannot be found.
                                if (blockScratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.a(null, "No valid varint length mask found")
                                }
                                // maskIndex counts leading zero bits of the first byte; the varint
                                // is maskIndex + 1 bytes long.
                                var maskIndex = 0
                                var end = readPosition
                                var value = 0L
                                while (true) {
                                    if (maskIndex >= 8) {
                                        value = 0L
                                        end = readPosition
                                        break
                                    }
                                    // Example: for 0x81 the top bit is set, so maskIndex is 0 and
                                    // the varint is one byte; for 0x40 0x10, maskIndex is 1 and
                                    // the varint is two bytes.
                                    val mask = 1 shl (7 - maskIndex)
                                    if ((blockScratch.data[headerSize].toInt() and mask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    end = readPosition + maskIndex
                                    parser.readScratch(input, end)
                                    // The marker bit is cleared from the first byte and the
                                    // following bytes are appended big-endian; e.g. 0x40 0x10
                                    // gives 0x0010 = 16.
                                    value = (blockScratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < end) {
                                        value = (value shl 8) or (blockScratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        // Sizes after the first are signed: the unsigned value is
                                        // biased by 2^(7 × length - 1) - 1, which is 63 for one
                                        // byte and 8191 for two. With a previous size of 100, 0xBF
                                        // gives 63 - 63 = 0 and size 100, while 0xC0 gives 64 - 63
                                        // = 1 and size 101.
                                        value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded value must fit an Int before it is narrowed; larger
                                // values throw instead of wrapping.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ParserException.a(null, "EBML lacing sample size out of range.")
                                }
                                var sampleSize = value.toInt()
                                val sampleSizes = parser.blockSampleSizes!!
                                // Differences add to the previous sample's size; only the first
                                // sample's size is stored directly.
                                if (sampleIndex != 0) {
                                    sampleSize += sampleSizes[sampleIndex - 1]
                                }
                                sampleSizes[sampleIndex] = sampleSize
                                totalSize += sampleSize
                                sampleIndex++
                                headerSize = end
                            }
                            // The same remaining-payload rule as for Xiph lacing, with headerSize
                            // now past the last varint.
                            parser.blockSampleSizes!![lastIndex] =
                                contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: all samples share the remaining size.
                        val remaining = contentSize - parser.blockTrackNumberLength - 4
                        // Example: contentSize 805 with a 1-byte track number leaves 805 - 1 - 4 =
                        // 800 bytes; over 4 samples that is 200 each, and integer division drops
                        // any remainder.
                        val count = parser.blockSampleCount
                        Arrays.fill(sizes, 0, count, remaining / count)
                    }
                }
                val header = blockScratch.data
                // Bytes 0-1 form a signed big-endian 16-bit offset, since header[0] keeps its sign
                // when widened: bytes 0xFF 0xF6 give (-1 shl 8) or 246 = -10.
                val relativeTimecode = (header[1].toInt() and 0xff) or (header[0].toInt() shl 8)
                val clusterTimecodeUs = parser.clusterTimecodeUs
                // The scaled relative offset is added to the current cluster's time, which
                // parseElement stores.
                parser.blockTimeUs = parser.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecodeUs
                // Flag 1 is set for every sample of a track of type 2, and for element 163 blocks
                // whose flags byte has its top bit (0x80) set; all other blocks get 0.
                parser.blockFlags =
                    if (track.type != 2 && (elementId != 163 || (blockScratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                // State 2 means the header is done, so a later call for the same block skips
                // straight to the sample loop at blockSampleIndex.
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }
            // For element 163 each sample is written and committed at once, then state returns to
            // 0 so the next block starts fresh.
            if (elementId == 163) {
                while (true) {
                    val index = parser.blockSampleIndex
                    if (index >= parser.blockSampleCount) {
                        break
                    }
                    // writeSampleData returns the number of bytes written, and that count is
                    // committed as the sample size.
                    val written = parser.writeSampleData(input, track, parser.blockSampleSizes!![index], false)
                    val blockTimeUs = parser.blockTimeUs
                    // Samples in one laced block are spaced by the track's default duration: e.g.
                    // index 2 with 20,000,000 ns lands 40,000 us after the block time.
                    parser.commitSample(
                        track,
                        parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        parser.blockFlags,
                        written,
                        0
                    )
                    parser.blockSampleIndex++
                }
                parser.blockState = 0
                return
            }
            // For element 161 the samples are written but not committed here; each size slot is
            // overwritten with the count writeSampleData returned, and blockState stays 2, which
            // the id 165 branch below checks.
            while (true) {
                val index = parser.blockSampleIndex
                if (index >= parser.blockSampleCount) {
                    return
                }
                val sampleSizes = parser.blockSampleSizes!!
                sampleSizes[index] = parser.writeSampleData(input, track, sampleSizes[index], true)
                parser.blockSampleIndex++
            }
        }
        // The remaining ids store raw payload bytes into the current track or the seek state.
        if (elementId != 165) {
            if (elementId != 16877) {
                if (elementId != 16981) {
                    if (elementId != 18402) {
                        if (elementId != 21419) {
                            if (elementId != 25506) {
                                if (elementId != 30322) {
                                    // Any id outside the handled set is rejected.
                                    throw ParserException.a(null, "Unexpected id: $elementId")
                                }
                                parser.assertInTrackEntry(elementId)
                                // Each of these track fields gets a freshly allocated array of
                                // exactly contentSize bytes, filled straight from input.
                                val projectionData = ByteArray(contentSize)
                                parser.currentTrack.projectionData = projectionData
                                input.readFully(projectionData, 0, contentSize)
                                return
                            }
                            parser.assertInTrackEntry(elementId)
                            val codecPrivate = ByteArray(contentSize)
                            parser.currentTrack.codecPrivate = codecPrivate
                            input.readFully(codecPrivate, 0, contentSize)
                            return
                        }
                        // A SeekID of 0 to 4 bytes is right-aligned in a zeroed 4-byte buffer and
                        // read as an unsigned int; e.g. bytes 0x12 0x34 become 0x00001234 = 4660.
                        if (contentSize < 0 || contentSize > 4) {
                            throw ParserException.a(null, "Invalid SeekID size: $contentSize")
                        }
                        // Zeroing first keeps leading bytes left by an earlier, longer id out of
                        // the result.
                        Arrays.fill(scratch.data, 0.toByte())
                        input.readFully(scratch.data, 4 - contentSize, contentSize)
                        scratch.setPosition(0)
                        parser.seekEntryId = scratch.readUnsignedInt().toInt()
                        return
                    }
                    val keyId = ByteArray(contentSize)
                    input.readFully(keyId, 0, contentSize)
                    parser.assertInTrackEntry(elementId)
                    // The key id is wrapped in EncryptionData, with the other arguments fixed at
                    // 1, 0 and 0.
                    parser.currentTrack.cryptoData = EncryptionData(1, keyId, 0, 0)
                    return
                }
                parser.assertInTrackEntry(elementId)
                val strippedBytes = ByteArray(contentSize)
                parser.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize)
                return
            }
            parser.assertInTrackEntry(elementId)
            val track = parser.currentTrack
            val addIdType = track.blockAddIdType
            // Only the two Dolby Vision configuration types are kept.
            if (addIdType != 1685485123 && addIdType != 1685480259) {
                // Config bytes for any other block-add type are consumed and discarded, so the
                // read position still moves past the element.
                input.skipFully(contentSize)
                return
            }
            val configBytes = ByteArray(contentSize)
            track.dolbyVisionConfigBytes = configBytes
            input.readFully(configBytes, 0, contentSize)
            return
        }
        // Reached only for id 165, and its data is used only while a block's samples are pending
        // in state 2.
        if (parser.blockState == 2) {
            val track = tracks.get(parser.blockTrackNumber)
            val additionalId = parser.blockAdditionalId
            val additionalData = parser.blockAdditionalData
            // Data is kept only for block-additional id 4 on a V_VP9 track, copied into
            // blockAdditionalData sized to contentSize; anything else is skipped.
            if (additionalId == 4 && "V_VP9" == track.codecId) {
                additionalData.reset(contentSize)
                input.readFully(additionalData.data, 0, contentSize)
                return
            }
            input.skipFully(contentSize)
            return
        }
    }

    /**
     * Delegates to setUsageAlarm and returns the same wrapper for chaining.
     */
    fun usage(): TypedWrapper = setUsageAlarm()

    /**
     * Shrinks the drawing area by the left/top amounts (x1, y1) and right/bottom amounts (x2, y2),
     * then moves the origin to the top-left inset.
     */
    fun inset(x1: Float, y1: Float, x2: Float, y2: Float) {
        val context = target as DrawingContext
        val transform = context.transform()
        // Example: a 100 × 50 area with insets 10, 5, 20, 5 becomes 70 × 40, and the transform
        // moves by (10, 5).
        val newSize = SharedUtils.packFloats(
            SizeBits.width(context.size()) - (x2 + x1),
            SizeBits.height(context.size()) - (y2 + y1)
        )
        // The check is written as !(>= 0), so a NaN dimension is rejected along with negative
        // ones.
        if (!(SizeBits.width(newSize) >= 0.0f) || !(SizeBits.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // The resize happens before the translate, and neither runs if the check throws.
        context.resize(newSize)
        transform.translate(x1, y1)
    }

    /**
     * Receives window insets for the wrapped CoordinatorLayout and passes them to child behaviors,
     * returning what the last behavior left.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val state = insets.state
        val layout = target as CoordinatorLayout
        var result = insets
        // Insets equal to the last ones seen skip all work, including requestLayout, and are
        // returned unchanged.
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            // A positive top inset turns on drawing of the status-bar background.
            val drawStatusBarBackground = insets.topInset() > 0
            layout.mDrawStatusBarBackground = drawStatusBarBackground
            // The layout skips drawing only when it has neither a status-bar background nor a
            // background of its own.
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
            if (!state.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    // Only children that fit system windows and have a behavior take part; the
                    // others leave result unchanged.
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).mBehavior
                    if (child.fitsSystemWindows && behavior != null) {
                        // Each behavior gets the insets left by the one before; once they are
                        // consumed, later children get none.
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.state.isConsumed()) {
                            break
                        }
                    }
                }
            }
            // A layout pass is requested whenever the insets changed, whether or not a behavior
            // consumed them.
            layout.requestLayout()
        }
        return result
    }

    /**
     * Applies one unsigned-integer element to parser state: track fields go to currentTrack behind
     * assertInTrackEntry, and cue entries behind assertInCues. Several version and algorithm ids
     * are checked against the values they accept and throw ParserException otherwise. Ids not
     * listed are ignored.
     */
    @Throws(ParserException::class)
    fun parseElement(elementId: Int, value: Long) {
        val parser = target as MkvParser
        // Ids 20529 and 20530 only check their value, as the branches at the end show; every other
        // id goes through the when.
        if (elementId != 20529) {
            if (elementId != 20530) {
                when (elementId) {
                    131 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.type = value.toInt()
                    }
                    136 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.flagDefault = value == 1L
                    }
                    155 -> {
                        // Time-valued elements here pass through scaleTimecodeToUs before being
                        // stored.
                        parser.blockDurationUs = parser.scaleTimecodeToUs(value)
                    }
                    159 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.channelCount = value.toInt()
                    }
                    176 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.width = value.toInt()
                    }
                    179 -> {
                        parser.assertInCues(elementId)
                        // Each cue time is appended here, and its cluster position is appended
                        // under id 241.
                        parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
                    }
                    186 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.height = value.toInt()
                    }
                    215 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.number = value.toInt()
                    }
                    231 -> {
                        parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)
                    }
                    238 -> {
                        parser.blockAdditionalId = value.toInt()
                    }
                    241 -> {
                        // Once the flag is set, later cluster positions are ignored until
                        // seenClusterPositionForCuePoint is cleared.
                        if (!parser.seenClusterPositionForCuePoint) {
                            parser.assertInCues(elementId)
                            parser.cueClusterPositions.add(value)
                            parser.seenClusterPositionForCuePoint = true
                        }
                    }
                    251 -> {
                        parser.blockHasReferenceBlock = true
                    }
                    16871 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.blockAddIdType = value.toInt()
                    }
                    16980 -> {
                        // This check and the four after it accept only the values or range shown
                        // and change no state.
                        if (value != 3L) {
                            throw ParserException.a(null, "ContentCompAlgo " + value + " not supported")
                        }
                    }
                    17029 -> {
                        if (value < 1L || value > 2L) {
                            throw ParserException.a(null, "DocTypeReadVersion $value not supported")
                        }
                    }
                    17143 -> {
                        if (value != 1L) {
                            throw ParserException.a(null, "EBMLReadVersion $value not supported")
                        }
                    }
                    18401 -> {
                        if (value != 5L) {
                            throw ParserException.a(null, "ContentEncAlgo $value not supported")
                        }
                    }
                    18408 -> {
                        if (value != 1L) {
                            throw ParserException.a(null, "AESSettingsCipherMode $value not supported")
                        }
                    }
                    21420 -> {
                        // Seek positions are made absolute by adding the segment content start;
                        // e.g. 4096 with a start of 52 gives 4148.
                        parser.seekEntryPosition = value + parser.segmentContentPosition
                    }
                    21432 -> {
                        val stereoMode = value.toInt()
                        parser.assertInTrackEntry(elementId)
                        // Stereo codes 0, 1, 3 and 15 map to 0, 2, 1 and 3; other codes leave
                        // stereoMode unchanged.
                        when (stereoMode) {
                            0 -> {
                                parser.currentTrack.stereoMode = 0
                            }
                            1 -> {
                                parser.currentTrack.stereoMode = 2
                            }
                            3 -> {
                                parser.currentTrack.stereoMode = 1
                            }
                            15 -> {
                                parser.currentTrack.stereoMode = 3
                            }
                        }
                    }
                    21680 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.displayWidth = value.toInt()
                    }
                    21682 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.displayUnit = value.toInt()
                    }
                    21690 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.displayHeight = value.toInt()
                    }
                    21930 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.flagForced = value == 1L
                    }
                    21938 -> {
                        parser.assertInTrackEntry(elementId)
                        val track = parser.currentTrack
                        // Any bits-per-channel value marks the track as having color info.
                        track.hasColorInfo = true
                        track.bitsPerChannel = value.toInt()
                    }
                    21998 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.maxBlockAdditionId = value.toInt()
                    }
                    22186 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.codecDelayNs = value
                    }
                    22203 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.seekPreRollNs = value
                    }
                    25188 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.audioBitDepth = value.toInt()
                    }
                    30114 -> {
                        // Stored on the parser rather than on the current track.
                        parser.discardPaddingNs = value
                    }
                    30321 -> {
                        parser.assertInTrackEntry(elementId)
                        val projectionType = value.toInt()
                        when (projectionType) {
                            0 -> {
                                parser.currentTrack.projectionType = 0
                            }
                            1 -> {
                                parser.currentTrack.projectionType = 1
                            }
                            2 -> {
                                parser.currentTrack.projectionType = 2
                            }
                            3 -> {
                                parser.currentTrack.projectionType = 3
                            }
                        }
                    }
                    2352003 -> {
                        parser.assertInTrackEntry(elementId)
                        parser.currentTrack.defaultSampleDurationNs = value.toInt()
                    }
                    2807729 -> {
                        parser.timecodeScale = value
                    }
                    else -> when (elementId) {
                        21945 -> {
                            parser.assertInTrackEntry(elementId)
                            when (value.toInt()) {
                                1 -> {
                                    // Color range codes 1 and 2 swap to 2 and 1; any other value
                                    // is ignored.
                                    parser.currentTrack.colorRange = 2
                                }
                                2 -> {
                                    parser.currentTrack.colorRange = 1
                                }
                            }
                        }
                        21946 -> {
                            parser.assertInTrackEntry(elementId)
                            // transferFromIso returns -1 for values it does not map, and the track
                            // then keeps its earlier transfer; unlike the color space branch, this
                            // one does not set hasColorInfo.
                            val colorTransfer = ColorInfoMapping.transferFromIso(value.toInt())
                            if (colorTransfer != -1) {
                                parser.currentTrack.colorTransfer = colorTransfer
                            }
                        }
                        21947 -> {
                            parser.assertInTrackEntry(elementId)
                            // hasColorInfo is set even when the color space value turns out to be
                            // unmapped.
                            parser.currentTrack.hasColorInfo = true
                            val colorSpace = ColorInfoMapping.spaceFromIso(value.toInt())
                            if (colorSpace != -1) {
                                parser.currentTrack.colorSpace = colorSpace
                            }
                        }
                        21948 -> {
                            parser.assertInTrackEntry(elementId)
                            parser.currentTrack.maxContentLuminance = value.toInt()
                        }
                        21949 -> {
                            parser.assertInTrackEntry(elementId)
                            parser.currentTrack.maxFrameAverageLuminance = value.toInt()
                        }
                    }
                }
            } else if (value != 1L) {
                // ContentEncodingScope must be 1.
                throw ParserException.a(null, "ContentEncodingScope $value not supported")
            }
        } else if (value != 0L) {
            // ContentEncodingOrder must be 0.
            throw ParserException.a(null, "ContentEncodingOrder $value not supported")
        }
    }

    /**
     * Clears the stored JWT while holding the repository mutex, so the write cannot interleave
     * with other holders of that lock; the call suspends until the lock is free.
     */
    suspend fun getJwtSuspend() {
        val repository = target as DefaultJwtRepository
        val mutex = repository.mutex
        mutex.lock()
        try {
            (repository.tokenConsumer as JwtStore).jwt = null
        } finally {
            // finally releases the lock even if the store write throws; unlock(null) matches
            // lock() called without an owner.
            mutex.unlock(null)
        }
    }

    /**
     * Sets usage 1 on the held builder and returns this for chaining; the target must be a
     * Builder.
     */
    fun setUsageAlarm(): TypedWrapper {
        (target as AudioAttributes.Builder).setUsage(1)
        return this
    }

    /**
     * Shifts the drawing origin by (dx, dy).
     */
    fun applyOffset(dx: Float, dy: Float) {
        (target as DrawingContext).transform().translate(dx, dy)
    }

    /**
     * Scales about pivot by moving the pivot to the origin, scaling, and moving it back; e.g.
     * pivot (50, 50) with scale 2 keeps that point fixed, while (60, 50) is drawn at (70, 50).
     */
    fun applyScaledOffset(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as DrawingContext).transform()
        transform.translate(OffsetBits.x(pivot), OffsetBits.y(pivot))
        transform.scale(scaleX, scaleY)
        transform.translate(-OffsetBits.x(pivot), -OffsetBits.y(pivot))
    }

    /**
     * Type 16 wrappers return their spring spec; any other type casts target to FloatSpec, and
     * index is not used either way.
     */
    override fun get(index: Int): FloatSpec = if (type == 16) target as SpringFloatSpec else target as FloatSpec
}
