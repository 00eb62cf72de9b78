/*
 * Holds standalone helpers used across the app: code-point text range arithmetic, chapter lookup
 * by playback time, display and decoder capability probes, a key registry kept in two maps on
 * D7.a_2, okio stream adapters, coroutine resume and undelivered-element handling, and global Rx
 * error routing through the shared errorHandler field. Most of the body is Compose UI written
 * directly against Composer. Each such function starts a restart group, builds dirty bits from
 * changed, and skips when every parameter reads as unchanged. Otherwise it emits nodes through the
 * same create-or-reuse, set-policy, set-locals, set-hash, set-modifier sequence, and then
 * registers a restart lambda built from the same arguments. Text ranges are Longs:
 * expandRangeOverWhitespace and rangeBetweenRects read the start from the high 32 bits and the end
 * from the low 32 bits.
 */
package app.util3

import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.interaction.MutableInteractionSource
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.view.Display
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.media3.exoplayer.mediacodec.`MediaCodecUtil$DecoderQueryException`
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.layout.domain.core.model.player.Chapter
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.QueueOverflowException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.serialization.KSerializer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment

/**
 * Process-wide hook read once per call by onError. It is volatile so a handler installed on one
 * thread is seen by every thread that reports errors. While it is null, errors go straight to the
 * current thread's uncaught-exception handler.
 */
@Volatile
@JvmField
var errorHandler: wj.a_2<in Throwable>? = null

/**
 * Returns true only when display 0 reports HDR and lists Dolby Vision among its supported HDR
 * types. It returns false when the display service or the display is missing, when the display is
 * not HDR, or when the type list lacks Dolby Vision.
 */
fun supportsDolbyVision(context: Context): Boolean {
    // "display" is the string value of Context.DISPLAY_SERVICE. The cast to a nullable type means
    // a missing service gives false rather than a ClassCastException or a NullPointerException.
    val displayManager = context.getSystemService("display") as DisplayManager?
    val display: Display? = displayManager?.getDisplay(0)
    if (display != null && display.isHdr) {
        // Display.getHdrCapabilities is deprecated on newer API levels, so the warning is silenced
        // here and the older path is kept.
        @Suppress("DEPRECATION")
        val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
        // Linear scan that returns on the first match. An empty type array falls through to false.
        for (type in supportedHdrTypes) {
            if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
    }
    return false
}

/**
 * Runs the callback and folds any failure into a single UndeliveredElementException, so callers
 * can chain several calls and report once. On success the incoming exception is returned
 * untouched, and it may be null. The first failure creates a new exception. Later failures are
 * attached as suppressed to the exception passed in.
 */
fun callUndeliveredElementHandler(
    onUndeliveredElement: (Any?) -> Unit,
    element: Any?,
    undeliveredElementException: UndeliveredElementException?,
): UndeliveredElementException? {
    try {
        onUndeliveredElement(element)
        return undeliveredElementException
    } catch (e: Throwable) {
        // When the existing exception already has this throwable as its cause, this branch is
        // skipped. Control then falls to the new-exception path, which returns a fresh wrapper
        // instead of adding the throwable to itself as suppressed.
        if (undeliveredElementException != null && undeliveredElementException.cause !== e) {
            undeliveredElementException.addSuppressed(e)
            return undeliveredElementException
        }
        return UndeliveredElementException("Exception in undelivered element handler for $element", e)
    }
}

/**
 * handleCoroutineException is called only when the callback failed. On success nothing is passed on.
 */
fun callUndeliveredElement(onUndeliveredElement: (Any?) -> Unit, element: Any?, context: kotlin.coroutines.CoroutineContext) {
    // Passing null as the accumulator means an exception object exists only when the callback
    // threw, so ?.let reaches the context's handler at most once per call.
    callUndeliveredElementHandler(onUndeliveredElement, element, null)?.let { kotlinx.coroutines.handleCoroutineException(context, it) }
}

/**
 * Widens a selection over neighbouring spaces so that removing it leaves no doubled gap. The left
 * side grows when the code point before start is horizontal whitespace and the one at end is
 * whitespace or punctuation. Otherwise the right side grows under the mirrored test. Example on "a
 * b" with range 3..4: the code point before 3 is a space, and end equals the text length so it
 * reads as a newline. start then walks 3→2→1 and stops at 'a', giving 1..4.
 */
fun expandRangeOverWhitespace(range: Long, text: CharSequence): Long {
    var start = (range shr 32).toInt()
    var end = (range and 0xffffffffL).toInt()

    // Code point 10 is a newline. The text edges are treated as newlines, which pass isWhitespace
    // but fail isWhitespaceExceptNewline. An edge can therefore allow growth on the opposite side
    // but never triggers growth on its own side.
    var prevChar = if (start > 0) Character.codePointBefore(text, start) else 10
    var nextChar = 10
    if (end < text.length) {
        nextChar = Character.codePointAt(text, end)
    }

    if (isWhitespaceExceptNewline(prevChar) && (isWhitespace(nextChar) || isPunctuation(nextChar))) {
        while (true) {
            // Moves back by one code point per step; charCount keeps surrogate pairs whole. The
            // loop stops at index 0 or at the first code point that is not horizontal whitespace,
            // and start is left just after that code point.
            start -= Character.charCount(prevChar)
            if (start != 0) {
                prevChar = Character.codePointBefore(text, start)
                if (isWhitespaceExceptNewline(prevChar)) {
                    continue
                }
            }
            return Vv.h_2.f(start, end)
        }
    }
    // Reached only when the left side did not qualify. At most one side is ever widened per call.
    if (isWhitespaceExceptNewline(nextChar) && (isWhitespace(prevChar) || isPunctuation(prevChar))) {
        do {
            end += Character.charCount(nextChar)
            // Stops at the text end so codePointAt is never called past the last index.
            if (end == text.length) break
            nextChar = Character.codePointAt(text, end)
        } while (isWhitespaceExceptNewline(nextChar))
        return Vv.h_2.f(start, end)
    }
    // Neither side qualified, so the same Long is returned with no re-encoding.
    return range
}

/**
 * Grows outward from offset over every kind of whitespace, including newlines and no-break space,
 * and returns the run's bounds. Example on "ab  cd" at offset 3: start goes 3→2 and stops at 'b',
 * and end goes 3→4 and stops at 'c', giving 2..4. An offset inside a word gives offset..offset.
 */
fun whitespaceRangeAround(offset: Int, text: CharSequence): Long {
    var start = offset

    // find prev
    while (start > 0) {
        val cp: Int = Character.codePointBefore(text, start)
        if (!isWhitespace(cp)) {
            break
        }

        // Steps back by the code point's char count so a surrogate pair is skipped as one unit.
        start -= Character.charCount(cp)
    }

    // find next
    var end = offset
    while (end < text.length) {
        val cp: Int = Character.codePointAt(text, end)
        if (!isWhitespace(cp)) {
            break
        }

        end += Character.charCount(cp)
    }

    return Vv.h_2.f(start, end)
}

fun toOffset(point: PointF): Long {
    return Xu.m_2.e(point.x, point.y)
}

/**
 * Merges two collections without duplicates, keeping the first's items before the second's. The
 * result can be one of the arguments itself. An empty second returns the first, even when it is
 * null. A null first returns the second as passed. A first that is a LinkedHashSet is mutated in
 * place, so callers must not rely on it staying unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun mergeCollections(collection1: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
    when {
        collection.isEmpty() -> return collection1

        collection1 == null -> return collection

        // when the latest list is LinkedHashSet, it's fine for us to add all the items into it
        collection1 is LinkedHashSet<*> -> return (collection1 as LinkedHashSet<Any?>).apply { addAll(collection) }

        else -> return LinkedHashSet<Any?>(collection1).apply { addAll(collection) }
    }
}

/**
 * Returns the first chapter whose time span holds the position, or null if none does. When
 * chapters overlap, the earlier one in the list wins.
 */
fun findChapterAt(positionMs: Long, list: List<Chapter>): Chapter? {
    return list.firstOrNull { containsPosition(it, positionMs) }
}

/**
 * Same match rule as findChapterAt, but returns the list index, or -1 when no chapter holds the
 * position.
 */
fun indexOfChapterAt(positionMs: Long, list: List<Chapter>): Int {
    return list.indexOfFirst { containsPosition(it, positionMs) }
}

/**
 * Concatenates every group's entries in list order into a new list. Empty groups add nothing, and
 * an empty input gives an empty list.
 */
fun flattenNavigationGroups(list: List<NavigationGroup>): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    list.forEach { result.addAll(it.entries) }
    return result
}

/**
 * Chapter bounds are stored in whole seconds and converted to milliseconds before comparing. The
 * start is inclusive and the end exclusive. For a chapter spanning 10–20 s, 10000 and 19999 ms
 * match and 20000 does not. A chapter whose end is not after its start matches no position.
 */
fun containsPosition(chapter: Chapter, positionMs: Long): Boolean {
    val unit = TimeUnit.SECONDS
    val startMs = unit.toMillis(chapter.timeCodeStartInSeconds)
    val endMs = unit.toMillis(chapter.timeCodeEndInSeconds)
    return startMs <= positionMs && positionMs < endMs
}

/**
 * Returns the 53-bit significand of a finite double as a Long. For 1.0 the stored mantissa is 0
 * and the exponent is 0, so the result is 0x0010000000000000, which is 2^52. Zero and subnormal
 * values give getExponent -1023 and take the shift branch, so zero returns 0. NaN and infinities
 * fail the require with IllegalArgumentException.
 */
fun getSignificand(value: Double): Long {
    require(hasFiniteExponent(value)) { "not a normal value" }
    val exponent = Math.getExponent(value)
    val bits = java.lang.Double.doubleToRawLongBits(value)
    // Masks off the sign and the 11 exponent bits, leaving the 52 stored fraction bits.
    val mantissa = bits and 0x000fffffffffffffL
    return if (exponent == -1023) {
        // Subnormal, shift significand.
        mantissa shl 1
    } else {
        // Normal values carry an implicit leading 1 that is not stored, so bit 52 is set here to
        // restore it.
        mantissa or 0x0010000000000000L
    }
}

/**
 * Math.getExponent returns 1024 for NaN and both infinities and at most 1023 for everything else.
 * This is therefore false only for non-finite values and true for zero and subnormals too.
 */
fun hasFiniteExponent(value: Double): Boolean {
    return Math.getExponent(value) <= 1023
}

/**
 * Accepts exactly the seven Unicode punctuation categories. Symbols such as '+' or '$' fall in
 * symbol categories and are not punctuation here.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
            type == Character.DASH_PUNCTUATION.toInt() ||
            type == Character.END_PUNCTUATION.toInt() ||
            type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.OTHER_PUNCTUATION.toInt() ||
            type == Character.START_PUNCTUATION.toInt()
}

/**
 * Character.isWhitespace excludes the no-break space U+00A0, so it is added here. Other no-break
 * spaces are still not counted.
 */
fun isWhitespace(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 0x00A0
}

/**
 * Horizontal-whitespace test: drops line and paragraph separators and line feed from isWhitespace.
 * Tab and carriage return still pass.
 */
fun isWhitespaceExceptNewline(codePoint: Int): Boolean {
    return isWhitespace(codePoint) &&
            Character.getType(codePoint) != Character.PARAGRAPH_SEPARATOR.toInt() &&
            Character.getType(codePoint) != Character.LINE_SEPARATOR.toInt() &&
            codePoint != 0x000A
}

/**
 * Copies the list into a new Du.l_2 in order, dropping null items and the mu.o_2.b instance, which
 * is compared by identity. A non-null item that is not a mu.p_2 fails the cast with
 * ClassCastException.
 */
fun withoutEmptyEntries(list: ArrayList<*>): Du.l_2 {
    val result = Du.l_2()
    for (item in list) {
        val entry = item as mu.p_2?
        if (entry != null && entry !== mu.o_2.b) {
            result.add(item)
        }
    }
    return result
}

/**
 * Keys must be unique across both maps on D7.a_2: a key already present in either one throws
 * IllegalStateException. Only a key absent from both is stored, and it goes into the serializer
 * map b.
 */
fun registerSerializer(key: String, serializer: KSerializer<*>) {
    if (!D7.a_2.a.containsKey(key)) {
        val serializers = D7.a_2.b
        if (!serializers.containsKey(key)) {
            serializers.put(key, serializer)
            return
        }
    }
    throw IllegalStateException("The key $key is already registered")
}

/**
 * Mirror of registerSerializer. It checks the same two maps and stores into the class map a, so
 * one key can never name both a class and a serializer.
 */
fun registerClass(type: Class<*>, key: String) {
    val classes = D7.a_2.a
    if (classes.containsKey(key) || D7.a_2.b.containsKey(key)) {
        throw IllegalStateException("The key $key is already registered")
    }
    classes.put(key, type)
}

/**
 * Exposes the socket's input as an okio Source. Closing the Source goes through okio's socket
 * wrapper rather than through the caller.
 */
@Throws(IOException::class)
fun socketSource(socket: Socket): Source {
    return socket.source()
}

@Throws(IOException::class)
fun socketSink(socket: Socket): Sink {
    return socket.sink()
}

/**
 * The FileInputStream opens immediately, so a missing file throws FileNotFoundException here
 * rather than on first read. The caller owns the returned Source and must close it.
 */
fun fileSource(file: File): Source {
    return FileInputStream(file).source()
}

/**
 * append is false, so an existing file is truncated as soon as this is called, before anything is
 * written.
 */
fun fileSink(file: File): Sink {
    return FileOutputStream(file, false).sink()
}

/**
 * Closing the returned Source also closes the wrapped stream.
 */
fun inputStreamSource(stream: InputStream): Source {
    return stream.source()
}

/**
 * True only when the error has a cause and its message contains the text "getsockname failed". A
 * null message yields false.
 */
fun isAndroidGetsocknameError(error: AssertionError): Boolean {
    return error.cause != null && error.message?.contains("getsockname failed") ?: false
}

/**
 * Starts a coroutine in scope and returns a CompletableFuture created here. The future is passed
 * both to the coroutine's constructor and to Uu.a_2.t before the block starts. Start mode is
 * DEFAULT, so the block is scheduled at once rather than lazily.
 */
fun launchFuture(scope: kotlinx.coroutines.CoroutineScope, block: (Any?, Any?) -> Any?): CompletableFuture<Any?> {
    val start = kotlinx.coroutines.CoroutineStart.DEFAULT
    val context = Pu.x_2.b(scope, kotlin.coroutines.EmptyCoroutineContext)
    val future: CompletableFuture<Any?> = Uu.a_2.m()
    val coroutine = Uu.b(context, future)
    Uu.a_2.t(future, coroutine)
    coroutine.o0(start, coroutine, block)
    return future
}

/**
 * Always throws. Its return type is Unit rather than Nothing, so Kotlin does not treat a call to
 * it as ending the caller's flow. The same holds for the two functions below.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
}

/**
 * Shifts or trims a range after a deletion, with e as start, d as end and c(deleted) as the amount
 * subtracted. Overlap requires deleted-start before range-end and range-start before deleted-end.
 * For a range after the deletion, both ends drop by c(deleted). A range wholly before the deletion
 * is returned with the same bounds. Example: range 10..20 and deletion 15..25 overlap only the
 * tail, so end becomes 15.
 */
fun updateRangeAfterDelete(range: Long, deleted: Long): Long {
    var start = O0.i0_2.e(range)
    var end = O0.i0_2.d(range)

    if (O0.i0_2.e(deleted) < O0.i0_2.d(range) && O0.i0_2.e(range) < O0.i0_2.d(deleted)) {
        // When the deletion covers the whole range, it collapses to an empty range at the
        // deletion's start.
        if (O0.i0_2.e(deleted) <= O0.i0_2.e(range) && O0.i0_2.d(range) <= O0.i0_2.d(deleted)) {
            // the deletion covers the whole range
            start = O0.i0_2.e(deleted)
            end = start
        } else if (O0.i0_2.e(range) <= O0.i0_2.e(deleted) && O0.i0_2.d(deleted) <= O0.i0_2.d(range)) {
            // the deletion lies inside the range
            end -= O0.i0_2.c(deleted)
        } else {
            // Partial overlap. When the deletion starts after the range's start, it cuts the tail,
            // so end moves to the deletion start. Otherwise it cuts the head: start moves to the
            // deletion start and end drops by c(deleted). For range 10..20 and deletion 5..12,
            // start becomes 5 and end becomes 20 minus c(deleted).
            val deletedStart = O0.i0_2.e(deleted)
            if (start >= O0.i0_2.d(deleted) || deletedStart > start) {
                end = O0.i0_2.e(deleted)
            } else {
                start = O0.i0_2.e(deleted)
                end -= O0.i0_2.c(deleted)
            }
        }
    } else if (end > O0.i0_2.e(deleted)) {
        // the range lies after the deletion
        start -= O0.i0_2.c(deleted)
        end -= O0.i0_2.c(deleted)
    }

    return Vv.h_2.f(start, end)
}

fun createWithDefaults(source: T0.r_2): T0.v_2 {
    return T0.v_2(T0.p_2(source), null, null, null, null, 30, null)
}

/**
 * Returns 2 if the first AVC decoder that reports performance points has one covering G0.p0_2.d().
 * It returns 1 if that decoder has points but none covers it. It returns 0 if no decoder reports
 * points, if format.n is null, or if the decoder query throws. Decoders after the first one with
 * points are never examined.
 */
fun getAvcPerformancePointSupport(secure: Boolean): Int {
    try {
        val builder = r2.n_2()
        builder.m = r2.K_2.o("video/avc")
        val format = androidx.media3.common.b(builder)
        if (format.n != null) {
            // secure is forwarded to the decoder query, so secure and non-secure decoders are
            // probed in separate calls.
            val decoderInfos = M2.z_2.g(M2.t_2.g0, format, secure, false)
            for (index in 0 until decoderInfos.d) {
                if ((decoderInfos.get(index) as M2.s_2).d != null &&
                    (decoderInfos.get(index) as M2.s_2).d.videoCapabilities != null
                ) {
                    val performancePoints = (decoderInfos.get(index) as M2.s_2).d
                        .videoCapabilities.supportedPerformancePoints
                    // A null or empty point list does not decide anything; the loop moves on to
                    // the next decoder.
                    if (performancePoints != null && !performancePoints.isEmpty()) {
                        G0.p0_2.i()
                        val point = G0.p0_2.d()
                        for (pointIndex in 0 until performancePoints.size) {
                            // PerformancePoint.covers is true when this point's frame size and
                            // rate are at least those of the argument.
                            if (performancePoints[pointIndex].covers(point)) {
                                return 2
                            }
                        }
                        return 1
                    }
                }
            }
        }
    } catch (e: `MediaCodecUtil$DecoderQueryException`) {
    }
    return 0
}

// Line under the position, allowing the touch slop around it, or -1
fun lineAtPosition(layout: O0.l_2, position: Long, viewConfiguration: G0.C1_2?): Int {
    // Without a view configuration the slop is 0, so only exact hits count.
    val slop = if (viewConfiguration != null) viewConfiguration.g() else 0.0f
    val line = layout.c(m0.e_2.e(position))
    // The position's e coordinate must lie within the line's d..b bounds widened by slop on both
    // sides. Its d coordinate must lie between -slop and layout.d + slop. Anything outside gives
    // -1.
    if (!(m0.e_2.e(position) < layout.d(line) - slop) && !(m0.e_2.e(position) > layout.b(line) + slop) &&
        !(m0.e_2.d(position) < -slop) && !(m0.e_2.d(position) > layout.d + slop)
    ) {
        return line
    }
    return -1
}

/**
 * Converts a position into the layout's local space and returns layout.e for it, or -1 when there
 * are no coordinates or no line is hit. Before the lookup, one coordinate is replaced by the
 * midpoint of the line's d and b values. A touch accepted inside the slop margin is therefore
 * still looked up within that line.
 */
fun offsetAtPosition(layout: O0.l_2, position: Long, coordinates: D0.B_2?, viewConfiguration: G0.C1_2?): Int {
    if (coordinates != null) {
        val localPosition = coordinates.w(position)
        val line = lineAtPosition(layout, localPosition, viewConfiguration)
        if (line != -1) {
            val top = layout.d(line)
            return layout.e(m0.e_2.a((layout.b(line) + top) / 2.0f, 1, localPosition))
        }
    }
    return -1
}

/**
 * Returns the text range the multi-paragraph finds inside rect, after rect is offset by
 * coordinates.w(0L). If either the layout or the coordinates are absent, it returns O0.i0_2.c. The
 * state is read through d() and c() instead of the two state values rangeInRect uses.
 */
fun rangeInRectLegacy(state: L.w0_2, rect: m0.f_2, granularity: Int): Long {
    val layoutResult = state.d()
    val textLayout: O0.e0_2?
    val multiParagraph: O0.l_2?
    if (layoutResult != null) {
        textLayout = layoutResult.a
    } else {
        textLayout = null
    }
    multiParagraph = textLayout?.b
    val coordinates = state.c()
    if (multiParagraph != null && coordinates != null) {
        return multiParagraph.f(rect.i(coordinates.w(0L)), granularity, O0.b0_2.b)
    }
    return O0.i0_2.c
}

/**
 * Same result as rangeInRectLegacy, but the layout result and coordinates come from the state
 * values a and b. Those casts fail at runtime if either holds another type.
 */
fun rangeInRect(state: O.O_2, rect: m0.f_2, granularity: Int): Long {
    val layoutResult = state.a.getValue() as O0.e0_2?
    val multiParagraph: O0.l_2? = layoutResult?.b
    val coordinates = state.b.getValue() as D0.B_2?
    if (multiParagraph != null && coordinates != null) {
        return multiParagraph.f(rect.i(coordinates.w(0L)), granularity, O0.b0_2.b)
    }
    return O0.i0_2.c
}

fun invalidateLayoutNode(node: F0.A_2) {
    Vn.c_2.Q(node).B()
}

fun toLazyPagingItems(items: N3.c_2<*>, key: (Any?) -> Any?): androidx.paging.compose.a_2 {
    return androidx.paging.compose.a_2(items, key)
}

/**
 * Normalises an error and hands it to errorHandler, or to the thread's uncaught handler, and never
 * rethrows. Null becomes a NullPointerException. The seven listed types pass as is. Any other
 * error is wrapped in UndeliverableException.
 */
fun onError(error: Throwable?) {
    // Read once into a local so a concurrent change of errorHandler cannot swap the handler
    // between the null check and the call.
    val handler = errorHandler
    val reported: Throwable = if (error == null) {
        io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onError called with a null Throwable.")
    } else if (error !is OnErrorNotImplementedException && error !is MissingBackpressureException &&
        error !is QueueOverflowException && error !is IllegalStateException &&
        error !is NullPointerException && error !is IllegalArgumentException &&
        error !is CompositeException
    ) {
        UndeliverableException(error)
    } else {
        error
    }
    if (handler != null) {
        try {
            handler.accept(reported)
            return
        } catch (e: Throwable) {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
}

fun recordPackageLookup(tracker: Ft.c_2, from: Ft.a_2, scopeOwner: xt.J_2, name: bu.e_2) {
    val packageFqName = (scopeOwner as At.S_2).e.a.a
    name.b()
}

/**
 * Lays out items as a Row of equally weighted Columns, with both row and column spacing at 24 dp,
 * and draws each item with InfoItem. Each parameter owns a three-bit slot in changed, starting at
 * bit 1. When the caller left a slot at 0, the composer is asked, and 4 means different while 2
 * means same. OR-ing 0x180 fills the modifier slot so it never counts as changed.
 */
fun InfoColumns(style: Rl.m_2, items: List<*>, modifier: Modifier?, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(-1394162814)
    val applier = composer.applier
    val dirtyStyle = if ((changed and 6) == 0) (if (composer.changed(style)) 4 else 2) or changed else changed
    val dirty = (if ((changed and 0x30) == 0) dirtyStyle or (if (composer.changedInstance(items)) 32 else 16) else dirtyStyle) or 0x180
    val resultModifier: Modifier?
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        // spread the items over the columns, the first ones taking one more item each
        val columnCount = style.c
        // Example with 7 items and 3 columns: perColumn is 2 and remainder is 1, so the column
        // sizes are 3, 2, 2 and the sublists are 0..3, 3..5 and 5..7. With 2 items and 3 columns
        // the sizes are 1, 1, 0. A style.c of 0 throws ArithmeticException here.
        val perColumn = items.size / columnCount
        val remainder = items.size % columnCount
        val columns = ArrayList<List<*>>()
        var start = 0
        for (column in 0 until columnCount) {
            val size = (if (column < remainder) 1 else 0) + perColumn
            // A zero-size column still gets an empty list, so the Row always has exactly style.c
            // weighted children and the filled columns keep equal widths.
            columns.add(if (size > 0) items.subList(start, start + size) else emptyList<Any?>())
            start += size
        }
        resultModifier = Modifier
        val rowModifier = resultModifier.fillMaxWidth(1.0f)
        val spacing = 24f
        val rowArrangement = Arrangement.spacedBy(Dp(spacing))
        val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
        val rowHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = materializeModifier(composer, rowModifier)
        val rowConstructor = ComposeUiNode.Constructor
        // Nodes can only be emitted with an applier. invalidApplier is called when there is none,
        // ahead of the throw.
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        // While inserting, a new UI node is created. On later compositions the node already in the
        // slot table is reused and only its properties are updated.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val rowSetHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is passed on through app.helpers.M_2.w only on first insertion or
        // when the remembered hash differs, which avoids redundant updates.
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            app.helpers.M_2.w(rowHash, composer, rowHash, rowSetHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(1302858751)
        for (columnItems in columns) {
            // The weight is the constant 1.0, so this check always passes.
            if (!(1.0f > 0.0)) {
                val message = "invalid weight ${1.0f}; must be greater than zero"
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1.0 with fill set to true makes every column take an equal share of the row
            // width.
            val element = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            val columnArrangement = Arrangement.spacedBy(Dp(spacing))
            val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composer, element)
            val columnConstructor = ComposeUiNode.Constructor
            if (applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val columnSetHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                app.helpers.M_2.w(columnHash, composer, columnHash, columnSetHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-1679580460)
            for (item in columnItems) {
                // Items are cast to xm.g_2, and a mismatched list element throws
                // ClassCastException. Only the style slot of dirty is forwarded, so InfoItem knows
                // whether the style changed.
                InfoItem(style, item as xm.g_2, null, composer, dirty and 0xe)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    // A scope is returned only when this group can be restarted. The lambda stored in it
    // re-invokes the function with the same arguments and the original changed bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ck.e_2(style, items, resultModifier, changed))
    }
}

/**
 * Draws one entry as a full-width Column holding item.a styled with style.h over item.b styled
 * with style.g, both rendered through zk.n0_2.a. The skip test matches InfoColumns': 0x93 masks
 * bit 0 and the three slot low bits, and the slot for the modifier is forced to 0x180.
 */
fun InfoItem(style: Rl.m_2, item: xm.g_2, modifier: Modifier?, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(-1585647441)
    val dirtyStyle = if ((changed and 6) == 0) (if (composer.changed(style)) 4 else 2) or changed else changed
    val resultModifier: Modifier?
    if ((((if ((changed and 0x30) == 0) dirtyStyle or (if (composer.changed(item)) 32 else 16) else dirtyStyle) or 0x180) and 0x93) == 146 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val companion = Modifier
        val columnModifier = companion.fillMaxWidth(1.0f)
        val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, columnModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        zk.n0_2.a(item.a, style.h, null, composer, 0, 4)
        zk.n0_2.a(item.b, style.g, null, composer, 0, 4)
        composer.endNode()
        resultModifier = companion
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ck.e_2(style, item, resultModifier, changed, 5))
    }
}

/**
 * Resumes delegate with the task's outcome. When task.e finds an exception in the state, the
 * result is built from it through Np.a_2.p; otherwise task.g extracts a value. In undispatched
 * mode, the inner continuation is resumed on the current thread with its context updated through
 * Vu.x_2.c. That context is then restored through Vu.x_2.a.
 */
@Suppress("UNCHECKED_CAST")
fun resumeTask(task: Pu.k_2<*>, delegate: kotlin.coroutines.Continuation<Any?>, undispatched: Boolean) {
    // The state is read once through Pu.k_2.g and that snapshot feeds both the exception check and
    // the value extraction, so both see the same state.
    val state = Pu.k_2.g.get(task)
    val exception = task.e(state)
    val result: Any? = if (exception != null) {
        Np.a_2.p(exception)
    } else {
        task.g(state)
    }
    if (undispatched) {
        val dispatched = delegate as Vu.e_2<Any?>
        val continuation = dispatched.e
        val countOrElement = dispatched.g
        val context = continuation.context
        val oldValue = Vu.x_2.c(context, countOrElement)
        // Only when Vu.x_2.c returned something other than the Vu.x_2.a instance is a completion
        // object created. When it returns that instance, the completion stays null.
        val undispatchedCompletion = if (oldValue !== Vu.x_2.a) {
            Pu.x_2.c(continuation, context, oldValue)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } catch (e: Throwable) {
            // The context is restored before rethrowing, unless a completion exists and its p0()
            // is false. The same rule applies after a normal return below.
            if (undispatchedCompletion == null || undispatchedCompletion.p0()) {
                Vu.x_2.a(context, oldValue)
            }
            throw e
        }
        if (undispatchedCompletion != null && !undispatchedCompletion.p0()) {
            return
        }
        Vu.x_2.a(context, oldValue)
        return
    }
    // In dispatched mode the delegate's own resumeWith decides where the continuation runs.
    delegate.resumeWith(result)
}

@Suppress("UNCHECKED_CAST")
fun GridBlock(
    title: Title?,
    items: N3.c_2<*>,
    contentTemplateId: ContentTemplateId,
    blockTemplateId: BlockTemplateId,
    renderer: TemplateRenderer,
    map: Map<*, *>?,
    handler: cl.i,
    requestFocus: Boolean,
    modifier: Modifier?,
    style: Ik.i?,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?, Any?) -> Unit,
    onItemFocused: (Any?) -> Unit,
    onItemShown: ((Any?) -> Unit)?,
    onSeeAllClick: () -> Unit,
    outerComposer: Composer,
    changed: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(1929055182)
    // Unlike most functions here, these slots ignore the caller's bits and always ask the
    // composer. A title reads as changed whenever a different instance is passed.
    val dirtyTitle = changed or (if (composer.changedInstance(title)) 4 else 2)
    val dirtyItems = dirtyTitle or (if (composer.changedInstance(items)) 32 else 16)
    // 0x16000000 sets the modifier slot to 3 and the style slot to 1, so neither ever forces
    // recomposition. Their current values are resolved in the defaults block below.
    val dirty = dirtyItems or (if (composer.changed(contentTemplateId.ordinal)) 256 else 128) or
            (if (composer.changed(blockTemplateId.ordinal)) 2048 else 1024) or
            (if (composer.changed(renderer)) 16384 else 8192) or (if (composer.changedInstance(map)) 131072 else 65536) or
            (if (composer.changed(handler)) 1048576 else 524288) or
            (if (composer.changed(requestFocus)) 8388608 else 4194304) or 0x16000000
    // Second dirty word for the callbacks. 0xc00 fixes the onItemShown slot, and the other four
    // callback slots are compared by instance.
    val dirty1 = (if (!composer.changedInstance(onItemClick)) 2 else 4) or (if (composer.changedInstance(onItemAction)) 32 else 16) or
            (if (composer.changedInstance(onItemFocused)) 256 else 128) or 0xc00 or
            (if (composer.changedInstance(onSeeAllClick)) 16384 else 8192)
    val resultModifier: Modifier?
    val resultStyle: Ik.i?
    val resultOnItemShown: ((Any?) -> Unit)?
    if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
        resultStyle = style
        resultOnItemShown = onItemShown
    } else {
        composer.startDefaults()
        val dirtyDefaults: Int
        // Bit 0 of changed together with valid defaults means the caller's modifier, style and
        // onItemShown are used as passed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // 0x8fffffff clears bits 28 to 30, which is the style slot, so the forwarded flags do
            // not claim to know about the style.
            dirtyDefaults = dirty and 0x8fffffff.toInt()
            resultModifier = modifier
            resultStyle = style
            resultOnItemShown = onItemShown
        } else {
            (composer.consume(hm.a_2.a) as rn.a_2).a.a
            composer.startReplaceGroup(-1454316765)
            val styleProvider = Vm.a_2(0)
            composer.endReplaceGroup()
            resultStyle = Xu.c_2.K(styleProvider, composer, 0, 1) as Ik.i
            dirtyDefaults = dirty and 0x8fffffff.toInt()
            // The Hu.h_2(2) callback is created only on first composition and then reused, so
            // downstream comparisons see the same instance on every recomposition.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = Hu.h_2(2)
                composer.updateRememberedValue(remembered)
            }
            resultOnItemShown = remembered as (Any?) -> Unit
            resultModifier = Modifier
        }
        composer.endDefaults()
        val currentStyle = resultStyle!!
        val columnModifier = resultModifier.padding(currentStyle.e.a.a)
        val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, columnModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val showSeeAll: Boolean
        // The "see all" header entry appears when the item count from items.b() exceeds the count
        // the style gives for this content template. With a limit of 8, 9 items shows it and 8
        // does not.
        if (items.b() > (Xu.c_2.K(currentStyle.a.b(contentTemplateId, composer), composer, 0, 1) as Number).toInt()) {
            showSeeAll = true
        } else {
            showSeeAll = false
        }
        if (title == null) {
            composer.startReplaceGroup(729494036)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(729494037)
            com.obnomex.tornado.compose.block.header.a_2.a(
                title, currentStyle.d, showSeeAll, null, onSeeAllClick, composer,
                (dirtyDefaults and 0xe) or (dirty1 and 0xe000), 8,
            )
            composer.endReplaceGroup()
        }
        // The items and template-id slots move down one position because GridBlockContent has no
        // title. From renderer onward the slots keep their place, because showSeeAll fills the
        // freed slot. OR-ing 8 sets the top bit of the items slot, which makes GridBlockContent
        // compare items by instance.
        val shifted = dirtyDefaults shr 3
        GridBlockContent(
            items, contentTemplateId, blockTemplateId, showSeeAll, renderer, map, handler, requestFocus, null,
            currentStyle, onItemClick, onItemAction, onItemFocused, resultOnItemShown, onSeeAllClick, composer,
            (shifted and 0x380) or ((shifted and 0xe) or 8 or (shifted and 0x70)) or (dirtyDefaults and 0xe000) or
                    (dirtyDefaults and 0x70000) or (dirtyDefaults and 0x380000) or (dirtyDefaults and 0x1c00000),
            dirty1 and 0xfffe,
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ik.a_2(
            title, items, contentTemplateId, blockTemplateId, renderer, map, handler, requestFocus, resultModifier,
            resultStyle, onItemClick, onItemAction, onItemFocused, resultOnItemShown, onSeeAllClick, changed,
        ))
    }
}

/**
 * Shows dialogState.a through Xu.m_2.c with e1.A_2 built from dialogState.c, which is passed
 * twice, and false. Style, state, modifier and content are captured in a remembered composable
 * lambda. Bit 8 of defaults marks content as defaulted, and content then becomes null.
 */
@Suppress("UNCHECKED_CAST")
fun StyledDialog(
    dialogState: Sl.i,
    modifier: Modifier?,
    style: Sl.j_2?,
    content: ((Any?, Any?) -> Unit)?,
    outerComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(1739566737)
    val dirtyState = (if (composer.changed(dialogState)) 4 else 2) or changed
    // 0xb0 fixes the modifier slot at 0x30 and marks the style slot as unchanged at 0x80, so only
    // dialogState and content can trigger recomposition.
    var dirty = dirtyState or 0xb0
    val defaultContent = defaults and 8
    if (defaultContent != 0) {
        // With content defaulted, 0xc00 also fixes its slot, so the composer never compares
        // content.
        dirty = dirtyState or 0xcb0
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    val resultModifier: Modifier?
    val resultStyle: Sl.j_2?
    val resultContent: ((Any?, Any?) -> Unit)?
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
        resultStyle = style
        resultContent = content
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resultModifier = modifier
            resultStyle = style
            resultContent = content
        } else {
            (composer.consume(hm.a_2.a) as rn.a_2).d.n
            composer.startReplaceGroup(2120434650)
            val styleProvider = Zm.e_2(12)
            composer.endReplaceGroup()
            resultStyle = Xu.c_2.K(styleProvider, composer, 0, 1) as Sl.j_2
            resultModifier = Modifier
            if (defaultContent != 0) {
                resultContent = null
            } else {
                resultContent = content
            }
        }
        composer.endDefaults()
        val dismissible = dialogState.c
        Xu.m_2.c(
            dialogState.a, e1.A_2(dismissible, dismissible, false),
            rememberComposableLambda(-1946570342, true, Sl.a_2(resultStyle, dialogState, resultModifier, resultContent), composer, 54),
            composer, 384,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Sl.b(dialogState, resultModifier, resultStyle, resultContent, changed, defaults, 0))
    }
}

/**
 * Hands style.a, the full-width modifier and one composable lambda holding onClick, all fourteen
 * slots and a remembered interaction source to q4.a_2.j. Ol.a_2 takes the slots in its own order:
 * slot1, slot7, slot2, slot3, slot5, slot6, slot4, slot8 and so on. When a slot is added or moved,
 * the argument list must follow that order rather than this function's.
 */
fun SlotScaffold(
    onClick: () -> Unit,
    slot1: ComposableLambda,
    slot2: ComposableLambda,
    slot3: (Any?, Any?) -> Unit,
    slot4: ComposableLambda,
    slot5: (Any?, Any?) -> Unit,
    slot6: (Any?, Any?) -> Unit,
    slot7: ComposableLambda,
    slot8: ComposableLambda,
    slot9: ComposableLambda,
    slot10: ComposableLambda,
    slot11: ComposableLambda,
    slot12: (Any?, Any?) -> Unit,
    slot13: (Any?, Any?) -> Unit,
    slot14: (Any?, Any?) -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    style: Pl.a_2,
    outerComposer: Composer,
    changed: Int,
    changed1: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(-461945215)
    // Fifteen parameters fill the first word's ten three-bit slots, and the rest spill into dirty1
    // from slot10 on. Each slot is computed only when the caller left it at zero.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot1)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot2)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot3)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot4)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot5)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot6)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot7)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot8)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot9)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(slot10)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(slot11)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(slot12)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(slot13)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(slot14)) 16384 else 8192)
    }
    // 0x180000 fixes the interaction-source slot, so a caller-supplied source never causes
    // recomposition by itself.
    val dirtyModifier = (if ((changed1 and 0x30000) == 0) dirty1 or (if (composer.changed(modifier)) 131072 else 65536) else dirty1) or 0x180000
    val dirtyStyle = if ((changed1 and 0xc00000) == 0) dirtyModifier or (if (composer.changed(style)) 8388608 else 4194304) else dirtyModifier
    val resultInteractionSource: MutableInteractionSource?
    if ((dirty and 0x12492493) == 306783378 && (dirtyStyle and 0x492493) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
        resultInteractionSource = interactionSource
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resultInteractionSource = interactionSource
        } else {
            val remembered = composer.rememberedValue()
            // An interaction source already remembered in this slot is reused. Otherwise y.i.d
            // supplies one for this composition.
            resultInteractionSource = (if (remembered === Composer.Empty) y.i.d(composer) else remembered) as MutableInteractionSource
        }
        composer.endDefaults()
        q4.a_2.j(
            style.a, modifier.fillMaxWidth(1.0f),
            rememberComposableLambda(-1003092045, true, Ol.a_2(
                    style, resultInteractionSource, onClick, slot1, slot7, slot2, slot3, slot5, slot6, slot4, slot8,
                    slot9, slot10, slot11, slot14, slot12, slot13,
                ), composer, 54),
            composer, 384, 0,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ol.b(
            onClick, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10, slot11, slot12, slot13,
            slot14, modifier, resultInteractionSource, style, changed, changed1,
        ))
    }
}

/**
 * Works like GridBlock but renders CarouselBlockContent. It also resolves a list state, defaulted
 * through F.M_2.a, and computes showSeeAll only when a title exists. onSeeAllClick reaches only
 * the header. Bit 0x4000 of defaults marks onItemShown as defaulted.
 */
@Suppress("UNCHECKED_CAST")
fun CarouselBlock(
    title: Title?,
    items: N3.c_2<*>,
    contentTemplateId: ContentTemplateId,
    blockTemplateId: BlockTemplateId,
    renderer: TemplateRenderer,
    map: Map<*, *>?,
    handler: cl.i,
    requestFocus: Boolean,
    modifier: Modifier?,
    style: Lk.h_2?,
    listState: F.C_2?,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?, Any?) -> Unit,
    onItemFocused: (Any?) -> Unit,
    onItemShown: ((Any?) -> Unit)?,
    onSeeAllClick: () -> Unit,
    outerComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(1251145891)
    val dirtyItems = (if (composer.changedInstance(title)) 4 else 2) or changed or (if (composer.changedInstance(items)) 32 else 16)
    val dirtyRenderer = (if ((changed and 0x180) == 0) dirtyItems or (if (composer.changed(contentTemplateId.ordinal)) 256 else 128) else dirtyItems) or
            (if (composer.changed(blockTemplateId.ordinal)) 2048 else 1024) or (if (composer.changed(renderer)) 16384 else 8192)
    val dirty = dirtyRenderer or (if (composer.changedInstance(map)) 131072 else 65536) or (if (composer.changed(handler)) 1048576 else 524288) or
            (if (composer.changed(requestFocus)) 8388608 else 4194304) or 0x16000000
    // The leading 2 marks the listState slot unchanged. The following slots cover onItemClick,
    // onItemAction and onItemFocused, and are compared by instance.
    val dirty1Base = 2 or (if (composer.changedInstance(onItemClick)) 32 else 16) or (if (composer.changedInstance(onItemAction)) 256 else 128) or
            (if (composer.changedInstance(onItemFocused)) 2048 else 1024)
    val defaultOnItemShown = defaults and 0x4000
    // A defaulted onItemShown gets slot value 0x6000 and is never compared. Otherwise it is
    // compared by instance.
    val dirty1 = (if (defaultOnItemShown != 0) dirty1Base or 0x6000 else dirty1Base or (if (!composer.changedInstance(onItemShown)) 8192 else 16384)) or
            (if (composer.changedInstance(onSeeAllClick)) 131072 else 65536)
    val resultModifier: Modifier?
    val resultStyle: Lk.h_2?
    val resultListState: F.C_2?
    val resultOnItemShown: ((Any?) -> Unit)?
    if ((dirty and 0x12492493) == 306783378 && (0x12493 and dirty1) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
        resultStyle = style
        resultListState = listState
        resultOnItemShown = onItemShown
    } else {
        composer.startDefaults()
        val dirtyDefaults: Int
        val dirty1Defaults: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resultStyle = style
            resultListState = listState
            resultOnItemShown = onItemShown
            dirtyDefaults = dirty and 0x8fffffff.toInt()
            // ~0xe clears the listState slot, because its value may be replaced in the defaults
            // block.
            dirty1Defaults = dirty1 and 0xe.inv()
            resultModifier = modifier
        } else {
            (composer.consume(hm.a_2.a) as rn.a_2).a.e
            composer.startReplaceGroup(-1544920109)
            val styleProvider = Vm.a_2(3)
            composer.endReplaceGroup()
            resultStyle = Xu.c_2.K(styleProvider, composer, 0, 1) as Lk.h_2
            dirtyDefaults = dirty and 0x8fffffff.toInt()
            resultListState = F.M_2.a(composer)
            dirty1Defaults = dirty1 and 0xe.inv()
            if (defaultOnItemShown != 0) {
                // The Hu.h_2(10) default callback is created on first composition only and reused
                // afterwards.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = Hu.h_2(10)
                    composer.updateRememberedValue(remembered)
                }
                resultOnItemShown = remembered as (Any?) -> Unit
            } else {
                resultOnItemShown = onItemShown
            }
            resultModifier = Modifier
        }
        composer.endDefaults()
        val currentStyle = resultStyle!!
        val columnModifier = resultModifier.padding(currentStyle.e.a.a)
        val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, columnModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        if (title == null) {
            composer.startReplaceGroup(-1079558726)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1079558725)
            val showSeeAll = items.b() > (Xu.c_2.K(currentStyle.a.b(contentTemplateId, composer), composer, 0, 1) as Number).toInt()
            com.obnomex.tornado.compose.block.header.a_2.a(
                title, currentStyle.d, showSeeAll, null, onSeeAllClick, composer,
                (dirtyDefaults and 0xe) or ((dirty1Defaults shr 3) and 0xe000), 8,
            )
            composer.endReplaceGroup()
        }
        // Every first-word slot moves down one position because CarouselBlockContent has no title
        // parameter. OR-ing 8 again makes items compare by instance downstream.
        val shifted = dirtyDefaults shr 3
        CarouselBlockContent(
            items, contentTemplateId, blockTemplateId, renderer, map, handler, requestFocus, null, currentStyle,
            resultListState, onItemClick, onItemAction, onItemFocused, resultOnItemShown, composer,
            (shifted and 0x380000) or
                    ((shifted and 0xe) or 8 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                            (shifted and 0xe000) or (0x70000 and shifted)),
            (dirty1Defaults shr 3) and 0x1ffe,
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Lk.b(
            title, items, contentTemplateId, blockTemplateId, renderer, map, handler, requestFocus, resultModifier,
            resultStyle, resultListState, onItemClick, onItemAction, onItemFocused, resultOnItemShown, onSeeAllClick,
            changed, defaults,
        ))
    }
}

@Suppress("UNCHECKED_CAST")
fun ViewText(content: String, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(2030918738)
    // 0xb keeps bit 0, the content slot's low bit and its top bit. A result of 2 means the content
    // is unchanged and not forced.
    if ((((if (composer.changed(content)) 4 else 2) or changed) and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val factory = Uq.f_2.m
        composer.startReplaceableGroup(184847994)
        val contentChanged = composer.changed(content)
        var update = composer.rememberedValue()
        // The update callback is rebuilt with J3.q_2 whenever content differs. A changed string
        // therefore yields a new callback instance for androidx.compose.ui.viewinterop.a_2.a.
        if (contentChanged || update === Composer.Empty) {
            update = J3.q_2(content, 2)
            composer.updateRememberedValue(update)
        }
        val onUpdate = update as (Any?) -> Unit
        composer.endReplaceGroup()
        androidx.compose.ui.viewinterop.a_2.a(factory, null, onUpdate, composer, 6, 2)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(B.d1_2(content, changed, 16))
    }
}

/**
 * Splits the items between a lazy grid holding whole rows and a separate last row holding the
 * leftover items. It adds a spacer between them, an optional "see all" button, and an effect tied
 * to focus. The column count comes from the style for this content template.
 */
@Suppress("UNCHECKED_CAST")
fun GridBlockContent(
    items: N3.c_2<*>,
    contentTemplateId: ContentTemplateId,
    blockTemplateId: BlockTemplateId,
    showSeeAll: Boolean,
    renderer: TemplateRenderer,
    map: Map<*, *>?,
    handler: cl.i,
    requestFocus: Boolean,
    modifier: Modifier?,
    style: Ik.i,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?, Any?) -> Unit,
    onItemFocused: (Any?) -> Unit,
    onItemShown: ((Any?) -> Unit)?,
    onSeeAllClick: () -> Unit,
    outerComposer: Composer,
    changed: Int,
    changed1: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(949897252)
    // Bit 8 of the items slot chooses between an equality comparison and an instance comparison.
    // GridBlock sets it, so items passed from there are compared by instance.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(contentTemplateId.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(blockTemplateId.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(showSeeAll)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((0x8000 and changed) == 0) composer.changed(renderer) else composer.changedInstance(renderer)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(map)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(handler)) 1048576 else 524288)
    }
    // 0x6000000 fixes the modifier slot, so a changed modifier alone never triggers recomposition.
    val dirtyFocus = (if ((changed and 0xc00000) == 0) dirty or (if (composer.changed(requestFocus)) 8388608 else 4194304) else dirty) or 0x6000000
    val dirtyStyle = if ((changed and 0x30000000) == 0) dirtyFocus or (if (composer.changed(style)) 536870912 else 268435456) else dirtyFocus
    var dirty1 = if ((changed1 and 6) == 0) (if (composer.changedInstance(onItemClick)) 4 else 2) or changed1 else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (!composer.changedInstance(onItemAction)) 16 else 32)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onItemFocused)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onItemShown)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onSeeAllClick)) 16384 else 8192)
    }
    val resultModifier: Modifier?
    if ((dirtyStyle and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        composer.startDefaults()
        val companion = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            resultModifier = companion
        }
        composer.endDefaults()
        val columnCountProvider = style.a
        val spacing = style.b
        val padding = style.c
        val columnCount = (Xu.c_2.K(columnCountProvider.b(contentTemplateId, composer), composer, 0, 1) as Number).toInt()
        val rememberedFocusRequester = composer.rememberedValue()
        val empty = Composer.Empty
        val focusRequester = (if (rememberedFocusRequester === empty) L.m0_2.a(composer) else rememberedFocusRequester) as FocusRequester
        var rememberedFocus = composer.rememberedValue()
        if (rememberedFocus === empty) {
            // The hasFocus flag starts false and is created once. The grid item lambda and the
            // focus effect below share this same state object.
            rememberedFocus = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedFocus)
        }
        val hasFocus = rememberedFocus as MutableState<Boolean>
        // items filling whole rows go to the grid, the rest to a last row below it
        val fullRowsCount = items.b() - items.b() % columnCount
        val remainder = items.b() - fullRowsCount
        val alignment = Alignment.CenterHorizontally
        val policy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, resultModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // gridItems is built from items.c() and fullRowsCount, so the leftover items are not part
        // of the grid's list.
        val gridItems = Ts.J_2.j0(Ts.J_2.G(Ts.J_2.o0(items.c())), fullRowsCount)
        val horizontalArrangement = Arrangement.spacedBy(Dp(spacing))
        val verticalArrangement = Arrangement.spacedBy(Dp(spacing))
        var rememberedKey = composer.rememberedValue()
        if (rememberedKey === empty) {
            // The Hu.h_2(3) key function is remembered once, so toLazyPagingItems receives the
            // same instance on every recomposition.
            rememberedKey = Hu.h_2(3)
            composer.updateRememberedValue(rememberedKey)
        }
        val lazyItems = toLazyPagingItems(items, rememberedKey as (Any?) -> Any?)
        val layoutDirection = LocalLayoutDirection
        // Start and end padding are resolved against the current layout direction, so
        // right-to-left layouts swap them.
        val start = padding.calculateStartPadding(composer.consume(layoutDirection) as LayoutDirection)
        val end = padding.calculateEndPadding(composer.consume(layoutDirection) as LayoutDirection)
        val top = padding.c()
        val bottom: Float
        // Bottom padding is dropped when a leftover row follows. The spacer of spacing height then
        // sits between grid and row instead.
        if (remainder == 0) {
            bottom = padding.a()
        } else {
            bottom = 0f
        }
        Vn.c_2.c(
            gridItems, lazyItems, columnCount, horizontalArrangement, verticalArrangement,
            PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)), null, null,
            rememberComposableLambda(-60608739, true, Ik.b(
                    renderer, contentTemplateId, blockTemplateId, map, handler, onItemClick, onItemAction,
                    onItemFocused, onItemShown, requestFocus, focusRequester, hasFocus, 0,
                ), composer, 54),
            composer, 100663296, 192,
        )
        if (remainder > 0) {
            composer.startReplaceGroup(146965803)
            E.e_2.b(composer, companion.height(Dp(spacing)))
            // Style, column count, remainder, items and fullRowsCount are all captured so the
            // extra row can locate the leftover items after the grid's share.
            E.e_2.a(
                null, null,
                rememberComposableLambda(-1469237987, true, Ik.c_2(
                        style, columnCount, remainder, items, fullRowsCount, renderer, contentTemplateId,
                        blockTemplateId, map, handler, onItemClick, onItemAction, onItemFocused, onItemShown,
                    ), composer, 54),
                composer, 3072, 7,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(139527508)
            composer.endReplaceGroup()
        }
        if (showSeeAll) {
            composer.startReplaceGroup(149447849)
            val buttonModifier = companion.padding(style.f)
            // The shift by 9 moves the onSeeAllClick slot to the slot of the button's click
            // argument.
            bl.e_2.a(
                stringResource(2132017296, composer), onSeeAllClick, buttonModifier, null, null, null, false, null, null,
                composer, (dirty1 shr 9) and 0x70, 0, 2040,
            )
        } else {
            composer.startReplaceGroup(139527508)
        }
        composer.endReplaceGroup()
        val focused = hasFocus.getValue() as Boolean
        // The focus effect is rebuilt when the requestFocus slot reads as different, which is the
        // value 8388608 in its bits.
        val focusChanged = (dirtyStyle and 0x1c00000) == 8388608
        var effect = composer.rememberedValue()
        if (focusChanged || effect === empty) {
            effect = Ik.g_2(requestFocus, focusRequester, hasFocus, null)
            composer.updateRememberedValue(effect)
        }
        // T.Q_2.d receives the effect block with the current hasFocus value as key, so a change of
        // that value produces a new key.
        T.Q_2.d(composer, effect as (Any?, Any?) -> Any?, focused)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ik.d_2(
            items, contentTemplateId, blockTemplateId, showSeeAll, renderer, map, handler, requestFocus,
            resultModifier, style, onItemClick, onItemAction, onItemFocused, onItemShown, onSeeAllClick, changed,
            changed1,
        ))
    }
}

/**
 * Remembers a focus requester and a hasFocus flag that starts false. Everything else is delegated
 * to one composable lambda passed to E.e_2.a, which captures the style, the list state, the
 * modifier, the items and every callback.
 */
@Suppress("UNCHECKED_CAST")
fun CarouselBlockContent(
    items: N3.c_2<*>,
    contentTemplateId: ContentTemplateId,
    blockTemplateId: BlockTemplateId,
    renderer: TemplateRenderer,
    map: Map<*, *>?,
    handler: cl.i,
    requestFocus: Boolean,
    modifier: Modifier?,
    style: Lk.h_2,
    listState: F.C_2?,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?, Any?) -> Unit,
    onItemFocused: (Any?) -> Unit,
    onItemShown: ((Any?) -> Unit)?,
    outerComposer: Composer,
    changed: Int,
    changed1: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(1577677169)
    // As in GridBlockContent, bit 8 of the items slot switches the comparison to instance
    // identity. CarouselBlock always sets it.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(contentTemplateId.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(blockTemplateId.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.changed(renderer) else composer.changedInstance(renderer)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(map)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(handler)) 131072 else 65536)
    }
    // 0xc00000 fixes the modifier slot. Style and list state are compared only when the caller
    // left their slots empty.
    var dirtyStyle = (if ((changed and 0x180000) == 0) dirty or (if (composer.changed(requestFocus)) 1048576 else 524288) else dirty) or 0xc00000
    if ((changed and 0x6000000) == 0) {
        dirtyStyle = dirtyStyle or (if (composer.changed(style)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirtyStyle = dirtyStyle or (if (composer.changed(listState)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onItemClick)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onItemAction)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onItemFocused)) 256 else 128)
    }
    val dirtyShown = if ((changed1 and 0xc00) == 0) dirty1 or (if (!composer.changedInstance(onItemShown)) 1024 else 2048) else dirty1
    val resultModifier: Modifier?
    if ((dirtyStyle and 0x12492493) == 306783378 && (dirtyShown and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        composer.startDefaults()
        val currentModifier: Modifier?
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            currentModifier = Modifier
        }
        composer.endDefaults()
        val rememberedFocusRequester = composer.rememberedValue()
        val empty = Composer.Empty
        val focusRequester = (if (rememberedFocusRequester === empty) L.m0_2.a(composer) else rememberedFocusRequester) as FocusRequester
        var rememberedFocus = composer.rememberedValue()
        if (rememberedFocus === empty) {
            rememberedFocus = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedFocus)
        }
        val hasFocus = rememberedFocus as MutableState<Boolean>
        resultModifier = currentModifier
        E.e_2.a(
            null, null,
            rememberComposableLambda(818960347, true, Lk.c_2(
                    style, contentTemplateId, listState, currentModifier, items, renderer, blockTemplateId, map,
                    handler, onItemClick, onItemAction, onItemFocused, onItemShown, requestFocus, focusRequester,
                    hasFocus,
                ), composer, 54),
            composer, 3072, 7,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Lk.d_2(
            items, contentTemplateId, blockTemplateId, renderer, map, handler, requestFocus, resultModifier, style,
            listState, onItemClick, onItemAction, onItemFocused, onItemShown, changed, changed1,
        ))
    }
}

/**
 * Emits a full-size Column holding the title and a weighted gap. Below them sits an inner Column,
 * spaced 16 dp, with one button per item. The first button gets firstMenuItemFocusRequester. Bit
 * 0x40 of defaults marks enabled as defaulted, and it then reads as true. An effect keyed on the
 * item count receives the items and the focus requester.
 */
@Suppress("UNCHECKED_CAST")
fun SelectionMenu(
    title: String,
    items: kotlinx.collections.immutable.ImmutableList<*>,
    selectedIndex: Int,
    onItemSelect: (Any?) -> Unit,
    firstMenuItemFocusRequester: FocusRequester,
    modifier: Modifier,
    enabled: Boolean,
    outerComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(662020505)
    val applier = composer.applier
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(items)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selectedIndex)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemSelect)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(firstMenuItemFocusRequester)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
    }
    val defaultEnabled = defaults and 0x40
    if (defaultEnabled != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 1048576 else 524288)
    }
    var isEnabled = enabled
    // 599186 is 0x92492, meaning all seven slots read as unchanged. The body runs when that test
    // fails or when the composer is not skipping.
    if ((dirty and 0x92493) != 599186 || !composer.skipping) {
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        val columnModifier = modifier.then(Modifier.fillMaxSize())
        val startAlignment = Alignment.Start
        val policy = columnMeasurePolicy(Arrangement.Top, startAlignment, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, columnModifier)
        val constructor = ComposeUiNode.Constructor
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        zk.n0_2.d(
            title, null, 0L, 0L, 0, 0L, 0, false, 0, null,
            (composer.consume(hm.a_2.a) as rn.a_2).c().e.b.a.d(composer), composer, dirty and 0xe, 0, 8190,
        )
        val companion = Modifier
        E.e_2.b(composer, R3.a_2.J(companion, 1.0f))
        val buttonsPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(16f)), startAlignment, composer, 54)
        val buttonsHash = composer.compoundKeyHash
        val buttonsLocalMap = composer.currentCompositionLocalMap
        val buttonsMaterialized = materializeModifier(composer, companion)
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(buttonsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(buttonsLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != buttonsHash) {
            app.helpers.M_2.w(buttonsHash, composer, buttonsHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(buttonsMaterialized, setModifier)
        composer.startReplaceGroup(-1277854617)
        val iterator = items.iterator()
        var index = 0
        val empty = Composer.Empty
        while (iterator.hasNext()) {
            val item = iterator.next()
            val nextIndex = index + 1
            // The index only turns negative after overflowing Int, so this branch is a guard
            // against overflow.
            if (index < 0) {
                Ts.A_2.m()
                throw NullPointerException()
            }
            val menuItem = item as Ql.a_2
            val itemModifier = if (index == 0) companion.focusRequester(firstMenuItemFocusRequester) else companion
            val label = menuItem.a
            val icon = menuItem.b
            val selectedIcon = menuItem.c
            // Disabled overrides selection. A selectedIndex outside the item range leaves every
            // button Enabled and none Selected.
            val state = if (!isEnabled) {
                BasicButtonState.Disabled
            } else if (index == selectedIndex) {
                BasicButtonState.Selected
            } else {
                BasicButtonState.Enabled
            }
            val buttonModifier = itemModifier.fillMaxWidth(1.0f)
            // The click lambda is rebuilt when the onItemSelect slot reads as different, at 2048,
            // or when this item's index or menu item changed. Otherwise the remembered lambda is
            // reused.
            val invalid = ((dirty and 0x1c00) == 2048) or composer.changed(index) or composer.changed(menuItem)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = Ql.b(onItemSelect, index, menuItem)
                composer.updateRememberedValue(onClick)
            }
            Xu.a_2.b(onClick as () -> Unit, label, buttonModifier, null, state, null, icon, selectedIcon, composer, 0, 40)
            index = nextIndex
        }
        composer.endReplaceGroup()
        composer.endNode()
        val itemCount: Int = items.size
        // The effect is rebuilt when the focus-requester slot is at 16384 or the items slot is at
        // 32, the "different" values for those slots.
        val invalidEffect = ((if ((dirty and 0xe000) == 16384) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)) != 0
        var effect = composer.rememberedValue()
        if (invalidEffect || effect === empty) {
            effect = Ql.d_2(items, firstMenuItemFocusRequester, null)
            composer.updateRememberedValue(effect)
        }
        T.Q_2.d(composer, effect as (Any?, Any?) -> Any?, itemCount)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ql.c_2(title, items, selectedIndex, onItemSelect, firstMenuItemFocusRequester, modifier, isEnabled, changed, defaults))
    }
}

/**
 * Shows a sheet through al.v_2.a with a sheet state remembered once. The sheet style comes from
 * Xm.c_2.o, and the content lambda is built from El.d_2 capturing modifier, style, onDismiss and
 * state. The style defaults to the provider Zm.e_2(10) whenever defaults are computed.
 */
fun InfoDialog(
    state: Rl.o_2,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    style: Rl.m_2?,
    outerComposer: Composer,
    changed: Int,
) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(188986944)
    var dirtyState = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirtyState = dirtyState or (if (composer.changedInstance(onDismiss)) 32 else 16)
    }
    // 0x180 fixes the modifier slot. When the caller left the style slot empty, 0x580 additionally
    // marks style as unchanged.
    var dirty = dirtyState or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirtyState or 0x580
    }
    val resultModifier: Modifier?
    val resultStyle: Rl.m_2?
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
        resultStyle = style
    } else {
        composer.startDefaults()
        val currentModifier: Modifier?
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentModifier = modifier
            // ~0x1c00 clears the style slot because the style may be replaced in the defaults
            // block.
            dirtyDefaults = dirty and 0x1c00.inv()
            resultStyle = style
        } else {
            (composer.consume(hm.a_2.a) as rn.a_2).d.f
            composer.startReplaceGroup(1448857446)
            val styleProvider = Zm.e_2(10)
            composer.endReplaceGroup()
            resultStyle = Xu.c_2.K(styleProvider, composer, 0, 1) as Rl.m_2
            currentModifier = Modifier
            dirtyDefaults = dirty and 0x1c00.inv()
        }
        composer.endDefaults()
        val density = composer.consume(LocalDensity) as Density
        var remembered = composer.rememberedValue()
        // The sheet state is created only on first composition, from the density current at that
        // moment. Later compositions reuse it without rebuilding.
        if (remembered === Composer.Empty) {
            val newSheetState = Qk.A_2(true, density, null, null, false, 12, null)
            composer.updateRememberedValue(newSheetState)
            remembered = newSheetState
        }
        val sheetState = remembered as Qk.A_2
        (composer.consume(hm.a_2.a) as rn.a_2).b().f
        composer.startReplaceGroup(-343613564)
        val sheetStyleProvider = Xm.c_2.o(composer)
        composer.endReplaceGroup()
        val sheetStyle = Xu.c_2.K(sheetStyleProvider, composer, 0, 1) as al.x_2
        resultModifier = currentModifier
        al.v_2.a(
            onDismiss, null, sheetState, Dp.d, sheetStyle, null, null, null,
            rememberComposableLambda(2119802993, true, El.d_2(currentModifier, resultStyle, onDismiss, state, 2), composer, 54), composer,
            ((dirtyDefaults shr 3) and 0xe) or 0x6030c00,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Jb.h_2(state, onDismiss, resultModifier, resultStyle, changed, 5))
    }
}

/**
 * Stacks an optional image from state.i and an optional title from state.a in a Column spaced by
 * style.l. Each optional part sits in its own replace group so the slot table stays aligned
 * whether it is present or not.
 */
fun InfoHeader(state: Rl.o_2, style: Rl.m_2, modifier: Modifier?, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(-1926983773)
    val resultModifier: Modifier?
    if (((changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(style)) 32 else 16) or 0x180) and 0x93) == 146 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val arrangement = Arrangement.spacedBy(Dp(style.l))
        val policy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val companion = Modifier
        val materialized = materializeModifier(composer, companion)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        if (state.i == null) {
            composer.startReplaceGroup(-1878859636)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1878859635)
            val imageUri: Uri? = state.i
            val contentDescription = state.h
            val imageModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.e(companion, 0.0f, style.d, 1), 1.77f)
            val placeholder = s0.b((composer.consume(jm.g_2.a) as jm.e_2).l, null)
            m7.k_2.b(imageUri, contentDescription, imageModifier, placeholder, null, null, D0.o_2.g, 0.0f, 0, 0, composer, 0, 6, 31728)
            composer.endReplaceGroup()
        }
        val title = state.a
        // The group opened in either branch is closed by the shared endReplaceGroup after the if.
        if (title == null) {
            composer.startReplaceGroup(-1878433975)
        } else {
            composer.startReplaceGroup(-1878433974)
            val textStyle = style.k
            var titleModifier: Modifier? = companion.padding(top = Dp(40f))
            // the top padding only applies when there is no image
            if (state.i != null) {
                titleModifier = null
            }
            zk.n0_2.a(title, textStyle, titleModifier ?: companion, composer, 0, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        resultModifier = companion
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Rl.k_2(state, style, resultModifier, changed, 1))
    }
}

/**
 * Stacks an optional description, an optional divider-plus-columns section built from state.l, and
 * an optional icon in a Column spaced by style.l. The icon appears only when style.j is set and
 * state.m is non-null. The entries section is drawn only when the list is non-empty.
 */
fun InfoBody(state: Rl.o_2, style: Rl.m_2, modifier: Modifier?, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(-1211277402)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(style)) 32 else 16) or 0x180
    val resultModifier: Modifier?
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val arrangement = Arrangement.spacedBy(Dp(style.l))
        val policy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val companion = Modifier
        val materialized = materializeModifier(composer, companion)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val description = state.e
        if (description == null) {
            composer.startReplaceGroup(1406157157)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1406157158)
            zk.n0_2.b(
                description, null, (composer.consume(jm.g_2.a) as jm.e_2).b, 0L, 0, 0L, 0, false, 0, null,
                (composer.consume(hm.a_2.a) as rn.a_2).c().e.f.a.d(composer), style.m, composer, 0, 0, 40954,
            )
            composer.endReplaceGroup()
        }
        val entries: List<*>? = state.l
        if (entries == null) {
            composer.startReplaceGroup(1406459345)
        } else {
            composer.startReplaceGroup(1406459346)
            // A null entry list and an empty one both draw nothing. They take different replace
            // groups, and each group is closed by the shared endReplaceGroup that follows.
            if (!entries.isEmpty()) {
                composer.startReplaceGroup(-1783000689)
                z1.h_2.a(null, 0L, 0.0f, 0.0f, null, composer, 0, 31)
                // Shifting right by 3 moves the style slot into InfoColumns' first slot, where its
                // style parameter sits.
                InfoColumns(style, entries, null, composer, (dirty shr 3) and 0xe)
            } else {
                composer.startReplaceGroup(-1789501544)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        if (style.j) {
            composer.startReplaceGroup(-231714336)
            val icon: Drawable? = state.m
            if (icon == null) {
                composer.startReplaceGroup(1406829268)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1406829269)
                app.atom.B0_2.c(icon, "Service Icon", androidx.compose.foundation.layout.d_2.e(companion, 0.0f, 24f, 1), false, 0L, composer, 432, 56)
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(1400032178)
        }
        composer.endReplaceGroup()
        composer.endNode()
        resultModifier = companion
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Rl.k_2(state, style, resultModifier, changed, 0))
    }
}

/**
 * Emits one node using the measure policy R.S_2.a and the caller's modifier, then invokes content
 * with the composer. 0x13 tests bit 0 and the low bits of the modifier and content slots. The
 * content slot is never filled here, so a caller that leaves it zero always re-runs the body.
 */
fun ContentBox(modifier: Modifier, content: ComposableLambda, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(-2105228848)
    if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(R.S_2.a, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        content.invoke(composer, 6)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(A.l_2(modifier, content, changed, 10))
    }
}

/**
 * Draws a full-width, centred Column made clickable and carrying semantics from a remembered
 * Wg.h_2(13) block. It holds the caption in style.b, with style.n bottom padding, above the text
 * in style.c.
 */
@Suppress("UNCHECKED_CAST")
fun CaptionedText(style: ol.a_2, modifier: Modifier, text: String?, caption: String?, outerComposer: Composer, changed: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(1111492354)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(style)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(text)) 256 else 128)
    }
    val dirtyCaption = (if ((changed and 0xc00) == 0) dirty or (if (composer.changed(caption)) 2048 else 1024) else dirty) or 0x6000
    if ((dirtyCaption and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val fillModifier = modifier.fillMaxWidth(1.0f)
        var semantics = composer.rememberedValue()
        val empty = Composer.Empty
        if (semantics === empty) {
            semantics = Wg.h_2(13)
            composer.updateRememberedValue(semantics)
        }
        val semanticsModifier = M0.q_2.b(fillModifier, true, semantics as (Any?) -> Unit)
        val clickChanged = (dirtyCaption and 0xe000) == 16384
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === empty) {
            onClick = Ad.b(27)
            composer.updateRememberedValue(onClick)
        }
        val clickableModifier = androidx.compose.foundation.f_2.b(semanticsModifier, false, null, onClick as () -> Unit, 6)
        val policy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, clickableModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // A null caption or text becomes an empty string, so both text nodes are always emitted
        // and the node count never changes.
        val captionText = if (caption == null) "" else caption
        val captionStyle = style.b
        val captionPadding = style.n
        val companion = Modifier
        zk.n0_2.a(
            captionText, captionStyle,
            androidx.compose.foundation.a_2.c(
                companion.padding(bottom = Dp(captionPadding)),
            ),
            composer, 0, 0,
        )
        zk.n0_2.a(if (text == null) "" else text, style.c, androidx.compose.foundation.a_2.c(companion), composer, 384, 0)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Jb.h_2(style, modifier, text, caption, changed, 7))
    }
}

/**
 * Emits a box aligned by style.b_4 whose padding style.a is applied only after the first position
 * report, as a remembered flag records. Bit 2 of defaults marks the modifier as defaulted, and it
 * then becomes Modifier.
 */
@Suppress("UNCHECKED_CAST")
fun PaddedBox(style: Gl.b, modifier: Modifier, content: ComposableLambda, outerComposer: Composer, changed: Int, defaults: Int) {
    val composer = outerComposer as Composer
    composer.startRestartGroup(335565231)
    var dirty = (if (composer.changed(style)) 4 else 2) or changed
    val defaultModifier = defaults and 2
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var currentModifier = modifier
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion: Modifier = Modifier
        if (defaultModifier != 0) {
            currentModifier = companion
        }
        var rememberedPositioned = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedPositioned === empty) {
            rememberedPositioned = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedPositioned)
        }
        val isPositioned = rememberedPositioned as MutableState<Boolean>
        var onPositioned = composer.rememberedValue()
        if (onPositioned === empty) {
            onPositioned = Gl.e_2(isPositioned, 0)
            composer.updateRememberedValue(onPositioned)
        }
        // the padding is only applied once the box has been positioned
        val boxModifier = currentModifier.onGloballyPositioned(onPositioned as (Any?) -> Unit)
            .h(if (isPositioned.getValue() as Boolean) companion.padding(style.a) else companion)
        val policy = maybeCachedBoxMeasurePolicy(style.b_4, false)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, boxModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            app.helpers.M_2.w(hash, composer, hash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        content.invoke(androidx.compose.foundation.layout.b.a, composer, 54)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Gl.f_2(style, currentModifier, content, changed, defaults, 0))
    }
}

/**
 * Converts both positions to local space and finds the line under each. The returned range is what
 * the multi-paragraph finds in a 0.2-high rect centred on one line, spanning from the smaller to
 * the larger d coordinate. If both lines are hit, the smaller index is used; if only one is hit,
 * that one is used. If neither is hit, or the layout or coordinates are missing, the result is
 * O0.i0_2.c.
 */
fun rangeBetweenPositions(
    layoutResult: O0.e0_2?,
    start: Long,
    end: Long,
    coordinates: D0.B_2?,
    viewConfiguration: G0.C1_2?,
): Long {
    if (layoutResult != null) {
        val multiParagraph = layoutResult.b
        if (coordinates != null) {
            val localStart = coordinates.w(start)
            val localEnd = coordinates.w(end)
            val startLine = lineAtPosition(multiParagraph, localStart, viewConfiguration)
            var line = lineAtPosition(multiParagraph, localEnd, viewConfiguration)
            if (startLine == -1) {
                if (line == -1) {
                    return O0.i0_2.c
                }
            } else {
                line = if (line != -1) Math.min(startLine, line) else startLine
            }
            val top = multiParagraph.d(line)
            val centerY = (multiParagraph.b(line) + top) / 2
            val rect = m0.f_2(
                Math.min(m0.e_2.d(localStart), m0.e_2.d(localEnd)), centerY - 0.1f,
                Math.max(m0.e_2.d(localStart), m0.e_2.d(localEnd)), centerY + 0.1f,
            )
            return multiParagraph.f(rect, 0, O0.b0_2.a)
        }
    }
    return O0.i0_2.c
}

/**
 * Resolves each rect to a range and returns the high half of the start range paired with the low
 * half of the end range. If either rect resolves to a range for which O0.i0_2.b is true, the
 * result is O0.i0_2.c and no range is built.
 */
fun rangeBetweenRectsLegacy(state: L.w0_2, startRect: m0.f_2, endRect: m0.f_2, granularity: Int): Long {
    val startRange = rangeInRectLegacy(state, startRect, granularity)
    if (O0.i0_2.b(startRange)) {
        return O0.i0_2.c
    }
    val endRange = rangeInRectLegacy(state, endRect, granularity)
    if (O0.i0_2.b(endRange)) {
        return O0.i0_2.c
    }
    val start = (startRange shr 32).toInt()
    val min = Math.min(start, start)
    val end = (endRange and 0xffffffffL).toInt()
    return Vv.h_2.f(min, Math.max(end, end))
}

/**
 * Same as rangeBetweenRectsLegacy, but resolves each rect through rangeInRect and so reads layout
 * and coordinates from the state values.
 */
fun rangeBetweenRects(state: O.O_2, startRect: m0.f_2, endRect: m0.f_2, granularity: Int): Long {
    val startRange = rangeInRect(state, startRect, granularity)
    if (O0.i0_2.b(startRange)) {
        return O0.i0_2.c
    }
    val endRange = rangeInRect(state, endRect, granularity)
    if (O0.i0_2.b(endRange)) {
        return O0.i0_2.c
    }
    val start = (startRange shr 32).toInt()
    val min = Math.min(start, start)
    val end = (endRange and 0xffffffffL).toInt()
    return Vv.h_2.f(min, Math.max(end, end))
}

// Whether the text direction changes at the offset
fun isAtDirectionBoundary(layoutResult: O0.e0_2, offset: Int): Boolean {
    // At the start h(line) or end d(line, false) of the line, the offset's a value is compared
    // with its i value. Elsewhere it is compared with the a value at offset - 1. Offset 0 is a
    // line start, so offset - 1 is never read there.
    val line = layoutResult.e(offset)
    if (if (offset != layoutResult.h(line) && offset != layoutResult.d(line, false)) {
            layoutResult.a(offset) != layoutResult.a(offset - 1)
        } else {
            layoutResult.i(offset) != layoutResult.a(offset)
        }
    ) {
        return true
    }
    return false
}

/**
 * okio's buffer() collects writes in memory. Data reaches the underlying sink only on emit, flush
 * or close.
 */
fun bufferSink(sink: Sink): BufferedSink {
    return sink.buffer()
}

/**
 * okio's buffer() reads ahead from the underlying source in chunks, so bytes may be consumed from
 * it beyond what the caller has read.
 */
fun bufferSource(source: Source): BufferedSource {
    return source.buffer()
}
