/*
 * Helpers for text layout, text fields, key events, coroutines, collections and Compose UI,
 * grouped by what they extend rather than by one data flow. Most are stateless extension functions
 * that compute a result from their receiver and arguments. The composables keep their own
 * remembered state. renderContentBlock computes isNavAll once and passes it to both its header and
 * renderItemsRow, so the see-all header and the row's leading item always agree. renderItemsRow
 * shares one FocusRequester and one hasFocus flag with every TemplateItem it renders.
 */
package app.compose.utils

import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.lazy.LazyListState
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.block.BlockStyle
import app.block.ContentRow
import app.block.SeeAllItem
import app.block.TemplateItem
import app.content.ContentTheme
import app.content.ContentProperties
import app.events.EventSource
import app.form.FormItemsBuilder
import app.form.FormSections
import form3.LinearFormItemGroupBuilder
import app.render.ItemRenderContext
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.theme.darkSchemeColor
import app.theme.lightSchemeColor
import app.theme.systemSchemeColor
import app.timeline.TimelineDay
import app.tree.TreeNode
import app.tree.TreeSteps
import app.ui.AppImage
import app.ui.AppText
import app.ui.RowStyle
import app.ui.themeColorAttribute
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import com.obnomex.feature.form.domain.model.LinearFormItemGroup
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import com.obnomex.tornado.util.ColorScheme
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * Returns the left padding of a left-to-right line that is ellipsized and starts before 0.
 *
 * @param line line number zero based
 * @param paint paint that is used to draw the text
 * @return the padding, 0 if the line is not in that case
 */
fun Layout.ellipsisOffsetLeft(line: Int, paint: Paint): Float {
    // Padding is only needed when the line starts left of the layout origin, which shows up as a
    // negative lineLeft.
    val lineLeft = getLineLeft(line)
    if (getEllipsisCount(line) > 0 && getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0f) {
        // getEllipsisStart is relative to the line, so the line's start offset is added before
        // asking for the x position. ellipsizedLeft is then where the ellipsis begins.
        val ellipsizedLeft = getPrimaryHorizontal(getEllipsisStart(line) + getLineStart(line))
        // The ellipsis is measured with the caller's paint, so the result only matches when that
        // paint is the one used to draw the line.
        val ellipsisWidth = paint.measureText("…")
        val ellipsizedWidth = ellipsizedLeft - lineLeft + ellipsisWidth
        return when (getParagraphAlignment(line)) {
            // Example with width 100, lineLeft -20, ellipsizedLeft 50 and ellipsis width 10:
            // ellipsizedWidth is 80. A centered line gives 20 + 10 = 30, and any other alignment
            // gives 20 + 20 = 40.
            Layout.Alignment.ALIGN_CENTER -> abs(lineLeft) + (width - ellipsizedWidth) / 2
            else -> abs(lineLeft) + (width - ellipsizedWidth)
        }
    }
    // This is reached for lines without an ellipsis, right-to-left lines, and lines starting at or
    // after 0.
    return 0f
}

/**
 * Returns the right padding of a right-to-left line that is ellipsized and ends after the layout width.
 *
 * @param line line number zero based
 * @param paint paint that is used to draw the text
 * @return the padding, 0 if the line is not in that case
 */
fun Layout.ellipsisOffsetRight(line: Int, paint: Paint): Float {
    if (getEllipsisCount(line) > 0) {
        val textDirection = getParagraphDirection(line)
        // Only right-to-left lines whose right edge passes the layout width get an offset.
        if (textDirection == Layout.DIR_RIGHT_TO_LEFT && width < getLineRight(line)) {
            // fadeStart is the x position of the first ellipsized character, found from its
            // absolute offset (line start plus ellipsis start).
            val fadeStart = getPrimaryHorizontal(getEllipsisStart(line) + getLineStart(line))
            val ellipsizedRight = getLineRight(line) - fadeStart + paint.measureText("…")
            return when (getParagraphAlignment(line)) {
                // Example with width 100, lineRight 120, fadeStart 40 and ellipsis width 10:
                // ellipsizedRight is 90. A centered line gives -20 - 5 = -25, and any other
                // alignment gives -20 - 10 = -30.
                Layout.Alignment.ALIGN_CENTER -> width - getLineRight(line) - (width - ellipsizedRight) / 2
                else -> width - getLineRight(line) - (width - ellipsizedRight)
            }
        }
    }
    return 0f
}

/**
 * Builds a Compose Key straight from the native key code, with no mapping table.
 */
fun KeyEvent.toKey(): Key = Key(nativeKeyEvent.keyCode)

/**
 * Uses selection.min and selection.max, so a selection made backwards still gives the text in
 * order. A collapsed cursor gives an empty string.
 */
val TextFieldValue.selectedText: AnnotatedString
    get() = annotatedString.subSequence(
        selection.min,
        selection.max
    )

/**
 * The end is clamped to the text length. Example: with length 10, cursor at 8 and maxChars 5, the
 * result covers 8 to 10 and holds only 2 characters.
 */
fun TextFieldValue.textAfterCursor(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(
        selection.max,
        min(selection.max + maxChars, text.length)
    )

/**
 * The start is clamped at 0, so near the beginning the result is shorter than maxChars. Example:
 * cursor at 3 with maxChars 5 gives 0 to 3.
 */
fun TextFieldValue.textBeforeCursor(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(
        max(0, selection.min - maxChars),
        selection.min
    )

/**
 * Only ACTION_DOWN and ACTION_UP are mapped. Every other native action reports
 * KeyEventType.Unknown.
 */
inline val KeyEvent.keyEventType: KeyEventType
    get() = when (nativeKeyEvent.action) {
        AndroidKeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        AndroidKeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }

/**
 * Adds a horizontal linear group to this builder's items, filled in by the caller's block.
 */
fun FormItemsBuilder.addHorizontalFormItemGroup(
    block: LinearFormItemGroupBuilder.() -> Unit
) {
    val builder = LinearFormItemGroupBuilder()
    // Orientation is set before block runs, so the block can still override it. The group is built
    // and appended only after the block returns.
    builder.orientation = FormItemGroupOrientation.HORIZONTAL
    block(builder)
    items.add(builder.build())
}

/**
 * Joins the jobs one after another. The total wait is still until the last job ends, because join
 * returns at once for jobs that have already finished.
 */
suspend fun ArrayList<Job>.joinAllJobs() {
    for (job in this) job.join()
}

/**
 * Returns a new Typeface only on Android S or later, when the configuration carries a defined,
 * non-zero weight adjustment and a typeface is given. Otherwise it returns null and the caller
 * keeps its own typeface.
 */
fun extractWeightAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
        configuration.fontWeightAdjustment != 0 &&
        typeface != null
    ) {
        // Example: weight 400 with adjustment +300 gives 700. Weight 900 with +300 would be 1200,
        // which is clamped to 1000.
        val newWeight = (typeface.weight + configuration.fontWeightAdjustment)
            .coerceIn(1, 1000)
        val italic = typeface.isItalic
        Typeface.create(typeface, newWeight, italic)
    } else {
        null
    }
}

/**
 * Only the item at index 0 gets the requester, and only while isFocused is true, so one node at
 * most is attached to it.
 */
fun focusRequesterModifier(
    isFocused: Boolean,
    focusRequester: FocusRequester,
    index: Int
): Modifier = if (isFocused && index == 0) {
    Modifier.focusRequester(focusRequester)
} else {
    Modifier
}

/** Scrolls by [value] and returns the distance that was actually consumed. */
suspend fun ScrollableState.scrollByAmount(value: Float): Float {
    // consumed is written inside the scroll block and read after scroll returns, because scrollBy
    // is only available within that block.
    var consumed = 0f
    scroll(MutatePriority.Default) {
        consumed = scrollBy(value)
    }
    return consumed
}

/** Animates a scroll by [value] and returns the distance that was actually consumed. */
suspend fun ScrollableState.animateScrollByAmount(
    value: Float,
    animationSpec: AnimationSpec<Float> = spring()
): Float {
    // previousValue holds the total consumed so far. Each animation frame scrolls only the gap
    // between the animated value and that total. Example: frames at 30, 70 and 100 scroll 30, 40
    // and 30. If the list consumes less, the next frame's gap also covers the part not consumed.
    var previousValue = 0f
    scroll(MutatePriority.Default) {
        animate(0f, value, animationSpec = animationSpec) { currentValue, _ ->
            previousValue += scrollBy(currentValue - previousValue)
        }
    }
    // The result can be smaller than value when the list reaches an edge.
    return previousValue
}

/**
 * Gets property by name. If no such property, returns default value.
 * Fails if given property has an unparsable value or a value outside of the bounds.
 * @param defaultValue - value to return if no such system property
 * @param min - lower bound for property value (inclusive).
 * @param max - upper bound for property value (inclusive).
 */
internal fun getLongProperty(name: String, defaultValue: Long, min: Long, max: Long): Long {
    // Reading a property can throw SecurityException. That case is treated like an absent property
    // and gives defaultValue.
    val value = try {
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    } ?: return defaultValue
    // A value that is present but not a number throws IllegalStateException through error.
    val parsed = value.toLongOrNull()
        ?: error("System property '$name' has unrecognized value '$value'")
    // Both bounds are inclusive. A value outside them throws rather than being clamped.
    if (parsed !in min..max) {
        error("System property '$name' should be in range $min..$max, but is '$parsed'")
    }
    return parsed
}

/**
 * The default bounds reject 0 and negative values unless the caller passes min. The final toInt
 * cannot overflow, because the checked range lies within Int bounds.
 */
internal fun getIntProperty(name: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
    return getLongProperty(name, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
}

/**
 * Creates an unmodifiable copy of this [ArrayList].
 */
fun <T> ArrayList<T>.immutableListOf(): List<T> = when (size) {
    // An empty list gives the shared empty list and a single element gives a singleton list.
    // Larger lists are copied before wrapping, so later changes to this ArrayList do not show in
    // the result.
    0 -> emptyList()
    1 -> Collections.singletonList(first())
    else -> Collections.unmodifiableList(ArrayList(this))
}

/**
 * Same size-based choice as immutableListOf. The LinkedHashMap copy keeps the source's iteration
 * order and is unaffected by later changes to the source.
 */
fun <K, V> Map<K, V>.immutableMapOf(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> {
        val kv = entries.first()
        Collections.singletonMap(kv.key, kv.value)
    }

    else -> Collections.unmodifiableMap(LinkedHashMap(this))
}

fun TimelineDay.formatTimelineDate(textStyle: TextStyle): String {
    // The default locale is read on every call and is used for both the pattern choice and the
    // month and day names.
    val locale = Locale.getDefault()
    val pattern = when (textStyle) {
        // TextStyle.SHORT uses abbreviated weekday and month names. Every other style, including
        // FULL, falls through to the long pattern.
        TextStyle.SHORT -> "EEE d MMM"
        else -> {
            // German gets a comma after the weekday and a dot after the day number. Other
            // languages share one pattern.
            if (locale.language == Locale.GERMANY.language) "EEEE, d. MMMM"
            else "EEEE d MMMM"
        }
    }
    return current.format(DateTimeFormatter.ofPattern(pattern, locale))
}

/**
 * Sends [element] without suspending when possible, otherwise blocks the current thread until it is sent.
 */
fun <E> SendChannel<E>.trySendOrBlock(element: E) {
    // Fast path: if the channel accepts the element at once, the caller never blocks.
    if (trySend(element).isSuccess) {
        return
    }
    // runBlocking holds the calling thread until send finishes. runCatching discards any failure
    // from send, so this function returns normally even when sending fails.
    runBlocking(EmptyCoroutineContext) {
        runCatching { send(element) }
    }
}

@Composable
fun placeholderImage(
    isDark: Boolean,
    modifier: Modifier,
    colorFilter: Color? = null
) {
    // In inspection mode a static drawable is shown instead of a native view.
    if (LocalInspectionMode.current) {
        AppImage(
            painter = painterResource(id = R.drawable.ic_tooling_placeholder),
            contentDescription = null
        )
    } else {
        // Theme attribute resolved to a color for the native view.
        val color = themeColorAttribute(2130968680)
        // The factory creates one ImageView whose background is the resolved theme color.
        val factory = remember(color, colorFilter) {
            { context: android.content.Context -> ImageView(context).apply { setBackgroundColor(color) } }
        }
        // update sets the view's activated state to isDark. It is remembered per isDark, so a new
        // lambda is made only when isDark changes.
        val update = remember(isDark) {
            { view: ImageView -> view.isActivated = isDark }
        }
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = update
        )
    }
}

@Composable
fun wrapChildren(
    modifier: Modifier = Modifier,
    properties: ContentProperties? = null,
    children: @Composable BoxScope.() -> Unit,
) {
    // children run inside ContentTheme and a Box carrying the caller's modifier.
    ContentTheme {
        Box(modifier = modifier) {
            children()
        }
    }
}

@Composable
fun renderContentBlock(
    title: Title?,
    contentTemplatesBlock: N3.c_2,
    contentTemplateId: ContentTemplateId,
    contentBlockTemplateId: BlockTemplateId,
    renderer: TemplateRenderer,
    rendererProps: Map<String, Any?>,
    renderContext: ItemRenderContext,
    isLtr: Boolean,
    modifier: Modifier = Modifier,
    isSeeAllEnabled: Boolean = true,
    blockStyle: BlockStyle = Xu.c_2.K({ BlockStyle() }) as BlockStyle,
    onItemFocused: (Any?) -> Unit,
    onBlockFocused: (Any?, Any?) -> Unit,
    onShowClicked: (Any?) -> Unit,
    onItemsFocused: (Any?) -> Unit,
    onSeeAllClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(blockStyle.container.padding.values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The item limit for this content template comes from blockStyle.itemCount and is cast to
        // Number before conversion to Int.
        val maxItems = (Xu.c_2.K(blockStyle.itemCount.maxItems(contentTemplateId)) as Number).toInt()
        // See-all is shown only when the value from contentTemplatesBlock.b() exceeds maxItems and
        // isSeeAllEnabled is true. Example: 12 against a limit of 10 gives true, while 10 against
        // 10 gives false.
        val isNavAll = contentTemplatesBlock.b() > maxItems && isSeeAllEnabled

        // The header is drawn only for a non-null title and gets the same isNavAll and
        // onSeeAllClick as the row.
        if (title != null) {
            com.obnomex.tornado.compose.block.header.a_2.a(
                title,
                blockStyle.headerStyle,
                isNavAll,
                null,
                onSeeAllClick
            )
        }

        renderItemsRow(
            contentTemplatesBlock = contentTemplatesBlock,
            contentTemplateId = contentTemplateId,
            contentBlockTemplateId = contentBlockTemplateId,
            isNavAll = isNavAll,
            renderer = renderer,
            rendererProps = rendererProps,
            renderContext = renderContext,
            blockStyle = blockStyle,
            isLtr = isLtr,
            onItemFocused = onItemFocused,
            onBlockFocused = onBlockFocused,
            onShowClicked = onShowClicked,
            onItemsFocused = onItemsFocused,
            onSeeAllClick = onSeeAllClick,
        )
    }
}

@Composable
fun renderItemsRow(
    contentTemplatesBlock: N3.c_2,
    contentTemplateId: ContentTemplateId,
    contentBlockTemplateId: BlockTemplateId,
    isNavAll: Boolean,
    renderer: TemplateRenderer,
    rendererProps: Map<String, Any?>,
    renderContext: ItemRenderContext,
    blockStyle: BlockStyle,
    isLtr: Boolean,
    modifier: Modifier = Modifier,
    onItemFocused: (Any?) -> Unit,
    onBlockFocused: (Any?, Any?) -> Unit,
    onShowClicked: (Any?) -> Unit,
    onItemsFocused: (Any?) -> Unit,
    onSeeAllClick: () -> Unit,
) {
    // itemsCount is derived exactly as maxItems is in renderContentBlock, so both see the same
    // limit.
    val itemsCount = (Xu.c_2.K(blockStyle.itemCount.maxItems(contentTemplateId)) as Number).toInt()
    // Both remembered values are handed to every TemplateItem, so all items share one requester
    // and one focus flag.
    val focusRequester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    val items = Ts.J_2.G(Ts.J_2.o0(contentTemplatesBlock.c()))
    // The key lambda is remembered so the same instance is passed on each recomposition. Keys come
    // from hashCode, so items with equal hashes get equal keys.
    val itemKeyProvider = remember { { item: Any -> item.hashCode() } }
    val itemKey = lo.b.V(contentTemplatesBlock, itemKeyProvider)
    // The header slot always holds SeeAllItem, which receives isNavAll and onSeeAllClick.
    ContentRow(
        items,
        itemKey,
        itemsCount,
        Arrangement.spacedBy(blockStyle.itemSpacing),
        Arrangement.spacedBy(blockStyle.itemSpacing),
        blockStyle.contentPadding,
        modifier,
        header = {
            SeeAllItem(isNavAll, blockStyle, onSeeAllClick)
        },
        itemContent = { item ->
            TemplateItem(
                item,
                renderer,
                contentTemplateId,
                contentBlockTemplateId,
                rendererProps,
                renderContext,
                onItemFocused,
                onBlockFocused,
                onShowClicked,
                onItemsFocused,
                isLtr,
                focusRequester,
                hasFocus,
            )
        },
    )

    // The effect restarts each time hasFocus changes. It requests focus only when the layout is
    // left to right and hasFocus is true.
    LaunchedEffect(hasFocus.value) {
        if (isLtr && hasFocus.value) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Assembles a lazy list from its state: item provider, semantics, measure policy and scroll
 * modifiers, all passed to one final layout call.
 */
@Composable
internal fun lazyListLayout(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: LazyListScope.() -> Unit,
) {
    // rememberUpdatedState lets the remembered item provider read the newest content lambda
    // without being recreated.
    val latestContent = rememberUpdatedState(content)
    // The provider is rebuilt only when state changes. Referential equality means the derived
    // states report a change only when a new object is produced.
    val itemProviderLambda = remember(state) {
        val scope = F.c_2()
        val intervalContentState = derivedStateOf(referentialEqualityPolicy(), F.o_2(latestContent, 0))
        val itemProviderState = derivedStateOf(
            referentialEqualityPolicy(),
            B.H_2(intervalContentState, state, scope, 1)
        )
        // A function reference to value is returned, so each call reads the provider's current
        // value.
        itemProviderState::value
    }
    // Semantic state is remembered per state and orientation.
    val semanticState = remember(state, isVertical) { F.d_2(state, isVertical, 0) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = G0.A0_2.e.current
    // Sticky headers are enabled when the current value of G0.A0_2.t is false.
    val stickyHeadersEnabled = !G0.A0_2.t.current
    // The measure policy is recreated whenever any listed key changes. The literal false is a
    // fixed key that never triggers a rebuild.
    val measurePolicy = remember(
        state,
        contentPadding,
        false,
        isVertical,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        stickyHeadersEnabled
    ) {
        F.s_2(
            state,
            isVertical,
            contentPadding,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            stickyHeadersEnabled,
            coroutineScope,
            graphicsContext,
            horizontalAlignment,
            verticalAlignment
        )
    }
    // The same orientation is used by the semantics modifier, the beyond-bounds modifier and the
    // scroll setup below.
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    // The caller's modifier comes first, followed by state.k and state.l, before semantics are
    // applied.
    val semanticsModifier = androidx.compose.foundation.lazy.layout.f_2.a(
        modifier.then(state.k).then(state.l),
        itemProviderLambda,
        semanticState,
        orientation,
        userScrollEnabled
    )
    // Beyond-bounds state is remembered per state, with a fixed 0 key.
    val beyondBoundsState = remember(state, 0) { F.f_2(state, 0) }
    // The modifier chain wraps the semantics modifier with beyond-bounds handling, appends
    // state.m.k, then adds scrolling with the fling behavior and the userScrollEnabled flag.
    G.F_2.a(
        itemProviderLambda,
        Y1.v_2.X(
            G.F_2.g(
                semanticsModifier,
                beyondBoundsState,
                state.n,
                LocalLayoutDirection.current,
                orientation,
                userScrollEnabled
            ).then(state.m.k),
            state,
            orientation,
            userScrollEnabled,
            flingBehavior,
            state.f,
            null
        ),
        state.o,
        measurePolicy
    )
}

@Composable
fun badge(
    text: String,
    modifier: Modifier,
) {
    // The circle fills the whole box behind the text, and the text is centered on top of it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val color = LocalAppColors.current.accent
        // onDraw is remembered per accent color, so Canvas gets a new lambda only when the color
        // changes.
        val onDraw = remember(color) {
            { scope: androidx.compose.ui.graphics.drawscope.DrawScope -> scope.drawCircle(color) }
        }
        Canvas(Modifier.fillMaxSize(), onDraw)
        AppText(
            text = text,
            fontWeight = Z0.v_2.e,
            style = ComposeTextStyle(fontSize = 12.sp)
        )
    }
}

@Composable
fun labeledBadge(
    badgeText: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    // mergeDescendants makes accessibility read the badge and the label as one node.
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge has a fixed size of 28dp, so its circle is always 28dp across.
        badge(badgeText, Modifier.size(28.dp))
        AppText(
            text = text,
            style = LocalAppTheme.current.typography().body.medium.regular.textStyle()
        )
    }
}

@Composable
fun styledRow(
    style: RowStyle,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // isPositioned only ever goes from false to true.
    val isPositioned = remember { mutableStateOf(false) }
    val onPositioned = remember {
        { _: androidx.compose.ui.layout.LayoutCoordinates -> isPositioned.value = true }
    }
    // The first layout runs without style.padding. The first positioning callback sets
    // isPositioned, which recomposes the row with the padding applied.
    Row(
        modifier = modifier.onGloballyPositioned(onPositioned)
            .then(
                if (isPositioned.value) Modifier.padding(style.padding)
                else Modifier
            ),
        horizontalArrangement = style.horizontalArrangement,
        verticalAlignment = style.verticalAlignment
    ) {
        content()
    }
}

fun bu.c_2.childNamed(name: String): bu.c_2 = a(bu.e_2.e(name))

/**
 * Returns the first node of this node's local children whose kind set contains [mask], stopping at
 * the first layout node.
 */
internal fun DelegatableNode.firstLocalChild(mask: Int): Modifier.Node? {
    var child = (this as Modifier.Node).node.child
    // aggregateChildKindSet covers every node below, so if mask is absent there the walk is
    // skipped.
    if (child == null || (child.aggregateChildKindSet and mask) == 0) return null
    while (child != null) {
        val kindSet = child.kindSet
        // 2 is the layout node kind
        if ((kindSet and 2) != 0) return null
        // A match is returned only if it comes before the first layout node in the chain.
        if ((kindSet and mask) != 0) return child
        child = child.child
    }
    return null
}

fun TextFieldValue.toExtractedText(): ExtractedText {
    val extracted = ExtractedText()
    val fullText = annotatedString.text
    extracted.text = fullText
    // The whole text is reported from offset 0 onward.
    extracted.startOffset = 0
    extracted.partialEndOffset = fullText.length
    // A partialStartOffset of -1 tells the input method that the entire text is being sent, not a
    // changed range.
    extracted.partialStartOffset = -1
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    // FLAG_SINGLE_LINE is set only when the text has no newline.
    extracted.flags = if ('\n' !in annotatedString.text) ExtractedText.FLAG_SINGLE_LINE else 0
    return extracted
}

suspend fun <T> Collection<Deferred<T>>.awaitAllDeferred(): List<T> {
    // An empty collection returns at once without suspending.
    if (isEmpty()) {
        return emptyList()
    }
    val awaitAll = Pu.c_2(toTypedArray())
    return suspendCancellableCoroutine { continuation ->
        val deferreds = awaitAll.a
        val nodes = arrayOfNulls<Pu.c_2.a_2>(deferreds.size)
        for (i in deferreds.indices) {
            val deferred = deferreds[i]
            // Each deferred is started so that lazily started ones also run.
            deferred.start()
            val node = awaitAll.a_2(continuation)
            node.f = Pu.E_2.J(deferred, true, node)
            nodes[i] = node
        }
        // The disposer is attached to every node only after all nodes exist, so it can reach each
        // of them.
        val disposer = awaitAll.b(nodes)
        for (node in nodes) {
            Pu.c_2.a_2.h.set(node, disposer)
        }
        // If the continuation finished while handlers were being registered, they are disposed
        // now. Otherwise they are disposed on cancellation.
        if (continuation.isCompleted) {
            disposer.a()
        } else {
            continuation.invokeOnCancellation { disposer.a() }
        }
    }
}

/**
 * The message comes before the condition in the parameter list. It throws IllegalArgumentException
 * when the condition is false.
 */
fun checkArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Zero passes. Only negative values throw, and the exception carries no message.
 */
fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

fun checkNotNullValue(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun Ot.j_2.childContext(owner: xt.i, typeParameterOwner: St.g_2? = null): Ot.j_2 {
    // LazyThreadSafetyMode.NONE means the value is computed without synchronization, so it should
    // only be read from one thread.
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, Ot.a_2(this, owner))
    val resolver = if (typeParameterOwner != null) Ot.l_2(this, owner, typeParameterOwner, 0) else b
    return Ot.j_2(a, resolver, lazyValue)
}

fun TreeNode.linkedNodes(forward: Boolean): Fu.m_2 {
    val links = links
    // Backward uses TreeSteps.BACKWARD from links.start. Forward uses TreeSteps.FORWARD from
    // links.end.
    if (!forward) {
        return Fu.u_2.d(TreeSteps.BACKWARD, links.start)
    }
    return Fu.u_2.d(TreeSteps.FORWARD, links.end)
}

@Composable
fun InteractionSource.collectInteractionState(): State<Boolean> {
    val isActive = remember { mutableStateOf(false) }
    // Focus interactions are collected into a list, and Unfocus removes the Focus it refers to.
    // The state stays true while any Focus remains open. The effect restarts with an empty list
    // when the source changes.
    LaunchedEffect(this) {
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusInteractions.add(interaction)
                is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
            }
            isActive.value = focusInteractions.isNotEmpty()
        }
    }
    return isActive
}

fun Ot.j_2.withAdditionalAnnotations(additionalAnnotations: yt.j_2): Ot.j_2 {
    // Empty annotations return this same instance instead of a new one.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    return Ot.j_2(a, b, lazy(LazyThreadSafetyMode.NONE, Ot.b(this, additionalAnnotations)))
}

fun TreeNode.filteredLinkedNodes(filter: (TreeNode) -> Boolean): Fu.i =
    Fu.y_2.h(linkedNodes(false), filter)

fun FormSections.flattenFormItems(): ArrayList<FormItem> {
    val list = ArrayList<FormItem>()
    for (section in sections) {
        // Each section's items are flattened recursively before being added, and sections keep
        // their order.
        list.addAll(Pu.E_2.z(section.items.flattenFormItems()))
    }
    return list
}

fun List<FormItem>.flattenFormItems(): ArrayList<FormItem> {
    val list = ArrayList<FormItem>()
    for (item in this) {
        // Groups are replaced by their flattened contents, depth first, and the group itself is
        // not included. Example: A, group(B, group(C)), D gives A, B, C, D.
        val flattened = if (item is LinearFormItemGroup) {
            item.a.flattenFormItems()
        } else {
            listOf(item)
        }
        list.addAll(flattened)
    }
    return list
}

fun Executor.toCoroutineDispatcher(): Pu.y_2 =
    (this as? Pu.M_2)?.a ?: Pu.Z_2(this)
