/*
 * Collects stand-alone helpers in a companion object, plus an abstract base that reads Y
 * translation and leaves node-swap and snapshot hooks to subclasses. The helpers cover reflection
 * access checks, chunked byte copies, JSON and reader decoding, immutable copies, a suspending
 * billing connection, resource closing, type intersection and approximation, resource-based
 * breakpoints, header conversion and nested map lookup. Several composables render a themed
 * call-to-action and a payment actions section. Each composable opens a restart group, builds
 * per-parameter dirty bits, skips when every tracked parameter is unchanged, and otherwise emits
 * its nodes in a strict start/set/end order before registering a restart lambda with the same
 * arguments.
 */
package app.support2

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.Alignment
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Property
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.leanback.transition.e_2
import app.alignment.ColumnAlignment
import app.billing.BillingConnection
import app.billingconfig.BillingConfig
import app.breakpoint2.BreakpointsConfig
import app.buttons.DrawableIcon
import app.buttons.TextButtons
import app.callbacks.MultiCallback
import app.calltoaction.CallToActionContent
import app.calltoaction.CallToActionRestartLambda
import app.calltoaction.CallToActionSlot
import app.cancel.ConnectionCancelHandler
import app.content.ContentConfig
import app.content.ContentConfigLocals
import app.display.DisplaySettings
import app.display.DisplaySettingsLocals
import app.focus.FocusEffectLambda
import app.icon2.PlaceholderHolder
import app.paymentactions.PaymentActionTexts
import app.paymentactions.PaymentActionsRestartLambda
import app.paymentoptions.PaymentOptionsRestartLambda
import app.paymentstyle.PaymentActionsStyle
import app.restart.ThemeRestartLambda
import app.room2.StatementLambda
import app.saver.ListSaveLambda
import app.stylefactory.StyleFactory
import app.theme.AppTheme
import app.themecontent.ThemeContentLambda
import app.themelocal.ThemeLocals
import app.typography.StyledTexts
import app.typography.TypographyLocals
import app.uikit.R
import com.obnomex.tornado.breakpoint.Breakpoints.Direction
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import io.ktor.utils.io.d0_2
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy

abstract class AppUtils : e_2 {

    companion object {
        /**
         * Process-wide mutable holder that starts as null; it is a plain var, so no
         * synchronization guards reads or writes.
         */
        var sharedRegistry: PlaceholderHolder? = null

        /**
         * Returns false as soon as any Java member reachable from the callable reports
         * isAccessible == false; members that resolve to null are ignored, so a callable with no
         * backing members counts as accessible.
         */
        fun isAccessibleCallable(callable: ot.c_2): Boolean {
            // The m_2 branch comes before the plain KProperty branch, so a value of both kinds
            // also has its setter checked; moving this branch down would drop that check.
            if (callable is ot.m_2) {
                val property = callable as kotlin.reflect.KProperty<*>
                if (qt.a_2.a(property)?.isAccessible == false) return false
                if (qt.a_2.b(property.getter)?.isAccessible == false) return false
                if (qt.a_2.b(callable.setter)?.isAccessible == false) return false
            } else if (callable is kotlin.reflect.KProperty<*>) {
                if (qt.a_2.a(callable)?.isAccessible == false) return false
                if (qt.a_2.b(callable.getter)?.isAccessible == false) return false
            } else if (callable is ot.q_2) {
                if (qt.a_2.a(callable.a())?.isAccessible == false) return false
                if (qt.a_2.b(callable as kotlin.reflect.KFunction)?.isAccessible == false) return false
            } else if (callable is ot.h_2) {
                if (qt.a_2.a(callable.a())?.isAccessible == false) return false
                if (qt.a_2.b(callable as kotlin.reflect.KFunction)?.isAccessible == false) return false
            } else {
                // Anything that is none of the handled kinds and not a KFunction is rejected with
                // its runtime class in the message, instead of being treated as accessible.
                if (callable !is kotlin.reflect.KFunction) {
                    throw UnsupportedOperationException(
                        "Unknown callable: $callable (${callable.javaClass})"
                    )
                }
                if (qt.a_2.b(callable)?.isAccessible == false) return false
                // The caller members from rt.p1_2 are checked as well; the safe casts skip k()'s
                // member unless it is an AccessibleObject and h()'s member unless it is a
                // Constructor.
                val callerMember = rt.p1_2.a(callable)?.k()?.member
                if ((callerMember as? AccessibleObject)?.isAccessible == false) return false
                val defaultCallerMember = rt.p1_2.a(callable)?.h()?.member
                if ((defaultCallerMember as? Constructor<*>)?.isAccessible == false) return false
            }
            return true
        }

        fun createListSaver(
            save: Function2<Any?, Any?, Any?>,
            restore: Function1<Any?, Any?>
        ): MultiCallback {
            // The integer tags 2 and 17 pass through unchanged to ListSaveLambda and
            // MultiCallback; restore goes into MultiCallback directly without a wrapper.
            val saveLambda = ListSaveLambda(2, save)
            return MultiCallback(17, saveLambda, restore, false)
        }

        /**
         * Copies exactly length bytes into dst from offset onward, walking the receiver's chunks
         * in order starting from the one returned by qs.e_2.d(receiver, 1).
         */
        fun readBytesInto(
            receiver: ps.d_2,
            dst: ByteArray,
            offset: Int,
            length: Int
        ) {
            // remaining and dstOffset move together: each copy lowers remaining and raises
            // dstOffset by the same count.
            var remaining = length
            var dstOffset = offset
            val first = qs.e_2.d(receiver, 1)
            if (first != null) {
                var current: qs.d_2 = first
                // the current chunk is not released when fetching the next one fails
                var release = true
                try {
                    while (true) {
                        // c - b is the span read from the chunk; with length 10 and chunks of 6
                        // and 8, the first pass copies 6 and the second copies 4, then the loop
                        // stops.
                        val count = Math.min(remaining, current.c - current.b)
                        Y.x_2.T(current, dst, dstOffset, count)
                        remaining -= count
                        dstOffset += count
                        // This is the only exit that leaves release true, so the chunk that
                        // satisfied the request is passed to qs.e_2.a in finally.
                        if (remaining <= 0) break
                        release = false
                        // When no next chunk exists, the loop exits with release still false, so
                        // finally does not pass the last chunk to qs.e_2.a.
                        current = qs.e_2.e(receiver, current) ?: break
                        release = true
                    }
                } finally {
                    // Release also runs when the copy call throws, because release is true during
                    // every copy.
                    if (release) {
                        qs.e_2.a(receiver, current)
                    }
                }
            }
            // A positive remaining means the chunks ran out before length bytes were copied; with
            // no first chunk at all, remaining still equals length.
            if (remaining > 0) {
                Xu.f_2.J(remaining)
            }
        }

        fun decodePolymorphic(json: iv.b, discriminator: String, element: JsonObject, deserializer: dv.b): Any {
            // Builds a jv.y_2 over the element with the given discriminator key and the
            // deserializer's descriptor, then decodes through it with m.
            return jv.y_2(json, element, discriminator, deserializer.descriptor).m(deserializer)
        }

        /**
         * Copies the reader to its end into an in-memory buffer; the reader is left open and any
         * IOException from reading propagates.
         */
        @Throws(IOException::class)
        fun readAll(reader: Reader): String = StringWriter().also { reader.copyTo(it) }
            .toString()

        /**
         * The second element is the last part P returns; the first is null when P returns a single
         * part, otherwise Gu.E_2.K applied to name and "." plus that last part.
         */
        fun splitPackageName(name: String): kotlin.Pair<*, *> {
            val parts = Gu.E_2.P(name, arrayOf("."), 6)
            if (parts.size == 1) {
                return kotlin.Pair(null, name)
            }
            val subPackageName = Gu.E_2.K(name, ".${parts.last()}")
            return kotlin.Pair(subPackageName, parts.last())
        }

        /**
         * Declared as Nothing so callers can use it as an expression where a value is expected,
         * for example after an elvis operator.
         */
        fun throwIllegalArgument(s: String): Nothing {
            throw IllegalArgumentException(s)
        }

        /**
         * Maps the enum by ordinal, so reordering the constants of fq.o_2 changes the result;
         * ordinal 0 and any ordinal above 5 throw NoSuchAlgorithmException.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun hmacAlgorithmName(algo: fq.o_2): String {
            return when (algo.ordinal) {
                1 -> "HmacSha1"
                2 -> "HmacSha384"
                3 -> "HmacSha256"
                4 -> "HmacSha512"
                5 -> "HmacSha224"
                else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $algo")
            }
        }

        /**
         * Empty input gets the shared empty list and one element gets a singleton; larger input is
         * copied into a new ArrayList first, so later changes to the argument do not show through.
         */
        fun toImmutableList(list: List<Any?>): List<Any?> = when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

        /**
         * Same size-based choice as toImmutableList; the LinkedHashMap copy keeps the argument's
         * iteration order and cuts the result off from later changes.
         */
        fun toImmutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> = when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first() as Map.Entry<*, *>
                Collections.singletonMap(entry.key, entry.value)
            }

            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        /**
         * Opens a BillingConnection, suspends until its continuation is resumed, runs block with
         * the connection and returns block's result.
         */
        suspend fun connectBilling(
            context: Context,
            config: BillingConfig,
            block: suspend (BillingConnection) -> Any?
        ): Any? {
            val connection = BillingConnection(context, config)

            // The coroutine stays suspended until continuation is resumed; inside this file, the
            // only place it is handed out is the MultiCallback given to client.g.
            suspendCancellableCoroutine<Unit> { continuation ->
                val appContext = connection.context
                val builder = W5.c_2(appContext)
                builder.b = Xv.c_2(23)
                builder.c = connection.purchasesListener
                // Both checks run before any client is built, so a missing purchases listener
                // fails here with IllegalArgumentException.
                if (builder.c == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                if (builder.b == null) {
                    throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
                }
                val client: W5.e_2
                if (builder.c != null) {
                    val params = builder.b as Xv.c_2
                    val listener = builder.c as Tm.c_2
                    // builder.a() decides which of the two client classes is built; both get the
                    // same params, context and listener.
                    client = if (builder.a()) {
                        W5.L_2(params, appContext, listener)
                    } else {
                        W5.e_2(params, appContext, listener)
                    }
                } else {
                    val params = builder.b as Xv.c_2
                    client = if (builder.a()) {
                        W5.L_2(params, appContext)
                    } else {
                        W5.e_2(params, appContext)
                    }
                }
                // The client is stored on the connection before g is called, so the cancellation
                // handler and the finally block below can reach it.
                connection.client = client
                client.g(MultiCallback(25, continuation, connection, false))
                // If the coroutine is cancelled while suspended, ConnectionCancelHandler receives
                // the connection; the try/finally below is never reached in that case.
                continuation.invokeOnCancellation(ConnectionCancelHandler(connection, 3))
            }

            // client.b() runs whether block returns or throws, so the connection is closed after
            // every block call.
            try {
                return block(connection)
            } finally {
                connection.client?.b()
            }
        }

        /**
         * Provides config, settings and the theme's typography spec as composition locals, then
         * runs content inside a remembered lambda that also captures theme.
         */
        fun provideAppTheme(
            config: ContentConfig,
            settings: DisplaySettings,
            theme: AppTheme,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1419265887)
            // bit flags of the parameters that changed since the last composition
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(config)) 4 else 2) or changed else changed
            // Each parameter owns a three-bit slot (6, 0x30, 0x180, 0xc00); a value of 4, 32, 256
            // or 2048 marks it changed and 2, 16, 128 or 1024 marks it unchanged.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(settings)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 in the caller's flags switches theme to an instance comparison in
                // place of an equality check.
                val themeChanged = if ((changed and 0x200) == 0) composerImpl.changed(theme) else composerImpl.changedInstance(theme)
                dirty = dirty or (if (themeChanged) 256 else 128)
            }
            val checked = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024) else dirty
            // Mask 0x493 keeps the force bit and the low bit of each slot; all four parameters
            // unchanged gives 2+16+128+1024 = 1170, so only then, and only while the composer is
            // skipping, the body is skipped.
            if ((checked and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                CompositionLocalProvider(arrayOf(
                        ContentConfigLocals.local.c(config),
                        DisplaySettingsLocals.local.c(settings),
                        TypographyLocals.local.c(theme.layout().spec.value)
                    ), rememberComposableLambda(1989422433, true, ThemeContentLambda(12, theme, content), composerImpl, 54), composerImpl, 56)
            }
            // endRestartGroup returns null when nothing in the group needs recomposition;
            // otherwise the restart lambda recalls this function with the same four arguments and
            // flags.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ThemeRestartLambda(config, settings, theme, content, changed, 12))
            }
        }

        /**
         * The third constructor argument comes from the bitmap's full width and height, and alpha
         * is written to i_2 after construction instead of being passed in.
         */
        fun createBitmapPainter(asImageBitmap: n0.h_2, alpha: Int): s0.a_2 {
            val bitmap = asImageBitmap.a
            return s0.a_2(
                asImageBitmap,
                0L,
                Xu.f_2.d(bitmap.width, bitmap.height),
                null
            ).also {
                it.i_2 = alpha
            }
        }

        /**
         * Renders the pay-now call-to-action with the info icon and an enabled state; only onClick
         * is supplied by every caller, while modifier and style may be replaced by theme defaults.
         */
        fun renderCallToAction(
            onClick: Function0<Any?>,
            modifier: Modifier?,
            style: CallToActionStyle?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(995510314)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed else changed
            // Slot 0x30 is always marked for modifier; when the caller gave no flags for style,
            // 0x80 is added too, giving 0xb0.
            var dirtyWithDefaults = dirty or 0x30
            if ((changed and 0x180) == 0) {
                dirtyWithDefaults = dirty or 0xb0
            }
            val resolvedModifier: Modifier?
            val resolvedStyle: CallToActionStyle?
            if ((dirtyWithDefaults and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedStyle = style
            } else {
                composerImpl.startDefaults()
                val dirtyForContent: Int
                // When bit 0 of changed is set and B() is false, the passed modifier and style are
                // kept. Otherwise both are replaced with the theme's call-to-action style and
                // Modifier.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Clearing 0x380 drops style's slot so the content call sees no recorded state
                    // for style.
                    dirtyForContent = dirtyWithDefaults and 0x380.inv()
                    resolvedModifier = modifier
                    resolvedStyle = style
                } else {
                    val theme = composerImpl.consume(ThemeLocals.local) as AppTheme
                    // The theme's DEFAULT call-to-action slot is resolved first, and the result is
                    // passed through Xu.c_2.K before it is used as the style.
                    resolvedStyle = Xu.c_2.K(
                        theme.components().callToAction.resolve(CallToActionSlot.DEFAULT, composerImpl, 6),
                        composerImpl,
                        0,
                        1
                    ) as CallToActionStyle
                    dirtyForContent = dirtyWithDefaults and 0x380.inv()
                    resolvedModifier = Modifier
                }
                // endDefaults must pair with startDefaults on both branches before any content is
                // emitted.
                composerImpl.endDefaults()
                val title = stringResource(R.string.payment_paymentmethodselection_button_label_paynow, composerImpl)
                val secondaryIcon = DrawableIcon(R.drawable.ic_info)
                val state = BasicButtonState.Enabled
                // Only bits 0x3f0, the modifier and style slots, are forwarded; onClick's slot
                // bits are not passed on.
                com.obnomex.tornado.compose.molecule.calltoaction.a_2.a(
                    CallToActionContent(
                        state, title, null, null, onClick, secondaryIcon,
                        false, null, null, null, null, 1996, null
                    ),
                    resolvedModifier,
                    resolvedStyle,
                    null,
                    composerImpl,
                    dirtyForContent and 0x3f0,
                    8
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the resolved modifier and style rather than the
                // arguments as received.
                scope.updateScope(CallToActionRestartLambda(onClick, resolvedModifier, resolvedStyle, changed, 0))
            }
        }

        /**
         * Resolves a PaymentActionsStyle and delegates all rendering to renderLoginSection inside
         * a replace group.
         */
        fun renderPaymentOptions(
            onModifyChoicesClick: Function0<Any?>,
            onPayClick: Function0<Any?>,
            onLoginClick: Function0<Any?>,
            texts: PaymentActionTexts,
            modifier: Modifier,
            z: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-862791632)
            // The flags are computed for every tracked parameter regardless of the caller's bits;
            // modifier is not compared, and z's result lands at 1048576 or 524288.
            val dirty = changed or
                (if (composerImpl.changedInstance(onModifyChoicesClick)) 4 else 2) or
                (if (composerImpl.changedInstance(onPayClick)) 32 else 16) or
                (if (composerImpl.changedInstance(onLoginClick)) 256 else 128) or
                (if (composerImpl.changed(texts)) 2048 else 1024) or
                (if (composerImpl.changed(z)) 1048576 else 524288)
            // Mask 0x92493 also tests bits 13 and 16, which this function never sets, so skipping
            // depends on the caller's changed providing them along with every tracked parameter
            // being unchanged.
            if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val paymentStyles = (composerImpl.consume(ThemeLocals.local) as AppTheme).styles.payment
                composerImpl.startReplaceGroup(-512321865)
                // The StyleFactory is created inside its own replace group, and Xu.c_2.K turns it
                // into the style passed on below.
                val styleFactory = StyleFactory(6)
                composerImpl.endReplaceGroup()
                val modifyChoicesState = Xu.c_2.K(styleFactory, composerImpl, 0, 1) as PaymentActionsStyle
                composerImpl.startReplaceGroup(1954126674)
                // The flags are remapped for the callee, whose first parameter is style: shl 3
                // moves each slot up one place, so onPayClick's 16 becomes 128, and shr 3 moves
                // z's 524288 down to 65536; 0x180000 marks the modifier slot.
                renderLoginSection(
                    modifyChoicesState,
                    onModifyChoicesClick,
                    onPayClick,
                    onLoginClick,
                    texts,
                    z,
                    modifier,
                    composerImpl,
                    0x180000 or (((dirty shr 3) and 0x70000) or ((dirty shl 3) and 0xfff0))
                )
                composerImpl.endReplaceGroup()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PaymentOptionsRestartLambda(onModifyChoicesClick, onPayClick, onLoginClick, texts, modifier, z, changed))
            }
        }

        /**
         * Builds a column with a logo view, title, subtitle, a row of two buttons and, when z is
         * true, a login row; the first button receives the focus requester.
         */
        fun renderLoginSection(
            style: PaymentActionsStyle,
            onModifyChoicesClick: Function0<Any?>,
            onPayClick: Function0<Any?>,
            onLoginClick: Function0<Any?>,
            texts: PaymentActionTexts,
            z: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1915063861)
            val applier = composerImpl.applier
            // Seven slots of three bits each, from 6 up to 0x180000, track style, the three
            // callbacks, texts, z and modifier, and each is compared only when the caller left its
            // slot empty.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(style)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onModifyChoicesClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPayClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onLoginClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(texts)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(z)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
            }
            // 599186 is the "unchanged" bit of all seven slots together, so a change in any one
            // parameter forces the body to run.
            if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // On first composition the slot holds Composer.Empty and L.m0_2.a supplies the
                // requester; later compositions reuse the remembered one.
                val cachedFocusRequester = composerImpl.rememberedValue()
                val empty = Composer.Empty
                val focusRequester = (if (cachedFocusRequester == empty) L.m0_2.a(composerImpl) else cachedFocusRequester)
                    as FocusRequester
                val view = composerImpl.consume(LocalView) as View
                val viewChanged = composerImpl.changedInstance(view)
                var focusEffect = composerImpl.rememberedValue()
                // The focus effect is rebuilt whenever the View instance differs, so it never
                // keeps a view from an earlier composition.
                if (viewChanged || focusEffect == empty) {
                    focusEffect = FocusEffectLambda(3, view, focusRequester)
                    composerImpl.updateRememberedValue(focusEffect)
                }
                T.Q_2.a(view, focusEffect as Function1<Any?, Any?>, composerImpl)

                // column holding the whole section
                val columnModifier = androidx.compose.foundation.layout.d_2.a(modifier, 1.0f)
                val alignment: ColumnAlignment = style.columnAlignment
                val buttonWidth = style.buttonWidth
                val spacing = style.spacing
                val horizontalAlignment = alignment.horizontal
                // Children are spaced by style.spacing dp and aligned horizontally by the style's
                // column alignment.
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), horizontalAlignment, composerImpl, 0)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnMaterialized = materializeModifier(composerImpl, columnModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // Node emission needs an applier; without one, invalidApplier stops composition
                // before any node is created.
                if (applier == null) {
                    invalidApplier()
                }
                // Start, create or reuse, then set policy, locals, key hash and modifier, in that
                // order; the matching endNode for this column is the last one in the body.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, which avoids a write on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    app.helpers.M_2.w(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)

                val logoHeight = style.logoHeight
                val unspecifiedWidth = Dp.d
                val baseModifier = Modifier
                val logoSizeModifier = androidx.compose.foundation.layout.d_2.j(baseModifier, unspecifiedWidth, logoHeight)
                val centerHorizontally = Alignment.CenterHorizontally
                // The logo is sized from Dp.d and style.logoHeight, and centred horizontally
                // within the column.
                val logoModifier = logoSizeModifier.h(HorizontalAlignElement(centerHorizontally))
                // The focus-properties lambda and the view factory are each remembered once, with
                // no key, so they survive every recomposition unchanged.
                var focusProperties = composerImpl.rememberedValue()
                if (focusProperties == empty) {
                    focusProperties = iv.w_2(7)
                    composerImpl.updateRememberedValue(focusProperties)
                }
                val focusModifier = logoModifier.focusProperties(focusProperties as FocusProperties.() -> Unit)
                var viewFactory = composerImpl.rememberedValue()
                if (viewFactory == empty) {
                    viewFactory = iv.w_2(8)
                    composerImpl.updateRememberedValue(viewFactory)
                }
                androidx.compose.ui.viewinterop.a_2.a(viewFactory as Function1<Any?, Any?>, focusModifier, null, composerImpl, 6, 4)
                // The title fills the column's width, while the subtitle is held to
                // style.subtitleWidth dp.
                StyledTexts.styledText(texts.title, style.titleStyle, baseModifier.fillMaxWidth(1.0f), composerImpl, 384, 0)
                StyledTexts.styledText(texts.subtitle, style.subtitleStyle, baseModifier.width(Dp(style.subtitleWidth)), composerImpl, 0, 0)
                // Adds a spacing-high element before the row, on top of the column's own spacedBy
                // gap.
                E.e_2.b(composerImpl, baseModifier.height(Dp(spacing)))

                // row with the two action buttons
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                // Buttons are separated by style.buttonSpacing and centred, and the row centres
                // its children vertically.
                val rowArrangement = Arrangement.h(style.buttonSpacing, centerHorizontally)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = materializeModifier(composerImpl, rowModifier)
                if (applier == null) {
                    invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    app.helpers.M_2.w(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                // Shifting dirty by 3 and masking with 0xe moves onModifyChoicesClick's slot (bits
                // 4 to 6) into this call's first slot (bits 1 to 3).
                Xu.a_2.b(
                    onModifyChoicesClick,
                    texts.modifyChoicesLabel,
                    baseModifier.width(Dp(buttonWidth)),
                    style.primaryButtonStyle,
                    null,
                    focusRequester,
                    null,
                    null,
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30000,
                    208
                )
                // Shifting by 6 moves onPayClick's slot (bits 7 to 9) into bits 1 to 3 and
                // onLoginClick's slot (bits 10 to 12) into bits 4 to 6; the second button and the
                // login text button each read their part.
                val shiftedDirty = dirty shr 6
                Xu.a_2.b(
                    onPayClick,
                    texts.payLabel,
                    baseModifier.width(Dp(buttonWidth)),
                    style.secondaryButtonStyle,
                    null,
                    null,
                    null,
                    null,
                    composerImpl,
                    shiftedDirty and 0xe,
                    240
                )
                // Closes the button row; it must come before the optional login row so that row
                // becomes the column's next child instead of a child of this row.
                composerImpl.endNode()

                // The two branches open replace groups with different keys so the composer can
                // tell the with-login and without-login shapes apart; both are closed by the
                // shared endReplaceGroup.
                if (z) {
                    composerImpl.startReplaceGroup(383307184)
                    E.e_2.b(composerImpl, baseModifier.height(Dp(spacing)))
                    val loginPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(style.loginSpacing)), centerVertically, composerImpl, 48)
                    val loginHash = composerImpl.compoundKeyHash
                    val loginLocals = composerImpl.currentCompositionLocalMap
                    val loginMaterialized = materializeModifier(composerImpl, baseModifier)
                    if (applier == null) {
                        invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(loginPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(loginLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != loginHash) {
                        app.helpers.M_2.w(loginHash, composerImpl, loginHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(loginMaterialized, setModifier)
                    StyledTexts.styledText(texts.loginText, style.loginTextStyle, null, composerImpl, 0, 4)
                    TextButtons.textButton(
                        texts.loginLabel,
                        onLoginClick,
                        null,
                        style.loginButtonStyle,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composerImpl,
                        shiftedDirty and 0x70,
                        0,
                        2036
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.startReplaceGroup(374521443)
                }
                composerImpl.endReplaceGroup()
                // Closes the outer column opened at the start of the body.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PaymentActionsRestartLambda(style, onModifyChoicesClick, onPayClick, onLoginClick, texts, z, modifier, changed))
            }
        }

        /**
         * Delegates to Tv.b.e with the given name.
         */
        fun createLogger(name: String): Tv.a_2 = Tv.b.e(name)

        /**
         * Throws the value returned by d0_2.b when that call succeeds and returns non-null; if
         * copying throws or yields null, the original exception is thrown unchanged.
         */
        fun throwWithSuppressed(exception: Throwable): Nothing {
            val copy = try {
                d0_2.b(exception, exception)
            } catch (copyException: Throwable) {
                null
            }
            throw copy ?: exception
        }

        fun measureDistance(spec: y.C_2, start: Float, end: Float): Float {
            // Wraps both ends in y.q_2, passes them to an R0_2 built from the spec's a field, and
            // returns the a field of the result.
            return (y.R0_2((spec as y.D_2).a).a(y.q_2(start), y.q_2(end)) as y.q_2).a
        }

        /**
         * A null receiver does nothing. Without a cause, the receiver is closed and any exception
         * from closing reaches the caller.
         */
        fun closeResource(receiver: AutoCloseable?, cause: Throwable?) {
            when {
                receiver == null -> {
                }
                cause == null -> {
                    when (receiver) {
                        is AutoCloseable -> receiver.close()
                        is ExecutorService -> A1.e_2.A(receiver)
                        is TypedArray -> receiver.recycle()
                        is MediaMetadataRetriever -> receiver.release()
                        is MediaDrm -> receiver.release()
                        is DrmManagerClient -> receiver.release()
                        is ContentProviderClient -> receiver.release()
                        else -> throw IllegalArgumentException()
                    }
                }
                else -> try {
                    // When a cause is already in flight, any failure from closing is attached to
                    // it as suppressed, so the caller keeps the original failure.
                    fa.a_2.w(receiver)
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        fun concatenate(first: yt.j_2, second: yt.j_2): yt.j_2 {
            // When either side is empty, the other is returned as is; otherwise both are combined
            // into a yt.p_2 with first before second.
            return if (first.isEmpty()) second else if (second.isEmpty()) first else yt.p_2(
                first,
                second
            )
        }

        /**
         * Intersects a non-empty list of types: an empty list throws IllegalStateException and a
         * single type is returned unchanged.
         */
        fun intersectTypes(types: ArrayList<tu.M0_2>): tu.M0_2 {
            val size = types.size
            if (size == 0) {
                throw IllegalStateException("Expected some types")
            }
            if (size == 1) {
                return types.single() as tu.M0_2
            }
            // types is always an ArrayList, so the cast succeeds and the capacity equals the list
            // size; 10 is only a fallback.
            val primaryBounds = ArrayList<types.W_2>(((types) as? Collection<*>)?.size ?: 10)
            var hasErrorType = false
            var hasFlexible = false
            for (type in types) {
                hasErrorType = hasErrorType || Xu.c_2.X(type)
                val bound: types.W_2
                // W_2 values are used as they are; E_2 values contribute their b field and set
                // hasFlexible; any other kind throws NoWhenBranchMatchedException.
                if (type is types.W_2) {
                    bound = type
                } else {
                    if (type !is types.E_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // This return happens inside the loop, so types after it are neither collected
                    // nor checked with Xu.c_2.X.
                    if (tu.B_2.a(type)) {
                        return type
                    }
                    bound = type.b
                    hasFlexible = true
                }
                primaryBounds.add(bound)
            }
            // Any type flagged by Xu.c_2.X turns the whole result into an
            // INTERSECTION_OF_ERROR_TYPES value described by the list's string form.
            if (hasErrorType) {
                return vu.l_2.c(vu.k_2.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = uu.C_2.a
            if (!hasFlexible) {
                return intersector.b(primaryBounds)
            }
            // When any E_2 was seen, a second intersection is built from Xu.a_2.Y of every
            // original type, and types.Q_2.a combines it with the first.
            val secondaryBounds = ArrayList<types.W_2>(((types) as? Collection<*>)?.size ?: 10)
            for (type in types) {
                secondaryBounds.add(Xu.a_2.Y(type))
            }
            return types.Q_2.a(intersector.b(primaryBounds), intersector.b(secondaryBounds))
        }

        /**
         * Recursion is guarded by visited: a constructor seen before returns null, and
         * constructors are never removed, so one reached twice along different paths also yields
         * null.
         */
        fun approximateType(type: xu.e_2, visited: HashSet<tu.t0_2>): xu.e_2? {
            val context = uu.u_2.a
            val constructor = context.u(type)
            if (!visited.add(constructor)) {
                return null
            }
            val typeParameter = uu.a_2.q(constructor)
            // Types whose constructor is not a type parameter are returned unchanged unless
            // uu.a_2.A holds for the constructor, in which case fu.l_2.i's result is approximated
            // and may be passed through context.u0.
            if (typeParameter == null) {
                if (uu.a_2.A(constructor)) {
                    require(type is types.N_2) {
                        "ClassicTypeSystemContext couldn't handle: $type, ${type::class}"
                    }
                    val underlying = fu.l_2.i(type) ?: return null
                    val approximated = approximateType(underlying, visited) ?: return null
                    if (!uu.a_2.F(type)) {
                        return approximated
                    }
                    if (!uu.a_2.F(approximated) && (approximated !is xu.g_2 || !uu.a_2.G(approximated))) {
                        return context.u0(approximated)
                    }
                }
                return type
            }

            // For a type parameter, the result is derived from its upper bound from Xu.a_2.E, and
            // a null from approximating that bound propagates out.
            require(typeParameter is xt.h0_2) {
                "ClassicTypeSystemContext couldn't handle: $typeParameter, ${typeParameter::class}"
            }
            val upperBound = Xu.a_2.E(typeParameter)

            val approximatedBound = approximateType(upperBound, visited) ?: return null

            val boundIsNullable = uu.a_2.A(context.u(upperBound)) ||
                (upperBound is xu.g_2 && uu.a_2.G(upperBound))
            // The upper bound itself, passed through context.u0, is returned only when all four
            // conditions hold; otherwise the next check may apply u0 to the approximated bound.
            if (approximatedBound is xu.g_2 && uu.a_2.G(approximatedBound) && uu.a_2.F(type) && boundIsNullable) {
                return context.u0(upperBound)
            }
            if (!uu.a_2.F(approximatedBound) && uu.a_2.D(type)) {
                return context.u0(approximatedBound)
            }
            return approximatedBound
        }

        /**
         * Pairs the pixel sizes from enabled_breakpoints with the integer array at guttersResId;
         * nothing checks that both arrays have the same length.
         */
        fun loadBreakpoints(context: Context, guttersResId: Int): BreakpointsConfig {
            val array = context.resources.obtainTypedArray(R.array.enabled_breakpoints)
            val length = array.length()
            val fetchBreakpoints = IntArray(length)
            for (index in 0 until length) {
                // Entries that cannot be read as a dimension become 0.
                fetchBreakpoints[index] = array.getDimensionPixelSize(index, 0)
            }
            // The TypedArray is recycled before the second resource read, and it is not used after
            // this point.
            array.recycle()
            val fetchWidths = context.resources.getIntArray(guttersResId)

            return BreakpointsConfig(Direction.UP, fetchBreakpoints, fetchWidths)
        }

        /**
         * The id belongs to whichever thread calls this, so results from different threads differ.
         */
        fun currentThreadId(): Long = Thread.currentThread().id

        /**
         * Copies every header name with all its values into a new builder; a name that has no
         * values yields an empty value list.
         */
        fun convertHeaders(headers: gs.A_2): bs.C_2 {
            val builder = Y1.g_2.e()
            for (name in headers.names() as Set<String>) {
                val values: List<String> = headers.d(name) ?: emptyList()
                // Names go through bs.c_2.e with flag 15 and each value with flag 11, so names and
                // values are treated differently.
                val key = bs.c_2.e(
                    name,
                    0,
                    0,
                    15
                )
                val renamedValues = values.map {
                    bs.c_2.e(
                        it,
                        0,
                        0,
                        11
                    )
                }

                // All values for one name are added in a single call, in their original order.
                builder.a(key, renamedValues)
            }

            return bs.F_2(builder.b)
        }

        suspend fun deleteByKey(database: androidx.room.B_2, s: String) {
            // Passes s and a StatementLambda tagged 23 to database.c and suspends until that call
            // returns.
            database.c(s, StatementLambda(23))
        }

        /**
         * Walks the map along P's parts of key, descending one level per part. With key "a.b", an
         * empty map and createMissing true, the map becomes {a={b={}}} and the innermost map is
         * returned; with createMissing false the result is null.
         */
        fun getNestedMap(key: String, map: MutableMap<String, Any?>, createMissing: Boolean): Map<String, Any?>? {
            var result: MutableMap<String, Any?> = map
            for (part in Gu.E_2.P(key, arrayOf("."), 6)) {
                @Suppress("UNCHECKED_CAST")
                var jsonObjectOrNull = result[part] as? MutableMap<String, Any?>
                // A part whose value is missing or not a map is replaced by a new LinkedHashMap
                // when createMissing is true, so an existing non-map value there is overwritten.
                if (createMissing && jsonObjectOrNull == null) {
                    jsonObjectOrNull = LinkedHashMap()
                    result[part] = jsonObjectOrNull
                }
                result = jsonObjectOrNull ?: return null
            }
            return result
        }

        fun addParameterIfPresent(builder: bs.w_2, key: String, value: Any?) {
            // Null values are skipped; any other value is added as its toString form.
            if (value != null) {
                builder.a().e(
                    key,
                    value.toString()
                )
            }
        }

    }

    /**
     * a() and c() both refer to the view's Y translation, so the property exposed and the value
     * read stay on the same axis.
     */
    override fun a(): Property<View, Float> {
        return View.TRANSLATION_Y
    }

    override fun c(view: View): Float {
        return view.translationY
    }

    /**
     * Every concrete subclass must implement these eight abstract members in addition to any left
     * open by e_2.
     */
    abstract fun newSnapshot(): Any
    abstract fun onTransition(receiver: Zp.m_2, newCopy: Zp.m_2)
    abstract fun onThreadChanged(
        receiver: Zp.m_2,
        oldThread: Thread?
    )

    abstract fun compareAndSetHead(
        receiver: Zp.n_2,
        expect: Zp.d_2,
        update: Zp.d_2
    ): Boolean

    abstract fun compareAndSetValue(
        receiver: Zp.n_2,
        expect: Any,
        update: Any
    ): Boolean

    abstract fun compareAndSetNext(
        receiver: Zp.n_2,
        expect: Zp.m_2,
        update: Zp.m_2
    ): Boolean

    abstract fun getHead(receiver: Zp.n_2): Zp.d_2?
    abstract fun getTail(receiver: Zp.n_2): Zp.m_2
}
