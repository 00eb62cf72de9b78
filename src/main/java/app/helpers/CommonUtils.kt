/*
 * Top-level helpers with no shared state, each usable on its own: they fill maps and sets, write
 * Moshi values, run batches of checks, reset or adjust a Template, open URIs, mix numbers into
 * hashes and build strings. Several take a defaultsMask Int whose bits replace a passed argument
 * with a default. The launcher and media helpers cast their receiver interface to a concrete
 * implementation, so they only work when that implementation is behind the interface.
 */
package app.helpers

import com.squareup.moshi.JsonAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.squareup.moshi.JsonWriter
import android.content.Context
import android.net.Uri
import android.view.View
import bytes.ByteCollector
import bytes.Defaults
import bytes.Handle
import com.obnomex.component.urilauncher.DefaultUriLauncher
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.tornado.drawable.ServiceIconType
import app.view3.ControllerView
import app.dispatch.BaseMediaComponent
import app.player.control2.ControlState
import app.service.icon.ServiceIconLoader
import com.obnomex.component.urilauncher.UriLauncher
import layout.LayoutItem
import parsing.ByteParser
import parsing.ParseResult
import parsing.ReadMode
import app.player.events2.CallbackAdapter
import app.player.events2.LayoutMediaItem
import template.LongClickListener
import app.tornado2.Template
import urls.HttpUrls
import util.Checks
import log.Logger
import androidx.compose.runtime.Composer

/**
 * If keyA equals keyB, the second write wins and the map keeps only valueB; a null valueA is
 * stored as a null entry, not skipped.
 */
fun HashMap<String, Any?>.putTwoEntries(
    keyA: String, valueA: Int?, valueB: Int, keyB: String
) {
    this[keyA] = valueA
    this[keyB] = valueB
}

/**
 * Being a set, it collapses duplicate arguments: passing the same string four times adds one
 * element.
 */
fun HashSet<String>.addFourStrings(
    second: String,
    third: String,
    fourth: String,
    sixth: String,
) {
    this.add(second)
    this.add(third)
    this.add(fourth)
    this.add(sixth)
}

/**
 * The value is written first and the enclosing object is closed right after, so the writer must
 * already be inside an open object.
 */
fun writeBooleanValue(innerOpaqueResult: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter) {
    adapter.toJson(writer, innerOpaqueResult)
    writer.endObject()
}

/**
 * The name is written after the value, so it labels the next value the writer receives, not this
 * one.
 */
fun writeBooleanNamed(
    innerOpaqueResult: Boolean,
    adapter: JsonAdapter<Boolean>,
    writer: JsonWriter,
    hasInnerOpaqueResult: String
) {
    adapter.toJson(writer, innerOpaqueResult)
    writer.name(hasInnerOpaqueResult)
}

/**
 * Codes go to HttpUrls.checkCode in argument order, so whatever it does on a bad code happens at
 * the first such code.
 */
fun checkFiveCodes(
    first: Int,
    second: Int,
    third: Int,
    fourth: Int,
    fifth: Int
) {
    HttpUrls.checkCode(first);
    HttpUrls.checkCode(second);
    HttpUrls.checkCode(third);
    HttpUrls.checkCode(fourth);
    HttpUrls.checkCode(fifth)
}

fun Template.startWithTimeout(fallbackSystemCode: Int) {
    this.setProgress(fallbackSystemCode, 10_000, null, null)
}

// Bit 2 of the mask means the component argument takes its default (null).
fun LayoutMediaItem.loadMediaWithDefaults(
    actualRendererTag: Class<*>,
    embeddedExstateMc: BaseMediaComponent?,
    supportFragment: ControlState,
    defaultsMask: Int
) {
    // Example: a mask of 3 has bit 2 set, so showRenderer gets null; a mask of 1 passes
    // embeddedExstateMc through. The receiver must be a MediaPlayerImpl or the cast throws
    // ClassCastException.
    val component = if ((defaultsMask and 2) != 0) null else embeddedExstateMc
    (this as MediaPlayerImpl).showRenderer(actualRendererTag, component, null, supportFragment)
}

/**
 * Only codes 1 to 10 have names; any other code, 0 included, yields the four-letter string "null",
 * not a Kotlin null.
 */
fun jsonTokenName(token: Int): String = when (token) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

/**
 * Puts every slot back to empty: texts, images and actions to null, extras and tags to empty
 * collections. Progress is set to 0 of 100 before being hidden.
 */
fun Template.configureView() {
    this.setImage(null, null)
    this.setLogo(null, null)
    this.setIcon(null, null)
    this.setHeaderText(null)
    this.setTitleText(null)
    this.setExtraTitleText(null)
    this.setDetailsText(null)
    this.setDescriptionText(null)
    this.setCaptionText(null)
    this.setLabelText(null)
    this.setHighlightText(null)
    this.setPrimaryAction(null, null)
    this.setSecondaryAction(null, null)
    this.setTertiaryAction(null, null)
    this.setMenuAction(null, null)
    this.setProgress(0, 100, null, null)
    this.hideProgress()
    this.setBadge(null)
    this.setRating(null)
    this.setDuration(null)
    this.setStatusText(null)
    this.setInfoText(null)
    this.setFooterText(null)
    this.setSubtitleText(null)
    this.setOverlayText(null)
    this.setAccessibilityText(null)
    this.setClickAction(null)
    this.setBackground(null)
    this.setExtras(emptyMap())
    this.setTags(emptyList())
}



/**
 * The bytes are parsed with 0 and offset as bounds and a CallbackAdapter that feeds
 * collectedBytes; whatever the parser pushed there is wrapped in the returned ParseResult.
 */
fun ByteParser.readFromBytes(iterator: ByteArray, offset: Int): ParseResult {
    val defaultHandle: Handle = Defaults.handle
    val collectedBytes = ByteCollector()
    val byteView = CallbackAdapter(collectedBytes, 5)
    this.parse(iterator, 0, offset, ReadMode.DEFAULT, byteView)

    return ParseResult(collectedBytes.result())
}

/**
 * A null action turns long-click off and removes the listener; a non-null one is wrapped in a
 * LongClickListener and turns it on.
 */
fun Template.setLongClickAction(longClickAction: Function0<Any?>?) {
    val view: View = this.view
    view.isLongClickable = longClickAction != null
    view.setOnLongClickListener(longClickAction?.let { LongClickListener(it) })
}

// Bit 4 of the mask resets the icon id to 0; bit 8 turns the flag off.
fun ServiceIconLoader.getServiceIcon(serviceType: ServiceIconType, platform: String, iconId: Int, defaultsMask: Int): String? {
    // Example: a mask of 12 sets both bits, so buildIconName gets icon id 0 and false; a mask of 0
    // passes iconId and true.
    return buildIconName(
        serviceType,
        platform,
        if ((defaultsMask and 4) != 0) 0 else iconId,
        (defaultsMask and 8) == 0
    )
}

/**
 * The web-view flag is always false here; the receiver must be a DefaultUriLauncher or the cast
 * throws ClassCastException.
 */
fun UriLauncher.launchUri(context: Context, uri: Uri) {
    (this as DefaultUriLauncher).launchInWebView(context, uri, false)
}

fun UriLauncher.tryLaunchUri(
    context: Context,
    uri: Uri,
    defaultsMask: Int
): Boolean {
    // Bit 4 clears the flag: a mask of 4 gives false, a mask of 0 or 8 gives true.
    val allowWebViewLaunch = (defaultsMask and 4) == 0
    return (this as DefaultUriLauncher).openUri(context, uri, allowWebViewLaunch)
}

fun UriLauncher.launchUriWithFallback(context: Context, uri: Uri, defaultsMask: Int
) {
    val allowWebViewLaunch = (defaultsMask and 4) == 0
    val launcher = this as DefaultUriLauncher

    // When openUri returns false, the same URI goes to launchInWebView with the same flag, so a
    // mask with bit 4 set reaches the fallback with false too.
    if(!launcher.openUri(context, uri, allowWebViewLaunch)) {
        launcher.launchInWebView(context, uri, allowWebViewLaunch)
    }
}

/**
 * Int arithmetic wraps on overflow. Example: ndx 0.0f has bits 0, so buyerId 3 and j 31 give (0 +
 * 3) * 31 = 93.
 */
fun hashFloat(buyerId: Int, ndx: Float, j: Int
): Int = ((ndx.toBits() + buyerId) * j)

fun hashList(columnNames: Int, i: Int, columnTypes: List<*>): Int {
    // An empty list has hash code 1, so columnNames 2 and i 31 give (1 + 2) * 31 = 93; overflow
    // wraps.
    return ((columnTypes.hashCode() + columnNames) * i)
}

fun resolveWithScheduler(
    scheduler: Is.h_2?,
    builder: Retrofit.Builder,
    serviceInterface: Class<*>?,
): Any? {
    // The null check runs before the builder is touched, so a null scheduler leaves the builder
    // unchanged.
    if(scheduler == null) {
        throw NullPointerException("scheduler == null");
    }

    // The factory is added to the caller's own builder, so reusing that builder later keeps this
    // adapter.
    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(scheduler))
    return builder.build().create(serviceInterface)
}

/**
 * capacity only presizes the buffer, so the result equals messages; a negative capacity throws
 * NegativeArraySizeException.
 */
fun concatWithCapacity(capacity: Int, messages: String): String {
    return StringBuilder(capacity)
        .append(messages)
        .toString()
}

fun concatLong(innerOpaqueResult: Long, prefix: String): String {
    return StringBuilder(prefix).append(innerOpaqueResult).toString()
}

fun String.concatFloat(id: Float, s: String): String {
    return StringBuilder(this).append(id).append(s).toString()
}

fun String.concatObject(innerOpaqueResult: String, second: Any?): String {
    // second is appended before innerOpaqueResult, against the parameter order:
    // "a".concatObject("c", 1) gives "a1c".
    return StringBuilder(this).append(second).append(innerOpaqueResult).toString()
}


fun String.concatStrings(wroWroMessage: String, second: String, third: String): String {

    return this + wroWroMessage + second + third
}

fun StringBuilder.appendFloatChar(innerOpaqueResult: Float, c: Char): String {
    // The receiver itself grows, and its whole content is returned, not just the new part: a
    // builder holding "x=" with 1.5f and ';' yields "x=1.5;".
    this.append(innerOpaqueResult)
        .append(c)
    return this.toString()
}

fun StringBuilder.appendBooleanChar(innerOpaqueResult: Boolean, c: Char): String {
    this.append(innerOpaqueResult)
        .append(c)
    return this.toString()
}

fun buildIntSequence(value: Int, prefix: String, suffix: String): StringBuilder {

    // Returns the builder rather than a String so callers can keep appending.
    return StringBuilder(prefix).append(value).append(suffix)
}

fun String.buildStringSequence(
    second: String,
    third: String,
    fourth: String,
    wroVpcVpaidState: String,
): StringBuilder {
    return StringBuilder(this)
        .append(second)
        .append(third)
        .append(fourth)
        .append(wroVpcVpaidState)
}

fun String.singletonMap(value: String): Map<String, String> {
    // The receiver becomes the key: "k".singletonMap("v") maps "k" to "v".
    return mapOf(kotlin.Pair(this, value))
}

fun putIntEntries(firstValue: Int, mutablePreAdData: HashMap<String, Any?>, preAdExtractEvent: String, maxTime: Int, maxDuration: String) {
    // If both key strings are equal, maxTime overwrites firstValue under that key.
    mutablePreAdData[preAdExtractEvent] = firstValue
    mutablePreAdData[maxDuration] = maxTime
}

fun writeIntNamed(videoType: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, bodyObject: String) {
    // As in writeBooleanNamed, the name comes after the value and so labels the next one written.
    adapter.toJson(writer, videoType)
    writer.name(bodyObject)
}

fun checkFiveValues(
    wroVpcVpaidState: Int,
    wroVpcVpaidEventType: Int,
    seenStates: Int,
    j: Int,
    k: Int
) {
    Checks.checkValue(wroVpcVpaidState)
    Checks.checkValue(wroVpcVpaidEventType);
    Checks.checkValue(seenStates);
    Checks.checkValue(j);
    Checks.checkValue(k);
}

fun writeTwoInts(
    wroVpcVpaidState: Int,
    composer: Composer,
    i: Int,
    wroVpcVpaidEventType: LayoutItem
) {
    composer.updateRememberedValue(wroVpcVpaidState)
    composer.apply(i, wroVpcVpaidEventType)
}

fun logFormatted(wroDmpContentRepository: Int, prefix: String) {

    // No separator is added: prefix "n=" with 5 logs "n=5".
    Logger.log(prefix + wroDmpContentRepository)
}
