/*
 * Gathers static helpers in one object. They cover small predicates on font scale, bitmap configs,
 * bounds and a marker value, lock-free request counters that treat Long.MAX_VALUE as sticky,
 * channel construction from a capacity and overflow choice, theme attribute lookups, and
 * composables written directly against the Composer. Most composables open a restart group, fold
 * per-parameter change bits into a dirty mask and skip their body when every slot reads unchanged
 * while the composer is skipping. Otherwise they emit layout nodes or delegate to other
 * composables, then register a restart object holding their arguments so the group can recompose
 * on its own. Remembered values follow one pattern: read rememberedValue, then rebuild and store
 * only on a changed input or an empty slot. The navigation and key-alias helpers build new
 * collections and leave their inputs untouched.
 */
package app.compose.helpers

import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.interaction.InteractionSource
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.autofill.AutofillManager
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import card.CardImage
import card.CardItem
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import config.PrefixedValueLookup
import container.ContainerStyle
import container.LayoutFlagSetter
import container.StyledContainerRestart
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import schedule.ScheduleItem
import scheduleui.ScheduleItemContent
import scheduleui.ScheduleItemRestart
import scheduleui.TitledContentRestart
import snackbar.SnackbarComposables
import snackbarui.SnackbarHostRestart
import templateblock.TemplateBlockRestart
import templateevents.TemplateEvents
import templatepager.PageCountProvider
import templatepager.TemplatePageContent
import timeline.TimelineStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment

object ComposeHelpers {

    @JvmField
    var flag: Boolean? = null

    @JvmStatic
    fun requireSegment(value: Any?): Vu.s_2<*> {
        if (value === Vu.a_2.a) throw IllegalStateException("Does not contain segment")
        return value as Vu.s_2<*>
    }

    @JvmStatic
    fun isClosed(value: Any?): Boolean = (value === Vu.a_2.a)

    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean = context.resources.configuration.fontScale >= 1.3f

    @JvmStatic
    fun isHardwareConfig(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config === Bitmap.Config.HARDWARE

    @JvmStatic
    fun hasNoGetter(target: xt.U_2): Boolean = target.getter == null

    @JvmStatic
    fun isDetachedFromParent(node: F0.E_2): Boolean =
        node.c != null && (node.t()?.c == null || node.x.b_4)

    @JvmStatic
    fun isPointInBounds(manager: R.X_2, isStartHandle: Boolean): Boolean = run {
            val state = manager.d ?: return@run false
            val layoutCoordinates = state.c() ?: return@run false
            val boundsInRoot = R.M_2.a(layoutCoordinates)
            // isStartHandle goes straight to manager.i to choose which position is tested; the
            // comparison below uses a..c for the first coordinate and b..d for the second, all
            // four edges inclusive.
            val position = manager.i(isStartHandle)
            val x = m0.e_2.d(position)
            val y = m0.e_2.e(position)
            (boundsInRoot.a <= x) && (x <= boundsInRoot.c) && (boundsInRoot.b <= y) && (y <= boundsInRoot.d)
    }

    /**
     * Subtracts j from a shared request counter in a compare-and-set loop, so two concurrent
     * callers cannot both apply their subtraction to the same old value.
     */
    @JvmStatic
    fun reduceRequested(atomicLong: AtomicLong, j: Long) {
        while (true) {
            val v = atomicLong.get()
            // Long.MAX_VALUE is left as it is, so a counter at that value is never decremented.
            if (v == Long.MAX_VALUE) return
            var u2 = v - j
            // Producing more than was requested is reported through RxJavaPlugins.onError and clamped, e.g. 5
            // requested and 7 produced reports -2 and stores 0.
            if (u2 < 0) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(IllegalStateException("More produced than requested: $u2"))
                u2 = 0L
            }
            // If another thread changed the counter after get(), the CAS fails and the loop starts
            // over from the fresh value, so the onError report above can be raised again on a
            // retry.
            if (atomicLong.compareAndSet(v, u2)) return
        }
    }

    @JvmStatic
    suspend fun readBodyBytes(call: Or.a_2): Or.e_2 {
        val channel = call.d().c()
        val packet = channel.g(Long.MAX_VALUE)
        // The cast to ps.d_2 throws ClassCastException if g returns any other type.
        val bytes = Xu.f_2.M(packet as ps.d_2)
        return Or.e_2(call.a, call.c(), call.d(), bytes)
    }

    @JvmStatic
    fun applyTypefaceVariation(typeface: Typeface?, settings: T0.N_2, context: Context): Typeface? {
        if (Build.VERSION.SDK_INT >= 26) {
            if (typeface == null) return null
            if (settings.a.isEmpty()) return typeface
            // A Paint is cached in T0.f0_2.a and created and stored only on first use, so later
            // calls reuse it instead of allocating.
            val paints = T0.f0_2.a
            var paint = paints.get() as Paint?
            if (paint == null) {
                paint = Paint()
                paints.set(paint)
            }
            // The variation is applied through the cached Paint and the result is read back from
            // paint.typeface; the cached Paint keeps that typeface after the call.
            paint.typeface = typeface
            Y.x_2.a(context)
            P0.f_2.q(paint, Xu.m_2.D(settings.a, null, T0.e0_2(1), 31))
            return paint.typeface
        }
        return typeface
    }

    @JvmStatic
    fun toExtractedText(value: U0.N_2): ExtractedText {
        val extractedText = ExtractedText()
        val text = value.a.a
        extractedText.text = text
        extractedText.startOffset = 0
        extractedText.partialEndOffset = text.length
        extractedText.partialStartOffset = -1
        val selection = value.b
        // Selection bounds come from O0.i0_2.e and O0.i0_2.d applied to value.b.
        extractedText.selectionStart = O0.i0_2.e(selection)
        extractedText.selectionEnd = O0.i0_2.d(selection)
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text holds no newline: "ab"
        // gets 1, "a\nb" gets 0.
        extractedText.flags = if (!value.a.a.contains('\n')) 1 else 0
        return extractedText
    }

    @JvmStatic
    fun cancellationWithCause(s: String?, th: Throwable?): CancellationException =
        CancellationException(s).let { it.initCause(th); it }

    @JvmStatic
    fun createChannel(i: Int, i2: Int, overflow: Ru.c_2): Ru.d_2 {
        val i1 = if ((i2 and 1) != 0) 0 else i
        val c = if ((i2 and 2) != 0) Ru.c_2.SUSPEND else overflow
        // Capacity codes: -2 is the buffered case, -1 the conflated one, while 0 and Int.MAX_VALUE
        // get their own branches; other values give a fixed buffer, e.g. 8 with SUSPEND builds
        // Ru.d_2(8) and 8 with DROP_OLDEST builds Ru.s_2(8, DROP_OLDEST).
        return if (i1 != -2) when (i1) {
            -1 -> {
                // Conflated with SUSPEND becomes a one-slot Ru.s_2 that drops the oldest element;
                // any other policy throws.
                if (c === Ru.c_2.SUSPEND) Ru.s_2(1, Ru.c_2.DROP_OLDEST, null)
                else throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            0 -> {
                // Zero capacity with a non-suspending policy becomes a one-slot Ru.s_2 with that
                // policy, e.g. (0, DROP_OLDEST) builds Ru.s_2(1, DROP_OLDEST).
                if (c === Ru.c_2.SUSPEND) Ru.d_2(0, null)
                else Ru.s_2(1, c, null)
            }
            // Int.MAX_VALUE ignores the overflow policy.
            Int.MAX_VALUE -> Ru.d_2(Int.MAX_VALUE, null)
            else ->
                if (c === Ru.c_2.SUSPEND) Ru.d_2(i1, null) else Ru.s_2(i1, c, null)
        } else {
            // BUFFERED
            val v0 = Ru.i.b
            // Ru.i.b gives the buffer size only under SUSPEND; any other policy gets a one-slot
            // Ru.s_2, not a buffer of that size.
            if (c === Ru.c_2.SUSPEND) Ru.d_2(v0, null) else Ru.s_2(1, c, null)
        }
    }

    @JvmStatic
    fun drawTimelineSegment(
        item: ScheduleItem,
        onClick: () -> Unit,
        style: TimelineStyle,
        modifier: Modifier,
        offset: Float,
        segmentStartTime: ZonedDateTime?,
        segmentEndTime: ZonedDateTime?,
        currentTime: ZonedDateTime?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-167421458)
        // Each parameter has a 3-bit slot starting at bit 1 (item bits 1–3, onClick 4–6, and so
        // on); within a slot the low bit (2, 16, 128 …) means unchanged and the next one (4, 32,
        // 256 …) means changed.
        val dirty = changed or (if (composerImpl.changedInstance(item)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16) or
            (if (composerImpl.changed(style)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024) or
            (if (composerImpl.changed(offset)) 16384 else 8192) or (if (composerImpl.changedInstance(segmentStartTime)) 131072 else 65536) or
            (if (composerImpl.changedInstance(segmentEndTime)) 1048576 else 524288) or (if (composerImpl.changedInstance(currentTime)) 8388608 else 4194304)
        // The group is skipped only when the masked dirty equals 0x492492, i.e. all eight slots
        // report unchanged and bit 0 is clear, and the composer is skipping.
        if ((0x492493 and dirty) == 4793490 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val minuteWidth = style.minuteWidth
            val border = style.border
            // Without a border nothing is subtracted for it.
            val borderWidth = if (border != null) border.a else 0f
            // The item is clamped to the visible range before its duration is measured
            val start = if (segmentStartTime != null && item.start.isBefore(segmentStartTime)) segmentStartTime else item.start
            val end = if (segmentEndTime != null && item.end.isAfter(segmentEndTime)) segmentEndTime else item.end
            // Example: minuteWidth 2, a 90-minute item, offset 4 and border width 1 give 2 × 90 −
            // 4 − 2 = 174; toMinutes truncates, so 90 minutes 59 seconds still counts as 90.
            val width = minuteWidth * Duration.between(start, end).toMinutes().toInt() - offset - borderWidth * 2
            // A zero or negative width, e.g. a 2-minute item with offset 10, draws nothing but
            // still opens a replace group, so both branches leave a group for the endReplaceGroup
            // below.
            if (width.compareTo(0f) > 0) {
                composerImpl.startReplaceGroup(-1194846148)
                // The computed width is used directly as a Dp value, and the height comes from the
                // style.
                val segmentModifier = modifier.width(Dp(width)).height(Dp(style.height))
                val colors = style.colors
                // dirty shr 3 and 0xe moves onClick's bits (4–6) into the callee's first slot
                // (1–3), since onClick is its first argument; the item content is a remembered
                // lambda around ScheduleItemContent.
                zh.b.b(
                    onClick, segmentModifier, style.shape, colors.container, colors.content, null, null,
                    rememberComposableLambda(-1379597996, true, ScheduleItemContent(item, currentTime, style, width), composerImpl, 54),
                    composerImpl, dirty shr 3 and 0xe, 964
                )
            } else {
                composerImpl.startReplaceGroup(-1196474764)
            }
            composerImpl.endReplaceGroup()
        }
        // A null scope means this group has nothing that can restart it, so no restart is
        // registered; otherwise the restart holds the original arguments and changed.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ScheduleItemRestart(
                item, onClick, style, modifier, offset, segmentStartTime, segmentEndTime, currentTime, changed
            ))
        }
    }

    @JvmStatic
    fun snackbarHost(snackbarHostState: yl.b, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1054413765)
        // 0x30 fills the modifier slot with fixed bits whatever argument arrives, so only
        // snackbarHostState and bit 0 decide the skip below.
        val dirty = (if (composerImpl.changed(snackbarHostState)) 4 else 2) or changed or 0x30
        var modifierValue = modifier
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The modifier argument is never passed on; after a full pass the restart receives
            // Modifier instead of it.
            Y1.v_2.r(snackbarHostState, SnackbarComposables.snackbar, composerImpl, (dirty and 0xe) or 0x1b0)
            modifierValue = Modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SnackbarHostRestart(snackbarHostState, modifierValue, changed, 1))
        }
    }

    @JvmStatic
    fun titledCardContent(
        title: String,
        image: CardImage?,
        items: kotlinx.collections.immutable.ImmutableList<*>?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(999910470)
        // Read once before any node is emitted; each of the three node emissions below checks it
        // again before starting a node.
        val applier = composerImpl.applier
        // Slot bits the caller already put in changed are trusted; the composer is asked only when
        // a slot is 0, as for title here.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(image)) 32 else 16)
        }
        // 0x6c00 writes fixed bits into the fourth and fifth slots, so the modifier argument never
        // blocks a skip.
        val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(items)) 256 else 128) else dirty) or 0x6c00
        val resultModifier: Modifier?
        if ((dirtyAll and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            // On a skip the caller's modifier goes to the restart; after a full pass Modifier is
            // stored there instead, as resultModifier below shows.
            resultModifier = modifier
        } else {
            val companion = Modifier
            val columnModifier = companion.fillMaxWidth(1.0f)
            val start = Alignment.Start
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composerImpl, columnModifier)
            val constructor = ComposeUiNode.Constructor
            // Precondition: composerImpl.applier must be non-null; otherwise invalidApplier() runs and a
            // NullPointerException follows.
            if (applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // A new ComposeUiNode is created only while inserting; otherwise the node already at
            // this position is reused and updated by the setters that follow.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set applies a value to the node only when inserting or when it differs from
            // the value last set, so unchanged policies and locals cost no node update.
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when inserting or when it no longer matches the remembered
            // one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                o.M_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
            // The text style is read through composer.consume of hm.a_2.a, which records that read
            // in this composition.
            val textStyle = (composerImpl.consume(hm.a_2.a) as rn.a_2).c().e.c.a.d(composerImpl)
            val titleModifier = companion.padding(bottom = Dp(24f))
            // The title is centered only when nothing else is shown below it
            val titleAlignment = if (image == null && items == null) Alignment.CenterHorizontally else start
            // dirtyAll and 0xe passes title's change bits into the first slot of the text call.
            zk.n0_2.d(
                title, titleModifier.h(HorizontalAlignElement(titleAlignment)), 0L, 0L, 0, 0L, 0, false, 0, null,
                textStyle, composerImpl, dirtyAll and 0xe, 0, 8188
            )
            if (image == null && items == null) {
                // Even with nothing below the title an empty replace group is opened, so both
                // branches leave a group in the same position.
                composerImpl.startReplaceGroup(509899442)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(511464818)
                val rowModifier = companion.fillMaxWidth(1.0f)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = materializeModifier(composerImpl, rowModifier)
                if (applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    o.M_2.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                if (image != null) {
                    composerImpl.startReplaceGroup(-20271818)
                    // The image gets a 136 dp square with 16 dp of trailing padding before the
                    // items column.
                    val bitmap = image.bitmap
                    Y.x_2.f(
                        n0.h_2(bitmap), image.contentDescription,
                        companion.size(Dp(136f)).padding(end = Dp(16f)),
                        composerImpl, 384
                    )
                } else {
                    composerImpl.startReplaceGroup(-22020559)
                }
                composerImpl.endReplaceGroup()
                if (items != null) {
                    composerImpl.startReplaceGroup(-19881249)
                    // The items column is start-aligned, with spacing built by Arrangement.i from
                    // 16 and Alignment.Top.
                    val itemsPolicy = columnMeasurePolicy(Arrangement.i(16f, Alignment.Top), start, composerImpl, 6)
                    val itemsKeyHash = composerImpl.compoundKeyHash
                    val itemsLocals = composerImpl.currentCompositionLocalMap
                    val itemsMaterialized = materializeModifier(composerImpl, companion)
                    if (applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(itemsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(itemsLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != itemsKeyHash) {
                        o.M_2.w(itemsKeyHash, composerImpl, itemsKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(itemsMaterialized, setModifier)
                    composerImpl.startReplaceGroup(-1694157902)
                    // items is declared as ImmutableList<*> but each element is used as CardItem,
                    // so any other element type fails the cast; each entry hands its label and
                    // value to x0.f_2.g.
                    for (item in items as Iterable<CardItem>) {
                        x0.f_2.g(0, composerImpl, null, item.label, item.value)
                    }
                    composerImpl.endReplaceGroup()
                    // Nodes close in reverse order of startReusableNode: this ends the items
                    // column, the next endNode ends the row, and the last one ends the outer
                    // column.
                    composerImpl.endNode()
                } else {
                    composerImpl.startReplaceGroup(-22020559)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            composerImpl.startReplaceGroup(509899442)
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            resultModifier = companion
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TitledContentRestart(title, image, items, resultModifier, changed, 3))
        }
    }

    @JvmStatic
    fun textFieldContent(
        modifier: Modifier?,
        state: F.C_2?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: g0.c_2?,
        flingBehavior: B.x0_2?,
        userScrollEnabled: Boolean,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-740714857)
        // defaults bits: 1 modifier, 2 state, 4 contentPadding, 0x10 verticalArrangement, 0x20
        // horizontalAlignment; a set bit means the default replaces the argument.
        val modifierDefault = defaults and 1
        var modifierValue = modifier
        var dirty = if (modifierDefault != 0) {
            // A defaulted modifier gets 6 in its slot, both bits set, so its argument never blocks
            // a skip.
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var stateValue = state
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var paddingValue = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
        }
        // 0xc00 fixes the fourth slot, which sits between contentPadding (bits 7–9) and
        // verticalArrangement (bits 13–15).
        dirty = dirty or 0xc00
        var arrangementValue = verticalArrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(verticalArrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var alignmentValue = horizontalAlignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 131072 else 65536)
        }
        // flingBehavior's slot (bits 19–21) is marked unchanged with 0x80000 unless the caller
        // supplied bits, and userScrollEnabled's slot gets fixed bits 0xc00000, so neither can
        // block a skip.
        dirty = (if ((0x180000 and changed) == 0) dirty or 0x80000 else dirty) or 0xc00000
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
        }
        val flingValue: B.x0_2?
        var scrollEnabled = userScrollEnabled
        // 0x2492492 is the unchanged bit of all nine slots with bit 0 clear.
        if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            flingValue = flingBehavior
        } else {
            // startDefaults and endDefaults bracket default computation so the runtime can tell
            // whether defaults from an earlier pass are still valid.
            composerImpl.startDefaults()
            val effectiveDirty: Int
            // When bit 0 of changed is set and defaults are still valid, earlier defaults are
            // kept: the given values are used and slots whose defaults came from the composer are
            // cleared.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                // Clears the arrangement slot when it was defaulted and always clears the fling
                // slot, so the callee does not treat them as changed.
                effectiveDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x380000.inv()
                flingValue = flingBehavior
            } else {
                if (modifierDefault != 0) {
                    modifierValue = Modifier
                }
                if ((defaults and 2) != 0) {
                    // The default state comes from F.M_2.a; its slot is cleared because the value
                    // comes from the composer, not from the caller.
                    stateValue = F.M_2.a(composerImpl)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    // The default padding is 0 dp on every side.
                    paddingValue = PaddingValues(Dp(0f))
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                    arrangementValue = Arrangement.Top
                }
                if (alignmentDefault != 0) {
                    alignmentValue = Alignment.Start
                }
                // On this path the fling behavior is a remembered B.L_2 built from the decay spec,
                // rebuilt only when x.o0_2.a returns a spec the composer reports as changed.
                val decaySpec = x.o0_2.a(composerImpl)
                val decayChanged = composerImpl.changed(decaySpec)
                var remembered = composerImpl.rememberedValue()
                if (decayChanged || remembered == Composer.Empty) {
                    remembered = B.L_2(decaySpec, null, 2, null)
                    composerImpl.updateRememberedValue(remembered)
                }
                flingValue = remembered as B.L_2
                effectiveDirty = dirty and 0x380000.inv()
                scrollEnabled = true
            }
            composerImpl.endDefaults()
            // Repacks the slots into the callee's order: shl 9 and 0xe000000 moves
            // horizontalAlignment (bits 16–18) to 25–27, shl 15 and 0x70000000 moves
            // verticalArrangement (13–15) to 28–30, and the second int takes content through shr
            // 18 and 0x380.
            x0.f_2.e(
                modifierValue, stateValue, paddingValue, true, flingValue, scrollEnabled, alignmentValue,
                arrangementValue, null, null, content, composerImpl,
                (effectiveDirty and 0xe) or 0x6000 or (effectiveDirty and 0x70) or (effectiveDirty and 0x380) or
                    (effectiveDirty and 0x1c00) or (effectiveDirty shr 3 and 0x380000) or
                    (effectiveDirty shl 9 and 0xe000000) or (effectiveDirty shl 15 and 0x70000000),
                effectiveDirty shr 18 and 0x380, 3200
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart receives the resolved values, defaults included, not the raw arguments;
            // its last argument is 0 here, while textFieldBase passes 1.
            scope.updateScope(F.b(
                modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue,
                scrollEnabled, content, changed, defaults, 0
            ))
        }
    }

    @JvmStatic
    fun textFieldBase(
        modifier: Modifier?,
        state: F.C_2?,
        contentPadding: PaddingValues?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: g0.d_2?,
        flingBehavior: B.x0_2?,
        userScrollEnabled: Boolean,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1724297413)
        // Only state (bit 2) and flingBehavior (bit 0x40) are taken from defaults; modifier and
        // contentPadding are always used as given.
        val dirtyModifier = if ((changed and 6) == 0) changed or (if (composerImpl.changed(modifier)) 4 else 2) else changed
        var stateValue = state
        val stateBits = if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16
        // 0xc00 fixes the fourth slot and 0x30000 fixes verticalAlignment's slot, so the alignment
        // argument never blocks a skip.
        val dirtyArgs = dirtyModifier or stateBits or (if (composerImpl.changed(contentPadding)) 256 else 128) or 0xc00 or
            (if (composerImpl.changed(horizontalArrangement)) 16384 else 8192) or 0x30000
        var flingValue = flingBehavior
        val flingBits = if ((defaults and 0x40) == 0 && composerImpl.changed(flingBehavior)) 1048576 else 524288
        var dirty = dirtyArgs or flingBits or 0xc00000 or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
        val alignmentValue: g0.d_2?
        var scrollEnabled = userScrollEnabled
        // Same skip test as textFieldContent: all nine slots unchanged and bit 0 clear.
        if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            alignmentValue = verticalAlignment
        } else {
            composerImpl.startDefaults()
            // With valid earlier defaults, the given alignment is kept and only the slots of
            // defaulted state and fling are cleared.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                alignmentValue = verticalAlignment
            } else {
                if ((defaults and 2) != 0) {
                    stateValue = F.M_2.a(composerImpl)
                    dirty = dirty and 0x70.inv()
                }
                val top = Alignment.Top
                // A defaulted fling behavior is a remembered B.L_2 that is rebuilt only when the
                // decay spec changes.
                if ((defaults and 0x40) != 0) {
                    val decaySpec = x.o0_2.a(composerImpl)
                    val decayChanged = composerImpl.changed(decaySpec)
                    var remembered = composerImpl.rememberedValue()
                    if (decayChanged || remembered == Composer.Empty) {
                        remembered = B.L_2(decaySpec, null, 2, null)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    flingValue = remembered as B.L_2
                    dirty = dirty and 0x380000.inv()
                }
                // Outside the keep-given-values path, the vertical alignment is always Alignment.Top,
                // whatever was passed in.
                alignmentValue = top
                scrollEnabled = true
            }
            composerImpl.endDefaults()
            // shr 3 and 0x70000 moves flingBehavior's bits (19–21) to 16–18; the second int
            // carries horizontalArrangement through shr 9 and 0x70, fixed 6 and content through
            // shr 18 and 0x380.
            x0.f_2.e(
                modifier, stateValue, contentPadding, false, flingValue, scrollEnabled, null, null,
                alignmentValue, horizontalArrangement, content, composerImpl,
                (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or 0xc00 or
                    (0x70000 and (dirty shr 3)) or 0x180000,
                (dirty shr 18 and 0x380) or ((dirty shr 9 and 0x70) or 6), 896
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(F.b(
                modifier, stateValue, contentPadding, horizontalArrangement, alignmentValue, flingValue,
                scrollEnabled, content, changed, defaults, 1
            ))
        }
    }

    @JvmStatic
    fun pointerNode(receiver: Wq.P_2, node: Vq.t_2, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1246740314)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(receiver)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(node)) 32 else 16)
        }
        // 0x5b and 18 test the first two slots: unchanged bits 1 and 4 set, bits 0, 3 and 6 clear.
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Each handler is remembered in its own group with a fixed key, so the two remembered
            // slots keep their positions between passes.
            composerImpl.startReplaceableGroup(164648846)
            val changedInstance = composerImpl.changed(node)
            var rememberedValue = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = Uq.v_2(node, 0)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val firstHandler = rememberedValue as (Any?) -> Any?
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceableGroup(164649154)
            val changedInstance2 = composerImpl.changed(node)
            var rememberedValue2 = composerImpl.rememberedValue()
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = Uq.v_2(node, 2)
                composerImpl.updateRememberedValue(rememberedValue2)
            }
            val secondHandler = rememberedValue2 as (Any?) -> Any?
            composerImpl.endReplaceGroup()
            // dirty and 0xe passes receiver's change bits into the callee's first slot.
            Wq.f0_2.a(receiver, null, firstHandler, secondHandler, composerImpl, dirty and 0xe)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Uq.i(receiver, node, changed, 3))
        }
    }

    @JvmStatic
    fun pointerInputModifier(enabled: Boolean, direction: Z0.t_2, manager: R.X_2, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1344558920)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(direction)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(manager)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val enabledBits = dirty and 0xe
            // enabledBits equal to 4 means enabled was reported changed, so a new enabled value or
            // a changed manager rebuilds the observer; manager is compared with changed here but
            // with changedInstance for the handle.
            val observerChanged = (enabledBits == 4) or composerImpl.changed(manager)
            var rememberedObserver = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (observerChanged || rememberedObserver == empty) {
                rememberedObserver = R.W_2(manager, enabled)
                composerImpl.updateRememberedValue(rememberedObserver)
            }
            val observer = rememberedObserver as L.M0_2
            val handleChanged = composerImpl.changedInstance(manager) or (enabledBits == 4)
            var rememberedHandle = composerImpl.rememberedValue()
            if (handleChanged || rememberedHandle == empty) {
                rememberedHandle = R.Y_2(manager, enabled)
                composerImpl.updateRememberedValue(rememberedHandle)
            }
            val handle = rememberedHandle as R.n_2
            val collapsed = O0.i0_2.f(manager.j().b)
            // The pointer block depends only on the observer, so it is rebuilt exactly when the
            // composer reports a different observer instance.
            val blockChanged = composerImpl.changedInstance(observer)
            var rememberedBlock = composerImpl.rememberedValue()
            if (blockChanged || rememberedBlock == empty) {
                rememberedBlock = R.Z_2(observer, null)
                composerImpl.updateRememberedValue(rememberedBlock)
            }
            val pointerBlock = rememberedBlock as (Any?, Any?) -> Any?
            Y4.i.d(
                handle, enabled, direction, collapsed, 0L,
                SuspendPointerInputElement(observer, null, null, pointerBlock, 6, null), composerImpl,
                dirty shl 3 and 0x3f0
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(R.f_2(enabled, direction, manager, changed))
        }
    }

    @JvmStatic
    fun styledContainer(style: ContainerStyle, modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-940087720)
        // style is always compared; bit 2 of defaults marks modifier as defaulted and fixes its
        // slot at 0x30.
        var dirty = (if (composerImpl.changed(style)) 4 else 2) or changed
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        val resultModifier: Modifier?
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val companion = Modifier
            resultModifier = if (modifierDefault != 0) companion else modifier
            // The state and the setter are remembered once with no keys, so they stay for the life
            // of this call site even when style changes.
            var rememberedState = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (rememberedState == empty) {
                rememberedState = mutableStateOf(false, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(rememberedState)
            }
            val measured = rememberedState as MutableState
            var rememberedSetter = composerImpl.rememberedValue()
            if (rememberedSetter == empty) {
                rememberedSetter = LayoutFlagSetter(measured, 1)
                composerImpl.updateRememberedValue(rememberedSetter)
            }
            // Padding is only applied once the layout flag has been set
            val containerModifier = resultModifier.onGloballyPositioned(rememberedSetter as (Any?) -> Unit)
                .h(if (measured.value as Boolean) companion.padding(style.padding) else companion)
            // Arrangement and alignment are read from style on every full pass.
            val policy = columnMeasurePolicy(style.verticalArrangement, style.horizontalAlignment, composerImpl, 0)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = materializeModifier(composerImpl, containerModifier)
            val constructor = ComposeUiNode.Constructor
            if (composerImpl.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                o.M_2.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // content receives E.B_2.a as its first argument and 54 as its changed bits, fixed
            // bits in its first two slots.
            content.invoke(E.B_2.a, composerImpl, 54)
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StyledContainerRestart(style, resultModifier, content, changed, defaults, 1))
        }
    }

    @JvmStatic
    fun renderTemplateBlock(
        items: List<*>?,
        blockTemplateId: BlockTemplateId,
        contentTemplateId: ContentTemplateId,
        renderer: TemplateRenderer?,
        onItemClick: (Any?) -> Any?,
        onItemBound: (Any?, Any?) -> Any?,
        events: TemplateEvents?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1246049527)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(items)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // Template ids are compared by ordinal, an Int, so two equal enum constants never
            // count as a change.
            dirty = dirty or (if (composerImpl.changed(blockTemplateId.ordinal)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentTemplateId.ordinal)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // When the caller sets bit 0x1000, renderer is compared by identity with
            // changedInstance; otherwise it is compared with changed.
            dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(renderer) else composerImpl.changedInstance(renderer)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onItemBound)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(events)) 1048576 else 524288)
        }
        val modifierBits = 0xc00000 and changed
        val companion = Modifier
        // Modifier is always the companion object, so its slot normally reads unchanged; the skip
        // needs all eight slots unchanged and bit 0 clear.
        if (((if (modifierBits == 0) dirty or (if (composerImpl.changed(companion)) 8388608 else 4194304) else dirty) and 0x492493) == 4793490 &&
            composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            val itemsChanged = composerImpl.changedInstance(items)
            var rememberedCount = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (itemsChanged || rememberedCount == empty) {
                // The provider is rebuilt when items changes by identity, so a new list instance
                // replaces it even when its content is equal.
                rememberedCount = PageCountProvider(items, 0)
                composerImpl.updateRememberedValue(rememberedCount)
            }
            val pageCount = rememberedCount as () -> Any?
            val inputs = arrayOfNulls<Any>(0)
            val saver = H.d_2.I
            // changed(0) and changed(0.0f) compare constants, so only a new pageCount can replace
            // the remembered factory.
            val stateChanged = composerImpl.changed(0) or composerImpl.changed(0.0f) or composerImpl.changed(pageCount)
            var rememberedFactory = composerImpl.rememberedValue()
            if (stateChanged || rememberedFactory == empty) {
                rememberedFactory = H.O_2(0, pageCount)
                composerImpl.updateRememberedValue(rememberedFactory)
            }
            // The state comes from Xu.a_2.L with an empty inputs array, the H.d_2.I saver and the
            // remembered factory.
            val pagerState = Xu.a_2.L(inputs, saver, rememberedFactory as () -> Any?, composerImpl, 0, 4) as H.d_2
            // pageCount is written into pagerState.G on every full pass, so an existing pager
            // state also sees a rebuilt provider.
            pagerState.G.value = pageCount
            Np.a_2.e(
                pagerState, companion.fillMaxWidth(1.0f), null, null, 0.0f, null, null,
                false, null, null,
                rememberComposableLambda(-733333099, true, TemplatePageContent(items, renderer, contentTemplateId, blockTemplateId, events, onItemClick, onItemBound, 0), composerImpl, 54),
                composerImpl, 0
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TemplateBlockRestart(
                items, blockTemplateId, contentTemplateId, renderer, onItemClick, onItemBound, events, changed, 1
            ))
        }
    }

    @JvmStatic
    fun checkIndex(i: Int, list: List<*>) {
        val size = list.size
        if (i < 0 || i >= size) {
            throw IndexOutOfBoundsException("Index $i is out of bounds. The list has $size elements.")
        }
    }

    @JvmStatic
    fun checkRange(i: Int, i2: Int, list: List<*>) {
        val size = list.size
        if (i > i2) {
            throw IllegalArgumentException("Indices are out of order. fromIndex ($i) is greater than toIndex ($i2).")
        } else if (i < 0) {
            throw IndexOutOfBoundsException("fromIndex ($i) is less than 0.")
        } else if (i2 > size) {
            throw IndexOutOfBoundsException("toIndex ($i2) is more than than the list size ($size)")
        }
    }

    @JvmStatic
    fun addRequested(atomicLong: AtomicLong, j: Long): Long {
        var j2: Long
        var j3: Long
        do {
            j2 = atomicLong.get()
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            j3 = j2 + j
            if (j3 < 0) {
                j3 = Long.MAX_VALUE
            }
        } while (!atomicLong.compareAndSet(j2, j3))
        // The returned value is the one the successful CAS replaced, not the new total.
        return j2
    }

    @JvmStatic
    suspend fun awaitFinal(scope: z0.c_2) {
        var changes = (scope as app.state5.S_2.a_2).e.s.a
        // Keeps reading final-pass events while any pointer is still down
        while (true) {
            var pressed = false
            // An empty change list counts as nothing pressed and ends the wait.
            for (i in 0 until changes.size) {
                if ((changes[i] as z0.w_2).d) {
                    pressed = true
                    break
                }
            }
            if (!pressed) return
            changes = ((scope as app.state5.S_2.a_2).a(z0.m_2.Final) as z0.l_2).a
        }
    }

    @JvmStatic
    suspend fun runWithContext(scope: app.state5.C_2, block: (Any?, Any?) -> Any?) {
        (scope as app.state5.S_2).v0(B.z0_2(coroutineContext, block, null))
    }

    @JvmStatic
    fun cancelAutofill(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            val autofillManager = context.getSystemService(AutofillManager::class.java)
            if (autofillManager != null && autofillManager.isAutofillSupported && autofillManager.isEnabled) {
                autofillManager.cancel()
            }
        }
    }

    @JvmStatic
    fun rememberFlagState(interactionSource: InteractionSource, composer: Composer, changed: Int): MutableState {
        val composerImpl = composer as Composer
        var rememberedState = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedState == empty) {
            rememberedState = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedState)
        }
        val mutableState = rememberedState as MutableState
        // Example: changed 0 leaves the slot uncertain and asks the composer, changed 2 says
        // unchanged and skips the check, and changed 4 counts as changed without asking.
        val sourceChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.changed(interactionSource) || (changed and 6) == 4
        var rememberedEffect = composerImpl.rememberedValue()
        if (sourceChanged || rememberedEffect == empty) {
            rememberedEffect = D.g_2(interactionSource, mutableState, null)
            composerImpl.updateRememberedValue(rememberedEffect)
        }
        // The effect is registered through T.Q_2.d with interactionSource passed alongside it.
        T.Q_2.d(composerImpl, rememberedEffect as (Any?, Any?) -> Any?, interactionSource)
        return mutableState
    }

    @JvmStatic
    fun isPointInRect(rect: m0.f_2, x: Float, y: Float): Boolean =
        (x <= rect.c) && (rect.a <= x) && (y <= rect.d) && (rect.b <= y)

    @JvmStatic
    fun filterNavigationGroups(groupId: String, list: List<*>): Ju.f_2 {
        val matching = ArrayList<NavigationGroup>()
        for (group in list) {
            // Each element must be a NavigationGroup, or the cast throws ClassCastException.
            if ((group as NavigationGroup).id == groupId) {
                matching.add(group)
            }
        }
        val entries = ArrayList<Any?>()
        for (group in matching) {
            entries.addAll(group.items)
        }
        return Ju.a_2.c(entries)
    }

    @JvmStatic
    fun resolveKeyAliases(section: String, platform: String, map: Map<String, String>): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        // Lookup order: exact platform and section first, then wildcards
        val prefixes = listOf("${platform}_${section}_", "all_${section}_", "${platform}_all_", "all_all_")
        val suffixes = ArrayList<String>()
        for (key in map.keys) {
            // firstOrNull takes the first prefix that matches, so a key is cut by the most
            // specific one; ignoreCase is false, so prefixes are matched case-sensitively.
            val prefix = prefixes.firstOrNull { key.startsWith(it, false) }
            // Keys that match no prefix contribute no suffix; Gu.G_2.a0 cuts the key at the prefix
            // length.
            val suffix: String? = if (prefix != null) Gu.G_2.a0(prefix.length, key) else null
            if (suffix != null) {
                suffixes.add(suffix)
            }
        }
        // toSet drops repeated suffixes, so each is resolved once; with platform "web" and section
        // "home", keys "web_home_title" and "all_all_title" both give the suffix "title".
        for (suffix in suffixes.toSet()) {
            val entry = Fu.y_2.j(Fu.y_2.p(prefixes.asSequence(), PrefixedValueLookup(13, map, suffix))) as Pair<*, *>?
            if (entry != null) {
                // The Pair's first becomes the key and second the value; a later Pair with the
                // same first overwrites the earlier entry, and LinkedHashMap keeps first-insertion
                // order.
                result[entry.first as String] = entry.second as String
            }
        }
        return result
    }

    @JvmStatic
    fun getBitmapByteCount(bitmap: Bitmap): Int {
        // A recycled bitmap throws, with its size and config in the message.
        if (bitmap.isRecycled) {
            throw IllegalStateException(
                "Cannot obtain size for recycled bitmap: $bitmap [" + bitmap.width + " x " + bitmap.height + "] + ${bitmap.config}"
            )
        } else {
            return try {
                // allocationByteCount is preferred; if reading it throws, the size is estimated as
                // width × height × bytes per pixel.
                bitmap.allocationByteCount
            } catch (unused: Exception) {
                val width = bitmap.width
                val pixels = bitmap.height * width
                val config = bitmap.config
                val i2 = 1
                // Example: a 100 × 50 RGB_565 bitmap gives 5000 × 2 = 10000 bytes; RGBA_F16 on API
                // 26 and later uses 8, while ARGB_8888, other configs and a null config use 4.
                val bytesPerPixel = when (config) {
                    Bitmap.Config.ALPHA_8 -> {
                        i2
                    }

                    Bitmap.Config.RGB_565 -> {
                        2
                    }

                    Bitmap.Config.ARGB_4444 -> {
                        2
                    }

                    else -> {
                        if (Build.VERSION.SDK_INT >= 26 && config === Bitmap.Config.RGBA_F16) {
                            8
                        } else {
                            4
                        }
                    }
                }
                pixels * bytesPerPixel
            }
        }
    }

    @JvmStatic
    fun resolveColorStateList(index: Int, context: Context, typedArray: TypedArray): ColorStateList? {
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = s1.g_2.d(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    @JvmStatic
    fun resolveStyledColorStateList(context: Context, tintTypedArray: Cs.C_2, index: Int): ColorStateList? {
        val typedArray = tintTypedArray.c as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = s1.g_2.d(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return tintTypedArray.r(index)
    }

    @JvmStatic
    fun resolveDrawable(i: Int, context: Context, typedArray: TypedArray): Drawable? =
        (if (!typedArray.hasValue(i)) null else typedArray.getResourceId(i, 0).let { if (it == 0) null else Xu.m_2.K(context, it) })
            ?: typedArray.getDrawable(i)

    @JvmStatic
    fun filterPrimaryNavigation(list: List<*>): Ju.f_2 = filterNavigationGroups("1", list)

}
