package app.util

import androidx.compose.foundation.background
import androidx.compose.ui.platform.LocalContext
import actions.FixedAction
import android.content.Context
import android.database.SQLException
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.leanback.transition.FadeAndShortSlide
import androidx.lifecycle.B0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import animation.AnimState
import animation.FloatVelocity
import animation.VectorConverters
import androidx.compose.material.icons.Icons
import atoms.Loaders
import atoms.Texts
import attrs.AttrResolver
import buffer.Chunk
import captionrestart.CaptionRestart
import chapters.ChapterMarker
import closeables.Resource
import collectors.FlowCollectorEntry
import colortheme.AppColors
import colortheme.ColorLocals
import colorutil.ColorMath
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.layout.domain.core.model.player.Chapter
import com.obnomex.component.layout.data.core.model.player.ChapterType
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.plugin.gigya.exception.GigyaException
import com.obnomex.tornado.compose.atom.AtomModifiers
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarType
import com.obnomex.tornado.compose.token.color.TornadoColorScheme
import com.torvetia.app.sdk.K0_2
import com.torvetia.app.sdk.N0_2
import com.torvetia.app.sdk.N_2
import com.torvetia.app.sdk.R0_2
import com.torvetia.app.sdk.U0_2
import com.torvetia.app.sdk.U_2
import com.torvetia.app.sdk.X_2
import com.torvetia.app.sdk.Y0_2
import com.torvetia.app.sdk.c1
import com.torvetia.app.sdk.e0_2
import com.torvetia.app.sdk.i0_2
import com.torvetia.app.sdk.m0_2
import com.torvetia.app.sdk.r0_2
import com.torvetia.app.sdk.u0_2
import compat.ContextColors
import composelambdas.SharedLambda
import conversion.ConvertingFlow
import conversion.ReadyPredicate
import decoding.TextFormat
import descriptors.Descriptors
import errors.ComposeErrors
import flow.FlowTerminals
import flow.ListFlow
import flow.ValueFlow
import foundation.EdgeOverscroll
import foundation.NoOverscroll
import foundation.OverscrollClips
import foundation.OverscrollConfig
import androidx.compose.foundation.OverscrollEffect
import foundation.OverscrollLocals
import gestures.FlingHandler
import gestures.ScrollOrientation
import gestures.ScrollableStateHolder
import graphics.ColorValue
import graphics.Rectangles
import helpers.AppHelpers
import helpers.Offsets
import http.EmptyQueryParameters
import http.QueryParameters
import http.QueryParametersBuilder
import http.QueryParametersImpl
import iconbutton.ContentSlot
import iconbutton.IconButtonState
import iconbutton.IconButtonStyle
import iconbutton.IndeterminateLoading
import iconbutton.IndeterminateRestart
import iconbutton.LoaderStyle
import iconbutton.LoadingState
import iconbutton.PartialLoading
import iconbutton.ProgressLoading
import iconbutton.ProgressRestart
import iconbuttonrestart.IconButtonRestart
import app.resources.IconResources
import info.InfoBadge
import info.InfoContent
import infomodel.InfoViewModel
import interaction.Interactions
import io.ktor.serialization.ContentConvertException
import io.ktor.utils.io.M_2
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kinds.EntryKind
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import lexer.JsonReader
import lifecyclecompose.LifecycleLocals
import lifecyclecompose.RepeatingCollector
import navfactory.IndexedSectionFactory
import nodehash.KeyHashUpdates
import nullbody.NullBody
import platform.AccessibilityHelper
import platform.ClipboardAccess
import platform.InspectorInfos
import platform.UiLocals
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor
import resources.Strings
import restarts.InfoRestart
import restarts.ThemeSelectorRestart
import runtime.Effects
import androidx.compose.runtime.LaunchedEffectImpl
import runtime.ProduceStateBlock
import runtime.RuntimeHelpers
import runtime.SlotSentinel
import runtime.Slots
import scrollspec.ScrollSpec
import sectionactions.SectionActions
import sectionfactory.SectionFactory
import sectionlist.SectionList
import sectionmodel.SectionViewModel
import sections.SectionRestart
import sections.SectionSlot
import sections.SectionSlots
import semantics.Semantics
import semanticsblock.SemanticsSetup
import settingsmodule.SettingsModule
import shapes.RoundedShapes
import snackbar.SnackbarActionRestart
import snackbar.SnackbarLambda
import snackbar.SnackbarTimeoutEffect
import androidx.compose.material3.SnackbarData
import snackbarstate.SnackbarHostState
import sources.SequenceSource
import sqlite.Connection
import store.FlowSource
import store.KindedEntry
import surface.Surfaces
import textstyle.TextOverflows
import textutil.BoxRestart
import themeactions.ThemeValueAction
import themeconfig.AppTheme
import themelocal.ThemeLocals
import themepicker.ThemeColors
import com.obnomex.component.time.api.TimeRepository
import typeinfo.TypeInformation
import typesystem.SimpleTypeRef
import typesystem.TypeRef
import typesystem.TypeSystemOps
import app.account.storage.Alignments
import app.account.storage.EmptyModifier
import app.account.storage.Modifier
import app.account.storage.ModifierFactory
import units.DensityValue
import units.LayoutDirection
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode

abstract class SharedUtils {

    companion object {

        /**
         * Forwards to the format unchanged, so any exception the format raises while decoding
         * reaches the caller; the result is untyped because the serializer is a star projection.
         */
        @JvmStatic
        fun decodeFromString(format: TextFormat, deserializer: KSerializer<*>, string: String): Any? {
            return format.decodeFromString(deserializer, string)
        }

        /**
         * Runs the converters in list order through a converting flow and keeps the first emitted
         * value that passes the ready predicate; a non-null result is returned as is. When no
         * converter produces a value, the outcome depends on the body and on whether the requested
         * Kotlin type is nullable.
         */
        @JvmStatic
        suspend fun convertResponseBody(converters: ArrayList<*>, body: M_2, typeInfo: TypeInformation, charset: Charset): Any? {
            val result = FlowTerminals.firstOrNull(
                ConvertingFlow(ListFlow(converters), charset, typeInfo, body),
                ReadyPredicate(body, null)
            )
            if (result == null) {
                // When the body's o() check is false, the untouched body object itself is returned
                // in place of a converted value, so callers must accept receiving the raw body.
                if (!body.o()) {
                    return body
                }
                // A missing Kotlin type is handled like a non-nullable one, so both end in
                // ContentConvertException; only a type marked nullable yields the shared NullBody
                // instance.
                val kotlinType = typeInfo.kotlinType
                if (kotlinType == null || !kotlinType.isMarkedNullable()) {
                    throw ContentConvertException("No suitable converter found for $typeInfo")
                }
                return NullBody.INSTANCE
            }
            return result
        }

        /**
         * Prepares the statement, steps it exactly once and closes it through use, so the
         * statement is released even when step throws; no rows are read back, which suits
         * statements run only for their effect.
         */
        @JvmStatic
        fun executeSql(connection: Connection, sql: String) {
            connection.prepare(sql).use {
                it.step()
            }
        }

        /**
         * Follows next() links from the given chunk until one returns null and returns the last
         * chunk reached; a chunk with no successor is its own tail, and the walk takes time linear
         * in the chain length.
         */
        @JvmStatic
        fun findTail(chunk: Chunk): Chunk {
            var current = chunk
            while (true) {
                current = current.next() ?: break
            }
            return current
        }

        /**
         * Builds a lazy sequence that starts at the view and takes each following element from
         * B0_2.m, maps each element through B0_2.n while dropping nulls, and returns the first
         * surviving value cast to LifecycleOwner; when the sequence runs out first the result is
         * null.
         */
        @JvmStatic
        fun findViewLifecycleOwner(view: View): LifecycleOwner? {
            return generateSequence(view, B0_2.m)
                .mapNotNull(B0_2.n)
                .firstOrNull() as LifecycleOwner?
        }

        /**
         * Always returns a new Calendar for the given locale in the default time zone, never the
         * argument, so changing the result leaves the input alone. A null input gives the current
         * time; otherwise only the instant in milliseconds is carried over, so the input's own
         * zone and fields are not copied.
         */
        @JvmStatic
        fun copyCalendar(calendar: Calendar?, locale: Locale): Calendar {
            if (calendar == null) {
                return Calendar.getInstance(locale)
            }

            val timeInMillis = calendar.getTimeInMillis()
            val instance = Calendar.getInstance(locale)
            instance.setTimeInMillis(timeInMillis)
            return instance
        }

        /**
         * Reads the Long as two packed 32-bit floats, the first in the high half and the second in
         * the low half, and halves each to get the centre point. For example a size packing 100f
         * and 40f yields Offsets.of(50f, 20f); packFloats below builds the same layout.
         */
        @JvmStatic
        fun halveSize(size: Long): Long {
            // 9205357640488583168 is the packed "unspecified" size.
            if (size == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            } else {
                // The high half is shifted down before toInt while the low half is masked to 32
                // bits; Float.fromBits then reads each half as raw IEEE bits instead of converting
                // the integer's numeric value.
                return Offsets.of(
                    Float.fromBits((size shr 32).toInt()) / 2.0f,
                    Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
                )
            }
        }

        /**
         * Resolves a theme attribute to a colour: when it points to a resource the colour is
         * loaded from that resource, otherwise the attribute's raw data is used. Only an
         * unresolvable attribute falls back to defaultValue; a resolved attribute whose data is
         * zero still returns zero.
         */
        @JvmStatic
        fun resolveAttrOrDefault(context: Context, attr: Int, defaultValue: Int): Int {
            val value: TypedValue? = AttrResolver.resolve(context, attr)
            val integer: Int?
            if (value != null) {
                val resourceId = value.resourceId
                integer = if (resourceId != 0) ContextColors.getColor(context, resourceId) else value.data
            } else {
                integer = null
            }
            return integer ?: defaultValue
        }

        /**
         * Resolution goes through resolveOrThrow, given the view's canonical class name, so an
         * attribute missing from the view's theme gets no default here. A resource id of zero
         * means the value is stored inline, and its data is returned directly instead of a colour
         * lookup.
         */
        @JvmStatic
        fun resolveAttribute(view: View, attr: Int): Int {
            val context = view.getContext()
            val value = AttrResolver.resolveOrThrow(view.getContext(), attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId

            return if (resourceId != 0) {
                ContextColors.getColor(context, resourceId)
            } else {
                value.data
            }
        }

        /**
         * Reaches the platform method by reflection: a missing class or method, a failed call or a
         * failed cast raises an exception that the catch turns into the empty set, as does a null
         * result.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            return try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (result == null) {
                    return Collections.EMPTY_SET
                }

                // The unchecked cast to Set only proves the result is a set; its elements are
                // checked one by one below before the set is handed out.
                val set = result as Set<*>
                // Only a set made entirely of code point arrays is usable.
                for (element in set) {
                    if (element !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                set
            } catch (th: Throwable) {
                Collections.EMPTY_SET
            }
        }

        /**
         * Reports a trailing comma before the end of the named entity, at one character before the
         * lexer's current position. The function is declared Nothing, so failAt must never return
         * normally; callers can rely on control not continuing after this call.
         */
        @JvmStatic
        fun throwTrailingComma(lexer: JsonReader, entity: String): Nothing {
            val message = "Trailing comma before the end of JSON ".concat(entity)
            lexer.failAt(
                lexer.position - 1,
                message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
            )
        }

        /**
         * A colour counts as light only when it is non-zero and its luminance is above 0.5; zero,
         * which is transparent black in packed ARGB, is always treated as dark without computing
         * luminance.
         */
        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            return color != 0 && ColorMath.luminance(color) > 0.5
        }

        /**
         * Scales the foreground's own alpha by the factor, rounded to the nearest integer, then
         * composites that translucent foreground over the background. Example: a foreground alpha
         * of 200 with alpha 0.5 becomes 100 before compositing.
         */
        @JvmStatic
        fun blendColorWithAlpha(background: Int, alpha: Float, foreground: Int): Int {
            val round = Math.round(Color.alpha(foreground) * alpha)
            return ColorMath.composite(ColorMath.withAlpha(foreground, round), background)
        }

        /**
         * Takes the current instant from the repository and places it in the repository's own time
         * zone; the cast means any TimeRepository that is not a DefaultTimeRepository fails with
         * ClassCastException.
         */
        @JvmStatic
        fun toZonedDateTime(repository: TimeRepository): ZonedDateTime {
            return AppHelpers.now(repository).atZone((repository as DefaultTimeRepository).timeZone.toZoneId())
        }

        /**
         * Asks the source for its collector entry and wraps it, paired with the default kind, in a
         * FlowCollectorEntry; createSequenceTask below does the same for task entries but returns
         * the KindedEntry without the wrapper.
         */
        @JvmStatic
        fun createFlowCollector(source: FlowSource): FlowCollectorEntry {
            val entry = source.entry(EntryKind.COLLECTOR)
            val kind = EntryKind.DEFAULT
            return FlowCollectorEntry(KindedEntry(entry, kind))
        }

        @JvmStatic
        fun createSequenceTask(source: SequenceSource): KindedEntry {
            val entry = source.entry(EntryKind.TASK)
            val kind = EntryKind.DEFAULT
            return KindedEntry(entry, kind)
        }

        /**
         * Keeps only entries of type CHAPTER, in input order, and turns each into a marker with
         * the same start, end and label; an empty input, or one with no chapters, gives an empty
         * list. The second list is sized from the filtered count so it never grows while filling.
         */
        @JvmStatic
        fun filterChapters(list: List<Chapter>): ArrayList<ChapterMarker> {
            val chapters = ArrayList<Chapter>()
            for (next in list) {
                if (next.type == ChapterType.CHAPTER) {
                    chapters.add(next)
                }
            }
            val markers = ArrayList<ChapterMarker>(chapters.size)
            for (chapter in chapters) {
                markers.add(ChapterMarker(chapter.start, chapter.end, chapter.label))
            }
            return markers
        }

        /**
         * Shortens long text for error messages. Text shorter than 200 characters is returned
         * unchanged. With an offset, up to 30 characters on each side of it are kept and "....."
         * marks each end that was cut; with offset -1 only the last 60 characters are kept behind
         * a "....." prefix.
         */
        @JvmStatic
        fun abbreviateAround(offset: Int, sequence: CharSequence): CharSequence {
            if (sequence.length >= 200) {
                val str = "....."
                if (offset != -1) {
                    // Example: length 250 and offset 100 give start 70 and end 130, so the result
                    // is "....." plus characters 70 to 129 plus "....."; offset 10 gives start
                    // -20, so no prefix is added and the window begins at 0.
                    val start = offset - 30
                    val end = offset + 30
                    val prefix = if (start <= 0) "" else "....."
                    val suffix = if (end >= sequence.length) "" else str

                    val builder = StringBuilder(prefix)
                    val from = if (start < 0) 0 else start
                    val length = sequence.length
                    return builder.append(
                        sequence.subSequence(from, if (end > length) length else end).toString()
                    ).append(suffix).toString()
                }
                // Example for offset -1: a 250-character text gives tailStart 190, so the result
                // is "....." followed by characters 190 to 249.
                val tailStart = sequence.length - 60
                if (tailStart > 0) {
                    return "....." + sequence.subSequence(tailStart, sequence.length).toString()
                }
            }
            return sequence
        }

        /**
         * Multiplies the colour's alpha by the factor only when the factor is a number below 1;
         * NaN, 1 and anything larger return the colour untouched, so alpha is never raised here.
         * Example: alpha 0.8 with factor 0.5 becomes 0.4.
         */
        @JvmStatic
        fun scaleAlpha(color: Long, factor: Float): Long {
            return if (!factor.isNaN() && factor < 1.0f) {
                ColorValue.copyAlpha(color, ColorValue.alpha(color) * factor)
            } else {
                color
            }
        }

        /**
         * Splits a raw query string on '&' into segments, records only the first '=' of each
         * segment as the name and value split, and hands each segment to parseQueryParam. An empty
         * string returns the shared empty instance without creating a builder.
         */
        @JvmStatic
        fun parseQueryString(query: String): QueryParameters {
            if (query.lastIndex < 0) {
                return EmptyQueryParameters.INSTANCE
            }

            // Trace for "a=1&b": '=' at index 1 sets nameEnd to 1; '&' at index 3 flushes segment
            // 0 to 3, giving a=1; start becomes 4, the loop stops at the last index, and the tail
            // segment 4 to 5, having no '=', becomes name b with no values.
            val builder = MoreUtils.parametersBuilder()
            val lastIndex = query.lastIndex
            var count = 0
            var nameEnd = -1
            var start = 0

            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    // At most 1000 parameters are read.
                    if (count == 1000) {
                        break
                    }

                    // After each flush start moves past the '&' and nameEnd resets to -1 so the
                    // next segment can record its own '='; any later '=' in a segment stays inside
                    // the value, so "a=b=c" gives name a with value "b=c".
                    if (query[index] == '&') {
                        parseQueryParam(builder, query, start, nameEnd, index)
                        start = index + 1
                        count++
                        nameEnd = -1
                    } else if (query[index] == '=' && nameEnd == -1) {
                        nameEnd = index
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }

            // When the 1000-segment cap was reached, the rest of the string, including the segment
            // after the last counted '&', is dropped; otherwise the final segment, which has no
            // closing '&', is flushed here with the string length as its end.
            if (count != 1000) {
                parseQueryParam(builder, query, start, nameEnd, query.length)
            }
            return QueryParametersImpl(builder.values)
        }

        /**
         * Sums the unread bytes of every chunk in the chain, counting writePosition minus
         * readPosition for each; the do loop counts the first chunk even when it has no successor.
         * Example: chunks holding 10 and 6 unread bytes give 16.
         */
        @JvmStatic
        fun totalLength(chunk: Chunk): Long {
            var length: Long = 0
            var current = chunk
            do {
                length += (current.writePosition - current.readPosition).toLong()
                current = current.next() ?: break
            } while (true)
            return length
        }

        /**
         * Builds the scroll modifier chain in a fixed order: clip for the orientation, then the
         * overscroll effect's own modifier, then the gesture modifier. Bit 0x40 of defaults marks
         * scrollSpec as not supplied, in which case null is passed on instead of the argument.
         */
        @JvmStatic
        fun createGestureModifier(
            modifier: Modifier,
            state: ScrollableStateHolder,
            orientation: ScrollOrientation,
            enabled: Boolean,
            flingBehavior: FlingHandler,
            interactionSource: Interactions,
            scrollSpec: ScrollSpec?,
            composer: Composer,
            defaults: Int
        ): Modifier {
            val spec = if (defaults and 0x40 != 0) null else scrollSpec

            val impl = composer as Composer
            val context = impl.consume(LocalContext) as Context
            val overscrollConfig = impl.consume(OverscrollLocals.localConfig) as OverscrollConfig?
            val overscrollEffect: OverscrollEffect

            // With an overscroll configuration present, the edge effect is remembered and rebuilt
            // only when the context or the configuration changes; without one the shared no-op
            // effect is used. Each branch opens and closes its own keyed replace group so the slot
            // table stays aligned when the configuration appears or disappears.
            if (overscrollConfig != null) {
                impl.startReplaceGroup(1586021609)
                val changed = impl.changed(context) or impl.changed(overscrollConfig)
                var remembered = impl.rememberedValue()

                if (changed || remembered === Slots.EMPTY) {
                    remembered = EdgeOverscroll(context, overscrollConfig)
                    impl.updateRememberedValue(remembered)
                }
                overscrollEffect = remembered as EdgeOverscroll
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(1586120933)
                impl.endReplaceGroup()
                overscrollEffect = NoOverscroll.INSTANCE
            }
            val vertical = ScrollOrientation.Vertical

            // The boolean argument is false only for a horizontal orientation under right-to-left
            // layout; vertical scrolling, or any left-to-right layout, gives true.
            return androidx.compose.foundation.gestures.b.b(
                modifier.then((if (orientation === vertical) OverscrollClips.vertical else OverscrollClips.horizontal))
                    .then(overscrollEffect.modifier()),
                state,
                orientation, overscrollEffect,
                enabled,
                (impl.consume(UiLocals.localLayoutDirection) as LayoutDirection) != LayoutDirection.Rtl || orientation === vertical,
                flingBehavior, interactionSource, spec
            )
        }

        /**
         * Stores the owner as a view tag under the lifecycle runtime's view-tree owner id; passing
         * null overwrites any earlier owner with null.
         */
        @JvmStatic
        fun setViewLifecycleOwner(view: View, owner: LifecycleOwner?) {
            view.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        /**
         * Compares two simple types structurally: argument count, nullable mark,
         * definitely-non-null flag and type constructor must all match before any argument is
         * examined. Arguments then match when their star-projection status agrees and, for
         * non-star arguments, when variance and argument type agree, the type being compared
         * through isTypeArgumentEqual.
         */
        @JvmStatic
        fun isTypeEqual(context: TypeSystemOps, first: SimpleTypeRef, second: SimpleTypeRef): Boolean {
            if (context.argumentsCount(first) != context.argumentsCount(second) ||
                context.isMarkedNullable(first) != context.isMarkedNullable(second) ||
                context.isDefinitelyNonNull(first) != context.isDefinitelyNonNull(second) ||
                !context.sameConstructors(context.typeConstructor(first), context.typeConstructor(second))
            ) {
                return false
            }

            // identicalArguments is a fast path: when it reports true the per-argument loop is
            // skipped entirely.
            if (context.identicalArguments(first, second)) {
                return true
            }

            val count = context.argumentsCount(first)
            for (i in 0 until count) {
                val argument = context.argument(first, i)
                val otherArgument = context.argument(second, i)
                if (context.isStarProjection(argument) != context.isStarProjection(otherArgument)) {
                    return false
                }
                if (!context.isStarProjection(argument)) {
                    if (context.variance(argument) != context.variance(otherArgument)) {
                        return false
                    }
                    // Non-star arguments are expected to carry a type; the not-null assertions
                    // throw if the type system returns none for either side.
                    val type = context.type(argument)!!
                    val otherType = context.type(otherArgument)!!
                    if (!isTypeArgumentEqual(context, type, otherType)) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Creates a float animation state at the given value and velocity, with both frame times
         * set to Long.MIN_VALUE and running set to false.
         */
        @JvmStatic
        fun createAnimatedValue(value: Float, velocity: Float): AnimState {
            return AnimState(VectorConverters.FLOAT, value, FloatVelocity(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        /**
         * Reference-identical types are equal at once. When both sides are simple types they go to
         * isTypeEqual; otherwise both must be flexible, and their lower bounds and their upper
         * bounds must each be equal, which recurses back into isTypeEqual.
         */
        @JvmStatic
        fun isTypeArgumentEqual(context: TypeSystemOps, first: TypeRef, second: TypeRef): Boolean {
            if (first === second) {
                return true
            }

            val simple = context.asSimpleType(first)
            val otherSimple = context.asSimpleType(second)
            return if (simple == null || otherSimple == null) {
                val flexible = context.asFlexibleType(first)
                val otherFlexible = context.asFlexibleType(second)

                flexible != null &&
                        otherFlexible != null &&
                        isTypeEqual(context, context.lowerBound(flexible), context.lowerBound(otherFlexible)) &&
                        isTypeEqual(context, context.upperBound(flexible), context.upperBound(otherFlexible))
            } else {
                isTypeEqual(context, simple, otherSimple)
            }
        }

        /**
         * Draws an icon button: a loading state shows a box holding the loader with the icon on
         * top, any other state shows a surface with the style's container colour, shape and border
         * whose content is a remembered lambda built from the style, state and icon. The skip
         * check, child masks and restart block are explained below.
         */
        @JvmStatic
        fun DrawIconButton(
            state: IconButtonState,
            iconStyle: IconButtonStyle,
            loaderStyle: LoaderStyle,
            iconRes: Int,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val colors = iconStyle.colors

            val impl = composer as Composer
            impl.startRestartGroup(-881031253)
            // Each parameter owns a three-bit slot from bit 1 upward, in order state, iconStyle,
            // loaderStyle, iconRes, modifier; an unchanged argument sets the slot's low bit (2,
            // 16, 128, 1024) and a changed one the next bit (4, 32, 256, 2048). 0x6000 fills the
            // modifier slot so it never forces a run.
            val dirty =
                changed or (if (impl.changed(state)) 4 else 2) or (if (impl.changed(iconStyle)) 32 else 16) or
                        (if (impl.changed(loaderStyle)) 256 else 128) or (if (impl.changedInt(iconRes)) 2048 else 1024) or 0x6000

            val restartModifier: Modifier
            // The mask keeps bit 0 and the low bit of every slot; it equals 9362 only when all
            // slots report unchanged and bit 0 is clear, so one changed argument, such as iconRes
            // contributing 2048 instead of 1024, makes the body run again.
            if ((dirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val isLoading = state is LoadingState
                val emptyModifier = EmptyModifier.INSTANCE
                var solidColor: SolidColor? = null
                if (isLoading) {
                    impl.startReplaceGroup(-256619563)
                    // The box uses the shared box alignment without propagating minimum
                    // constraints, and its node is given EmptyModifier rather than the caller's
                    // modifier.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(impl, emptyModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the layout node of this group.
                    if (impl.applier == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    RuntimeHelpers.updateNode(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written when the node is new or when the
                    // remembered hash differs from the current one, so an unchanged position skips
                    // the update.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(impl, ComposeUiNode.SetModifier, materialized)
                    // A SolidColor stroke's own colour takes precedence over loaderStyle.color;
                    // any other brush falls back to the style's colour.
                    val brush = loaderStyle.stroke.brush
                    if (brush is SolidColor) {
                        solidColor = brush
                    }
                    val loaderColor = if (solidColor != null) solidColor.color else loaderStyle.color

                    val loadingState = state as LoadingState
                    // Indeterminate loading goes to DrawLoadingButton, progress and partial
                    // loading go to DrawOutlinedButton, and any other LoadingState subtype throws,
                    // so a new subtype needs its own branch here.
                    if (loadingState == IndeterminateLoading.INSTANCE) {
                        impl.startReplaceGroup(785656801)
                        DrawLoadingButton(
                            loaderStyle,
                            loaderColor,
                            iconStyle,
                            impl,
                            ((dirty shl 3) and 0x380) or ((dirty shr 6) and 0xe)
                        )
                        impl.endReplaceGroup()
                    } else {
                        if (loadingState !is ProgressLoading && loadingState !is PartialLoading) {
                            throw ComposeErrors.invalidBranch(impl, 1410815350, false)
                        }
                        impl.startReplaceGroup(785891719)
                        DrawOutlinedButton(
                            loadingState,
                            loaderStyle,
                            loaderColor,
                            iconStyle,
                            impl,
                            ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x1c00)
                        )
                        impl.endReplaceGroup()
                    }
                    // The icon is emitted after the loader inside the same box, so it draws over
                    // it; it is sized to loaderStyle.iconSize, tinted with the enabled content
                    // colour, and iconRes's slot moves from bits 10-12 down to 1-3.
                    Icons.icon(
                        iconRes,
                        null,
                        emptyModifier.size(Dp(loaderStyle.iconSize)),
                        (colors.content(BasicButtonState.Enabled, impl).value as ColorValue).value,
                        null,
                        impl,
                        ((dirty shr 9) and 0xe) or 0x30,
                        16
                    )
                    impl.endNode()
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-255606638)
                    val shape = iconStyle.shape
                    val enabled = BasicButtonState.Enabled
                    val containerColor = (colors.container(enabled, impl).value as ColorValue).value
                    val borders = iconStyle.borders
                    Surfaces.surface(
                        null,
                        shape,
                        containerColor, 0L,
                        borders?.border(enabled),
                        ComposableLambdas.remember(1608973963, SharedLambda(iconStyle, state, iconRes, 3), impl),
                        impl, 1572864, 41
                    )
                    impl.endReplaceGroup()
                }
                // After a run the restart block captures EmptyModifier; only the skipped path
                // keeps the modifier that was passed in.
                restartModifier = emptyModifier
            }
            // endRestartGroup returns null when nothing read during this call can trigger
            // recomposition; otherwise the update block reruns the function with the same
            // arguments and the caller's original change bits.
            impl.endRestartGroup()?.let {
                it.updateBlock = IconButtonRestart(state, iconStyle, loaderStyle, iconRes, restartModifier, changed)
            }
        }

        /**
         * Fails with the special-value message plus a hint on how to allow such values; as with
         * throwTrailingComma, the Nothing return type means fail never returns normally.
         */
        @JvmStatic
        fun throwNonFiniteFloat(lexer: JsonReader, number: Number): Nothing {
            lexer.fail(
                "Unexpected special floating-point value " + number +
                        ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )
        }

        /**
         * Draws a column spaced by 10 with one row per theme colour, each showing a label and the
         * colour's value through DrawCaption and reacting to click and long click. The label map
         * is rebuilt only when themeColors changes.
         */
        @JvmStatic
        fun DrawThemeSelector(onThemeClick: () -> Unit, themeColors: ThemeColors, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-947516451)
            val restartModifier: Modifier
            if (((changed or (if (impl.changedInstance(themeColors)) 32 else 16) or 0x180) and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val clipboard = impl.consume(UiLocals.localClipboard) as ClipboardAccess

                val colorsChanged = impl.changed(themeColors)
                var labels = impl.rememberedValue()
                val empty = Slots.EMPTY
                // Maps each colour label resource to the theme's value for it.
                if (colorsChanged || labels === empty) {
                    // Keys are string resource ids and values the theme's colour strings; mapOf
                    // keeps insertion order, so rows appear in this order, and the fixed set of
                    // ten keys keeps the per-row remember slots in a stable sequence across runs.
                    labels = mapOf(
                        2132017428 to themeColors.defaultColor,
                        2132017424 to themeColors.primaryColor,
                        2132017433 to themeColors.backgroundColor,
                        2132017431 to themeColors.secondaryColor,
                        2132017432 to themeColors.surfaceColor,
                        2132017430 to themeColors.textColor,
                        2132017425 to themeColors.accentColor,
                        2132017429 to themeColors.borderColor,
                        2132017427 to themeColors.mutedColor,
                        2132017426 to themeColors.highlightColor
                    )
                    impl.updateRememberedValue(labels)
                }
                val map = labels as Map<*, *>
                val arrangement = Arrangements.spacedBy(10)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.columnAlignment, impl, 6)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val emptyModifier = EmptyModifier.INSTANCE
                val materialized = ModifierFactory.materialize(impl, emptyModifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (impl.applier == null) {
                    RuntimeHelpers.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetModifier, materialized)
                impl.startReplaceGroup(-1335477924)

                // Each key is read back as a Number and each value as a nullable String, matching
                // the types stored when the map was built.
                for (entry in map.entries) {
                    val labelRes = (entry.key as Number).toInt()
                    val value = entry.value as String?
                    val rowModifier = emptyModifier.fillMaxWidth(1.0f)
                    val description = Strings.stringResource(2132017423, impl)

                    // Each row remembers its click action keyed on that row's value and the
                    // clipboard, rebuilding it when either changes; the long-click action below is
                    // remembered once and never rebuilt.
                    val clickChanged = impl.changed(value) or impl.changedInstance(clipboard)
                    var onClick = impl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ThemeValueAction(11, value, clipboard)
                        impl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit

                    var onLongClick = impl.rememberedValue()
                    if (onLongClick === empty) {
                        onLongClick = FixedAction(28)
                        impl.updateRememberedValue(onLongClick)
                    }
                    val longClickAction = onLongClick as () -> Unit

                    // DrawCaption receives changed 0, so it compares title, value and modifier
                    // itself instead of trusting bits from here.
                    DrawCaption(
                        0, impl,
                        ModifierFactory.composed(
                            rowModifier,
                            InspectorInfos.NONE,
                            androidx.compose.foundation.d_2(description, clickAction, longClickAction)
                        ),
                        Strings.stringResource(labelRes, impl), value
                    )
                }
                impl.endReplaceGroup()
                // An empty replace group is still opened and closed at this position, so the group
                // structure stays the same on every run.
                impl.startReplaceGroup(1548342255)
                impl.endReplaceGroup()
                impl.endNode()

                restartModifier = emptyModifier
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = ThemeSelectorRestart(onThemeClick, themeColors, restartModifier, changed, 16)
            }
        }

        /**
         * Builds a message such as "Error code: 5, message: busy"; a null message leaves only
         * "Error code: 5". The function always throws android.database.SQLException and never
         * returns.
         */
        @JvmStatic
        fun throwSqlError(code: Int, message: String?): Nothing {
            val builder = StringBuilder()
            builder.append("Error code: $code")
            if (message != null) {
                builder.append(
                    ", message: ".plus(
                        message
                    )
                )
            }
            throw SQLException(builder.toString())
        }

        /**
         * Obtains a section view model from a new SectionFactory and draws a SectionList whose
         * slots are remembered composable lambdas, each a SectionSlot over the same view model and
         * actions with its own index, mixed with shared spacers and dividers. DrawBottomNavigation
         * follows the same pattern with other indices.
         */
        @JvmStatic
        fun DrawSectionHeader(actions: SectionActions, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1755418145)
            // Slots hold actions in bits 1-3, modifier in 4-6 and onClick in 7-9; the 0x93 mask
            // against 146 needs all three unchanged and bit 0 clear.
            val dirty = changed or (if (impl.changed(actions)) 4 else 2) or (if (impl.changed(modifier)) 32 else 16) or
                    (if (impl.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                (impl.consume(ThemeLocals.localTheme) as AppTheme).sizes().iconButtons

                impl.startReplaceGroup(-374560811)
                val factory = SectionFactory()
                impl.endReplaceGroup()
                val viewModel = AppHelpers.obtainViewModel(factory, impl, 0, 1) as SectionViewModel

                // Each slot lambda is remembered under its own key, so its instance survives
                // recomposition while the view model and actions it captures are updated through
                // the remember call.
                val firstSlot = ComposableLambdas.remember(1163939773, SectionSlot(viewModel, actions, 13), impl)
                val secondSlot = ComposableLambdas.remember(180946396, SectionSlot(viewModel, actions, 14), impl)
                val thirdSlot = ComposableLambdas.remember(-802046981, SectionSlot(viewModel, actions, 15), impl)
                val fourthSlot = ComposableLambdas.remember(-1785040358, SectionSlot(viewModel, actions, 16), impl)
                SectionList.draw(
                    onClick,
                    firstSlot,
                    secondSlot,
                    thirdSlot,
                    fourthSlot,
                    SectionSlots.leadingSpacer,
                    SectionSlots.leadingDivider,
                    ComposableLambdas.remember(-439053193, SectionSlot(viewModel, actions, 17), impl),
                    ComposableLambdas.remember(-1422046570, SectionSlot(viewModel, actions, 18), impl),
                    ComposableLambdas.remember(1889927349, SectionSlot(viewModel, actions, 19), impl),
                    ComposableLambdas.remember(-2021360089, SectionSlot(viewModel, actions, 20), impl),
                    ComposableLambdas.remember(1290613830, SectionSlot(viewModel, actions, 1), impl),
                    SectionSlots.middleDivider,
                    ComposableLambdas.remember(-675372924, SectionSlot(viewModel, actions, 0), impl),
                    SectionSlots.trailingSpacer,
                    modifier,
                    null,
                    viewModel,
                    impl,
                    ((dirty shr 6) and 0xe) or 0x36db6db0,
                    ((dirty shl 12) and 0x70000) or 0x6db6
                )
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = SectionRestart(actions, modifier, onClick, changed, 1)
            }
        }

        /**
         * Copies message, cause, error code and details into an AccountException; the details'
         * value is cast to Collection, so any other value type fails with ClassCastException.
         */
        @JvmStatic
        fun toAccountException(e: GigyaException): AccountException {
            return AccountException(e.message, e.cause, e.errorCode(), e.errorDetails.value as Collection<*>)
        }

        /**
         * Returns a density value with both factors at 1.0, as a new instance on each call.
         */
        @JvmStatic
        fun defaultScale(): DensityValue {
            return DensityValue(1.0f, 1.0f)
        }

        /**
         * Moves end back past trailing whitespace but never below start; when the character before
         * end is not whitespace, end is returned unchanged. Example: text "a  " with start 0 and
         * end 3 gives 1; an all-blank range gives start.
         */
        @JvmStatic
        fun trimEndIndex(start: Int, end: Int, text: String): Int {
            var endIndex: Int

            endIndex = end
            while (endIndex > start) {
                if (!text[endIndex - 1].isWhitespace()) {
                    break
                }
                endIndex--
            }
            return endIndex
        }

        /**
         * Draws a column with the title in the primary label style and the value beneath it in the
         * secondary style; a null value shows a fixed string resource instead. The dirty slots run
         * title, value, modifier, not this signature's order, so callers must pack change bits in
         * that order.
         */
        @JvmStatic
        fun DrawCaption(changed: Int, composer: Composer, modifier: Modifier, title: String, value: String?) {
            val impl = composer as Composer
            impl.startRestartGroup(1446024444)
            val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changed(value)) 32 else 16) or
                    (if (impl.changed(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val measurePolicy =
                    ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, impl, 0)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierFactory.materialize(impl, modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (impl.applier == null) {
                    RuntimeHelpers.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetModifier, materialized)

                val themeLocal = ThemeLocals.localTheme
                Texts.text(
                    title, null, 0L, 0L, 0, 0L, 0, false, 0, null,
                    (impl.consume(themeLocal) as AppTheme).typography().text.labels.primary.resolve(impl),
                    impl, dirty and 0xe, 0, 8190
                )
                if (value != null) {
                    impl.startReplaceGroup(-1796813864)
                    Texts.text(
                        value, null, 0L, 0L, 0, 0L, 0, false, 0, null,
                        (impl.consume(themeLocal) as AppTheme).typography().text.labels.secondary.resolve(impl),
                        impl, (dirty shr 3) and 0xe, 0, 8190
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1796656043)
                    // The placeholder text is read from resources on each run, so its mask is zero
                    // and Texts.text compares it itself.
                    Texts.text(
                        Strings.stringResource(2132017435, impl), null, 0L, 0L, 0, 0L, 0, false, 0, null,
                        (impl.consume(themeLocal) as AppTheme).typography().text.labels.secondary.resolve(impl),
                        impl, 0, 0, 8190
                    )
                    impl.endReplaceGroup()
                }
                impl.endNode()
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = CaptionRestart(title, value, modifier, changed)
            }
        }

        /**
         * Moves start forward past leading whitespace but never beyond end. Example: text " ab"
         * with start 0 and end 3 gives 1; a blank range returns end, so a caller seeing start
         * equal to end knows the trimmed range is empty.
         */
        @JvmStatic
        fun trimStartIndex(start: Int, end: Int, text: String): Int {
            var startIndex: Int

            startIndex = start
            while (startIndex < end) {
                if (!text[startIndex].isWhitespace()) {
                    break
                }
                startIndex++
            }
            return startIndex
        }

        /**
         * Draws an indeterminate loader of loaderStyle.size. A shape equal to
         * RoundedShapes.percent(100) uses the circular loader over a background of the enabled
         * container colour in that shape; any other shape uses the shaped loader with the
         * container colour passed in. Both pass the loader colour at 40 percent alpha as a second
         * colour.
         */
        @JvmStatic
        fun DrawLoadingButton(loaderStyle: LoaderStyle, color: Long, iconStyle: IconButtonStyle, composer: Composer, changed: Int) {
            var dirty: Int
            val stroke = loaderStyle.stroke
            val size = loaderStyle.size

            val impl = composer as Composer
            impl.startRestartGroup(2142240858)
            dirty = changed
            // A slot is compared only when the caller left it zero; DrawIconButton fills the
            // loaderStyle and iconStyle slots, so only the colour is compared here. The colour
            // slot at bits 4-6 is forwarded to the loader as dirty and 0x70.
            if (changed and 6 == 0) {
                dirty = changed or if (impl.changed(loaderStyle)) 4 else 2
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (impl.changedLong(color)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (impl.changed(iconStyle)) 256 else 128
            }

            if (dirty and 0x93 == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val shape = iconStyle.shape
                val colors = iconStyle.colors
                val isCircle = shape == RoundedShapes.percent(100)
                val emptyModifier = EmptyModifier.INSTANCE

                if (isCircle) {
                    impl.startReplaceGroup(578613691)
                    val background = emptyModifier.size(Dp(size)).background((colors.container(BasicButtonState.Enabled, impl).value as ColorValue).value,
                        iconStyle.shape
                    )
                    Loaders.indeterminateCircle(
                        stroke.width, 0, dirty and 0x70, 16, color, ColorValue.copyAlpha(color, 0.4f), impl, background
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(579148720)
                    Loaders.indeterminateShape(
                        emptyModifier.size(Dp(size)),
                        color, stroke.width,
                        (colors.container(BasicButtonState.Enabled, impl).value as ColorValue).value,
                        ColorValue.copyAlpha(color, 0.4f), iconStyle.shape,
                        impl, dirty and 0x70
                    )
                    impl.endReplaceGroup()
                }
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = IndeterminateRestart(loaderStyle, color, iconStyle, changed)
            }
        }

        /**
         * Builds the error text for a non-finite float under a key and appends the output through
         * abbreviateAround(-1, ...), so output of 200 characters or more shows only its last 60
         * characters after "....."; shorter output appears in full.
         */
        @JvmStatic
        fun formatSpecialFloat(number: Number, key: String, output: String): String {
            return "Unexpected special floating-point value $number with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${abbreviateAround(-1, output)}"
        }

        /**
         * Same message without the key, wrapped directly in a JsonEncodingException that is
         * returned rather than thrown.
         */
        @JvmStatic
        fun createSpecialFloatEncodingError(output: String, number: Number): JsonEncodingException {
            return JsonEncodingException("Unexpected special floating-point value $number. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${abbreviateAround(-1, output)}")
        }

        /**
         * Describes a map key whose descriptor is neither primitive nor enum, naming its serial
         * name and kind; the exception is returned, so the caller decides where to throw it.
         */
        @JvmStatic
        fun createInvalidMapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
            return JsonEncodingException("Value of type '" + keyDescriptor.serialName + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + keyDescriptor.kind + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }

        /**
         * A non-negative offset prefixes its position, as in "Unexpected JSON token at offset 12:
         * ..."; a negative offset such as -1 leaves the message bare.
         */
        @JvmStatic
        fun createJsonTokenException(offset: Int, message: String): JsonDecodingException {
            return JsonDecodingException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)
        }

        /**
         * Appends the input abbreviated around the offset, so an error at offset 100 of a
         * 250-character input shows characters 70 to 129; offset -1 shows only the input's tail.
         */
        @JvmStatic
        fun createJsonInputException(message: String, offset: Int, input: CharSequence): JsonDecodingException {
            return createJsonTokenException(
                offset,
                "$message\nJSON input: ${abbreviateAround(offset, input)}"
            )
        }

        /**
         * Progress counterpart of DrawLoadingButton: reads progress() from the loading state and
         * draws a circular or shaped progress loader under the same shape test, with the loader
         * colour at 40 percent alpha as the second colour. Its four slots are state, loaderStyle,
         * colour and iconStyle, and it skips when mask 0x493 equals 1170.
         */
        @JvmStatic
        fun DrawOutlinedButton(
            loadingState: LoadingState,
            loaderStyle: LoaderStyle,
            color: Long,
            iconStyle: IconButtonStyle,
            composer: Composer,
            changed: Int
        ) {
            var dirty: Int
            val stroke = loaderStyle.stroke
            val size = loaderStyle.size

            val impl = composer as Composer
            impl.startRestartGroup(-998637400)
            dirty = changed
            if (changed and 6 == 0) {
                dirty = changed or if (impl.changed(loadingState)) 4 else 2
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (impl.changed(loaderStyle)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (impl.changedLong(color)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (impl.changed(iconStyle)) 2048 else 1024
            }

            if (dirty and 0x493 == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val shape = iconStyle.shape
                val colors = iconStyle.colors
                val isCircle = shape == RoundedShapes.percent(100)
                val emptyModifier = EmptyModifier.INSTANCE

                if (isCircle) {
                    impl.startReplaceGroup(831973470)

                    Loaders.progressCircle(
                        loadingState.progress(),
                        emptyModifier.size(Dp(size)).background((colors.container(BasicButtonState.Enabled, impl).value as ColorValue).value,
                            iconStyle.shape
                        ),
                        color,
                        stroke.width,
                        ColorValue.copyAlpha(color, 0.4f),
                        impl, dirty and 0x380
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(832555402)
                    Loaders.progressShape(
                        loadingState.progress(),
                        emptyModifier.size(Dp(size)),
                        color, stroke.width,
                        (colors.container(BasicButtonState.Enabled, impl).value as ColorValue).value,
                        ColorValue.copyAlpha(color, 0.4f),
                        iconStyle.shape, impl, dirty and 0x380
                    )
                    impl.endReplaceGroup()
                }
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = ProgressRestart(loadingState, loaderStyle, color, iconStyle, changed)
            }
        }

        /**
         * Same structure as DrawSectionHeader but with a view model from IndexedSectionFactory(8),
         * slot indices 2 to 12, an intro slot, and a middle spacer and closing divider in place of
         * the header's shared pieces.
         */
        @JvmStatic
        fun DrawBottomNavigation(actions: SectionActions, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-863295301)
            val dirty = changed or (if (impl.changed(actions)) 4 else 2) or (if (impl.changed(modifier)) 32 else 16) or
                    (if (impl.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                (impl.consume(ThemeLocals.localTheme) as AppTheme).sizes().iconButtons

                impl.startReplaceGroup(-362934566)
                val factory = IndexedSectionFactory(8)
                impl.endReplaceGroup()
                // The view model is obtained through the same helper as the header, so the
                // returned object must be a SectionViewModel or the cast fails.
                val viewModel = AppHelpers.obtainViewModel(factory, impl, 0, 1) as SectionViewModel

                val firstSlot = ComposableLambdas.remember(26019609, SectionSlot(viewModel, actions, 4), impl)
                val secondSlot = ComposableLambdas.remember(262189432, SectionSlot(viewModel, actions, 5), impl)
                SectionList.draw(
                    onClick,
                    firstSlot,
                    secondSlot,
                    SectionSlots.introSlot,
                    ComposableLambdas.remember(734529078, SectionSlot(viewModel, actions, 6), impl),
                    ComposableLambdas.remember(970698901, SectionSlot(viewModel, actions, 7), impl),
                    ComposableLambdas.remember(1206868724, SectionSlot(viewModel, actions, 8), impl),
                    ComposableLambdas.remember(1443038547, SectionSlot(viewModel, actions, 9), impl),
                    ComposableLambdas.remember(1679208370, SectionSlot(viewModel, actions, 10), impl),
                    ComposableLambdas.remember(1915378193, SectionSlot(viewModel, actions, 11), impl),
                    ComposableLambdas.remember(1264534275, SectionSlot(viewModel, actions, 12), impl),
                    ComposableLambdas.remember(1500704098, SectionSlot(viewModel, actions, 2), impl),
                    SectionSlots.middleSpacer,
                    SectionSlots.closingDivider,
                    ComposableLambdas.remember(-2085753729, SectionSlot(viewModel, actions, 3), impl),
                    modifier,
                    null,
                    viewModel,
                    impl,
                    ((dirty shr 6) and 0xe) or 0x36db6db0,
                    ((dirty shl 12) and 0x70000) or 0x6db6
                )
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = SectionRestart(actions, modifier, onClick, changed, 0)
            }
        }

        /**
         * Packs x into the high 32 bits and y into the low 32 bits as raw IEEE bits. y is masked
         * after toLong because a negative float's bits sign-extend and would otherwise fill x's
         * half. Example: packFloats(1f, 2f) places 0x3F800000 above 0x40000000.
         */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        }

        /**
         * Uses the dark colour scheme for error snackbars and the light one for every other type,
         * then composes the snackbar content inside that scheme. The data must be a
         * SnackbarHostState.Entry; any other SnackbarData fails the cast.
         */
        @JvmStatic
        fun SnackbarContainer(snackbarData: SnackbarData, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1389794641)
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(snackbarData)) 4 else 2) or changed
            } else {
                changed
            }
            val checked = if ((changed and 0x30) == 0) dirty or (if (impl.changed(modifier)) 32 else 16) else dirty
            // There are only two slots, data at bits 1-3 and modifier at 4-6; the 0x13 mask
            // against 18 needs both unchanged and bit 0 clear.
            if ((checked and 0x13) == 18 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val type = (snackbarData as SnackbarHostState.Entry).type
                val colorScheme = if (type == SnackbarType.ERROR) TornadoColorScheme.Dark else TornadoColorScheme.Light

                AppHelpers.withColorScheme(
                    colorScheme,
                    null,
                    ComposableLambdas.remember(
                        -257016116,
                        SnackbarLambda(snackbarData, modifier), impl
                    ),
                    impl,
                    384,
                    2
                )
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = SharedLambda(snackbarData, modifier, changed, 5)
            }
        }

        /**
         * Wraps the content in a rectangular surface with the given container and content colours,
         * its modifier carrying merged semantics from a block remembered once. Only modifier,
         * container colour and content colour are compared here; the slots at bits 4-6 and 13-15
         * come solely from the caller's change bits.
         */
        @JvmStatic
        fun DrawSnackbarAction(
            modifier: Modifier,
            containerColor: Long,
            contentColor: Long,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1130145826)
            val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changedLong(containerColor)) 256 else 128) or
                    (if (impl.changedLong(contentColor)) 2048 else 1024)
            if ((dirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // No default values are computed between startDefaults and endDefaults, so either
                // path leaves every argument as passed.
                impl.startDefaults()
                if (changed and 1 != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                var semanticsBlock = impl.rememberedValue()
                if (semanticsBlock === Slots.EMPTY) {
                    semanticsBlock = SemanticsSetup(17)
                    impl.updateRememberedValue(semanticsBlock)
                }

                val semanticModifier = Semantics.modifier(modifier, true, semanticsBlock as (Any?) -> Unit)
                val wrappedContent = ComposableLambdas.remember(884712218, ContentSlot(content, 2), impl)

                Surfaces.surface(
                    semanticModifier, Rectangles.SHAPE, containerColor, contentColor,
                    null, wrappedContent, impl, (dirty and 0x380) or 0x180030 or (dirty and 0x1c00), 48
                )
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = SnackbarActionRestart(modifier, containerColor, contentColor, content, changed)
            }
        }

        /**
         * Draws a full-width row with 28 dp of bottom padding holding the type's icon with a
         * localised description, an 8 dp spacer and the message on a single line that ends in an
         * ellipsis when it overflows.
         */
        @JvmStatic
        fun DrawSnackbarMessage(snackbarData: SnackbarData, modifier: Modifier, composer: Composer, changed: Int) {
            var restartModifier = modifier
            val impl = composer as Composer
            impl.startRestartGroup(-1409567614)
            if ((((if (impl.changedInstance(snackbarData)) 4 else 2) or changed or 0x30) and 0x13) == 18 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                val fullWidth = emptyModifier.fillMaxWidth(1.0F)
                val padded = fullWidth.padding(bottom = Dp(28f))
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, impl, 54)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierFactory.materialize(impl, padded)
                val nodeFactory = ComposeUiNode.Constructor
                if (impl.applier == null) {
                    RuntimeHelpers.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetModifier, materialized)

                val entry = snackbarData as SnackbarHostState.Entry
                val type = entry.type
                // The type's ordinal picks both the icon and the description, ordinals 0 to 3 in
                // the same order in both tables; any further ordinal throws
                // NoWhenBranchMatchedException, so a new type needs entries in both.
                val iconRes = when (type.ordinal) {
                    0 -> IconResources.ic_error
                    1 -> IconResources.ic_checkfocused
                    2 -> IconResources.ic_warning
                    3 -> IconResources.ic_info
                    else -> throw NoWhenBranchMatchedException()
                }
                val descriptionRes = when (type.ordinal) {
                    0 -> 2132018529
                    1 -> 2132018530
                    2 -> 2132018532
                    3 -> 2132018531
                    else -> throw NoWhenBranchMatchedException()
                }

                Icons.icon(iconRes, Strings.stringResource(descriptionRes, impl), null, 0L, null, impl, 0, 28)

                Spacers.spacer(impl, emptyModifier.width(Dp(8f)))
                val message = entry.message
                val overflow = TextOverflows.ELLIPSIS
                // restartModifier becomes EmptyModifier only after a run, so the restart block
                // keeps the caller's modifier when the body was skipped.
                restartModifier = emptyModifier
                Texts.text(message, null, 0L, 0L, 0, 0L, overflow, false, 1, null, null, impl, 805306368, 48, 13822)

                impl.endNode()
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = SnackbarLambda(snackbarData, restartModifier, changed)
            }
        }

        /**
         * Reads the host's current data, launches a timeout effect for it, then draws the host
         * content with EmptyModifier. The modifier is still compared so that its slot is filled
         * like a real argument's.
         */
        @JvmStatic
        fun SnackbarHost(
            hostState: SnackbarHostState,
            snackbar: (SnackbarData, Composer, Int) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val currentData = hostState.currentData
            val impl = composer as Composer
            impl.startRestartGroup(-2084166628)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(hostState)) 4 else 2) or changed
            } else {
                changed
            }
            val emptyModifier = EmptyModifier.INSTANCE
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(emptyModifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(snackbar)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val value = currentData.value as SnackbarData?
                val accessibility = impl.consume(UiLocals.localAccessibility) as AccessibilityHelper?

                val dataChanged = impl.changedInstance(value) or impl.changedInstance(accessibility)
                // The effect block is rebuilt when the data instance or the accessibility helper
                // changes, and is passed together with the data value to launchedEffect.
                var effect = impl.rememberedValue()
                if (dataChanged || effect === Slots.EMPTY) {
                    effect = SnackbarTimeoutEffect(value, accessibility, null)
                    impl.updateRememberedValue(effect)
                }
                Effects.launchedEffect(impl, effect as Function2<*, *, *>, value)

                // currentData is read a second time, so the content receives whatever value the
                // state holds at this point in composition.
                val latest = currentData.value as SnackbarData?
                val shifted = dirty shl 3
                MoreUtils.snackbarHostContent(
                    hostState, latest, emptyModifier, snackbar, impl,
                    (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00)
                )
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = SharedLambda(hostState, snackbar, changed, 4)
            }
        }

        /**
         * Fills the available size with a box and draws an indeterminate circular loader inside
         * it. ORing 6 always sets bit 1, so the skip check reduces to bit 0 of changed being clear
         * while the composer is skipping; the modifier is never compared.
         */
        @JvmStatic
        fun DrawFullWidthBox(modifier: Modifier, composer: Composer, changed: Int) {
            var restartModifier = modifier
            val impl = composer as Composer
            impl.startRestartGroup(253166334)
            if ((changed or 6) and 3 == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // The box's size comes from fillMaxSize on a fresh modifier, not from the
                // argument.
                val fillMaxSize: FillElement = androidx.compose.ui.Modifier.fillMaxSize()
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierFactory.materialize(impl, fillMaxSize)
                val nodeFactory = ComposeUiNode.Constructor
                if (impl.applier == null) {
                    RuntimeHelpers.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetModifier, materialized)

                restartModifier = EmptyModifier.INSTANCE
                Loaders.indeterminateCircle(
                    0.0f,
                    0,
                    6,
                    30,
                    0L,
                    0L,
                    impl, AtomModifiers.loader(restartModifier)
                )

                impl.endNode()
            }
            impl.endRestartGroup()?.let {
                it.updateBlock = BoxRestart(restartModifier, changed, 26)
            }
        }

        /**
         * Draws a clickable box aligned with the info box alignment, holding an info badge tinted
         * with the theme's icon colour and showing remembered content built from the view model.
         */
        @JvmStatic
        fun DrawClickableContent(modifier: Modifier, viewModel: InfoViewModel?, composer: Composer, changed: Int) {
            var currentViewModel = viewModel

            val impl = composer as Composer
            impl.startRestartGroup(1408421114)
            if ((((if (impl.changed(modifier)) 4 else 2) or changed or 0x10) and 0x13) == 18 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                // When bit 0 of changed is set and defaults are still valid, the passed view model
                // is kept; otherwise it is replaced by one obtained from the settings module's
                // factory, even when the caller supplied one.
                if (changed and 1 != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                } else {
                    val settings = (impl.consume(ThemeLocals.localTheme) as AppTheme).components.settings as SettingsModule
                    currentViewModel = AppHelpers.obtainViewModel(
                        settings.infoViewModelFactory(impl), impl, 0, 1
                    ) as InfoViewModel
                }
                val resolvedViewModel = currentViewModel
                impl.endDefaults()

                var onClick = impl.rememberedValue()
                // The click action is remembered once and never rebuilt, so it cannot capture
                // values that change between runs.
                if (onClick === Slots.EMPTY) {
                    onClick = FixedAction(28)
                    impl.updateRememberedValue(onClick)
                }
                val clickable = androidx.compose.foundation.f_2.b(modifier, false, null, onClick as () -> Unit, 6)

                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.infoBoxAlignment, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierFactory.materialize(impl, clickable)
                val nodeFactory = ComposeUiNode.Constructor
                if (impl.applier == null) {
                    RuntimeHelpers.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(impl, ComposeUiNode.SetModifier, materialized)

                // The tint is read from the colour locals on each run and wrapped in a ColorValue
                // before being passed to the badge.
                val tint = (impl.consume(ColorLocals.localColors) as AppColors).iconColor
                InfoBadge.draw(
                    null,
                    ColorValue(tint),
                    resolvedViewModel,
                    ComposableLambdas.remember(-227204410, InfoContent(resolvedViewModel, 1), impl),
                    impl,
                    3072
                )

                impl.endNode()
                currentViewModel = resolvedViewModel
            }
            // The restart block captures the view model in use after this run, or the passed one
            // when the body was skipped.
            impl.endRestartGroup()?.let {
                it.updateBlock = InfoRestart(modifier, currentViewModel, changed, 15)
            }
        }

        /**
         * Picks a processor class from the product and event names, each compared without regard
         * to case. A null or empty url logs two messages when a logger exists and returns null; a
         * missing product or event returns null without logging. Any pair not listed falls to a
         * general processor given both names.
         */
        @JvmStatic
        fun createNielsenProcessor(
            id: Int,
            name: String?,
            product: String?,
            event: String?,
            url: String?,
            config: r0_2,
            logger: com.torvetia.app.sdk.j_2?,
            variant: String?
        ): X_2? {
            var processor: X_2?
            if (url != null && url.isNotEmpty()) {
                if (product == null || event == null) {
                    processor = null
                } else if (product.equals("dcrvideo", true) && event.equals("impression", true)) {
                    processor = com.torvetia.app.sdk.G0_2(id, config, logger)
                } else if (product.equals("dcrvideo", true) && event.equals("interval", true)) {
                    // Variant "1", compared without case, selects the alternate class for the
                    // dcrvideo interval, dcrvideo streamduration and mtvr interval pairs; any
                    // other or null variant selects the default class.
                    processor = if (variant != null && variant.equals("1", true)) {
                        com.torvetia.app.sdk.F0_2(id, config, logger)
                    } else {
                        com.torvetia.app.sdk.B0_2(id, config, logger)
                    }
                } else if (product.equals("dcrvideo", true) && event.equals("streamduration", true)) {
                    processor = if (variant != null && variant.equals("1", true)) {
                        com.torvetia.app.sdk.y0_2(id, config, logger)
                    } else {
                        u0_2(id, config, logger)
                    }
                } else if (product.equals("dcrstatic", true) && event.equals("appstart", true)) {
                    processor = i0_2(id, config, logger)
                } else if (product.equals("dcrstatic", true) && event.equals("impression", true)) {
                    processor = m0_2(id, config, logger)
                } else if (product.equals("dcrstatic", true) && event.equals("interval", true)) {
                    // Example: product "DCRStatic" with event "Interval" lands here because both
                    // comparisons ignore case; this is the only branch passing extra numeric
                    // arguments.
                    processor = e0_2(id, 8, 2, config, logger)
                } else if (product.equals("ocr", true) && event.equals("impression", true)) {
                    processor = com.torvetia.app.sdk.D_2(id, config, logger)
                } else if (product.equals("mtvr", true) && event.equals("impression", true)) {
                    processor = U0_2(id, config, logger)
                } else if (product.equals("mtvr", true) && event.equals("episode", true)) {
                    processor = c1(id, config, logger)
                } else if (product.equals("mtvr", true) && event.equals("interval", true)) {
                    processor = if (variant != null && variant.equals("1", true)) {
                        R0_2(id, config, logger)
                    } else {
                        N0_2(id, config, logger)
                    }
                } else if (product.equals("mtvr", true) && event.equals("daypart", true)) {
                    processor = K0_2(id, config, logger)
                } else if (product.equals("mtvrsubminute", true) && event.equals("interval", true)) {
                    processor = Y0_2(id, config, logger)
                } else if (product.equals("id3", true) && event.equals("interval", true)) {
                    processor = com.torvetia.app.sdk.I_2(id, config, logger)
                } else if (product.equals("vrivideo", true) && event.equals("impression", true)) {
                    processor = U_2(id, config, logger)
                } else if (product.equals("vrivideo", true) && event.equals("modcadence", true)) {
                    processor = N_2(id, config, logger)
                } else {
                    processor = com.torvetia.app.sdk.s_2(
                        id,
                        product,
                        event,
                        config,
                        logger
                    )
                }
            } else {
                if (logger != null) {
                    logger.i('W', "URL for processor id(%d) not found.", id)
                    logger.j(7, 'E', "(%s) Processor not initialized correctly", name)
                }
                processor = null
            }
            return processor
        }

        /**
         * Concatenates the method name, the parameter types' descriptors inside parentheses with
         * no separator between them, and the return type's descriptor; a method without parameters
         * gets "()" directly before the return part.
         */
        @JvmStatic
        fun getMethodSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val parameters = parameterTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")",
                transform = ParameterDescriptor.INSTANCE
            )
            val returnType = method.returnType
            return name + parameters + Descriptors.desc(returnType)
        }

        /**
         * With nameEnd -1 the trimmed segment becomes a name with an empty value list, and a blank
         * segment adds nothing. Otherwise the name is the trimmed text before '=' and the value
         * the trimmed text after it; a blank name drops the pair even when it has a value, while
         * an empty value is kept. Example: " a = 1 " gives a and "1".
         */
        @JvmStatic
        fun parseQueryParam(builder: QueryParametersBuilder, query: String, start: Int, nameEnd: Int, end: Int) {
            if (nameEnd == -1) {
                val nameStart = trimStartIndex(start, end, query)
                val nameStop = trimEndIndex(nameStart, end, query)
                if (nameStop > nameStart) {
                    val name = query.substring(nameStart, nameStop)
                    builder.appendAll(name, emptyList())
                    return
                }
                return
            }
            val nameStart = trimStartIndex(start, nameEnd, query)
            val nameStop = trimEndIndex(nameStart, nameEnd, query)
            if (nameStop > nameStart) {
                val name = query.substring(nameStart, nameStop)
                // The value starts one past the '=' so the separator is excluded; for "a=" the
                // value range is empty and the empty string is appended.
                val valueStart = trimStartIndex(nameEnd + 1, end, query)
                val valueStop = trimEndIndex(valueStart, end, query)
                val value = query.substring(valueStart, valueStop)

                builder.append(name, value)
            }
        }

        /**
         * A null resource is ignored and only IOException from close is swallowed; any other
         * exception propagates to the caller.
         */
        @JvmStatic
        fun closeQuietly(resource: Resource?) {
            if (resource != null) {
                try {
                    resource.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Collects a value flow into composition state while the lifecycle is at least STARTED.
         * The state starts at flow.value, and the collector, the state, the produce block and the
         * launched effect are remembered in this fixed order, so the slot reads must not be
         * reordered.
         */
        @JvmStatic
        fun collectWithLifecycle(flow: ValueFlow, composer: Composer): MutableState {
            val impl = composer as Composer
            val owner = impl.consume(LifecycleLocals.localOwner) as LifecycleOwner
            val initialValue = flow.value
            val lifecycle = owner.lifecycle
            // The four keys, flow, lifecycle, minimum state and coroutine context, decide below
            // when the running effect is replaced.
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            keys[1] = lifecycle
            val minState = Lifecycle.State.STARTED
            keys[2] = minState
            val context = EmptyCoroutineContext
            keys[3] = context

            // The collector is rebuilt when the lifecycle, the minimum state, the coroutine
            // context or the flow changes.
            val collectorChanged = impl.changedInstance(lifecycle) or impl.changed(minState) or
                    impl.changedInstance(context) or impl.changedInstance(flow)
            var collector = impl.rememberedValue()
            val empty = Slots.EMPTY
            if (collectorChanged || collector === empty) {
                val created = RepeatingCollector(lifecycle, minState, context, flow, null)
                impl.updateRememberedValue(created)
                collector = created
            }
            val producer = collector as Function2<*, *, *>

            // The state is remembered once and never recreated, so switching to a new flow reuses
            // the same state object.
            var state = impl.rememberedValue()
            if (state === empty) {
                state = RuntimeHelpers.mutableStateOf(initialValue, SlotSentinel.structuralPolicy)
                impl.updateRememberedValue(state)
            }
            val result = state as MutableState

            val effectKeys = keys.copyOf(4)
            val producerChanged = impl.changedInstance(producer)
            var block = impl.rememberedValue()
            // The produce block is rebuilt when the collector instance changes, always bound to
            // the same result state.
            if (producerChanged || block === empty) {
                block = ProduceStateBlock(producer, result, null)
                impl.updateRememberedValue(block)
            }
            val effectBlock = block as Function2<*, *, *>

            // Restarts the producer whenever any of the keys changes.
            val effectContext = impl.parentContext.effectCoroutineContext()
            val checkedKeys = effectKeys.copyOf(effectKeys.size)
            var keysChanged = false
            // Each key is passed to changed even after an earlier one reported a change, because
            // or on Booleans evaluates both sides; every key therefore consumes its slot, and
            // short-circuiting would shift the slots later keys read.
            for (key in checkedKeys) {
                keysChanged = keysChanged or impl.changed(key)
            }
            val effect = impl.rememberedValue()
            if (keysChanged || effect === empty) {
                // A new LaunchedEffectImpl replaces the remembered one when any key changed or
                // nothing was remembered yet; it runs the produce block in the parent
                // composition's effect coroutine context.
                impl.updateRememberedValue(LaunchedEffectImpl(effectContext, effectBlock))
            }
            return result
        }

        /**
         * Copies an animation state with an optional new value and velocity: bit 1 of defaults
         * keeps the state's current value and bit 2 its current velocity, while converter, frame
         * times and running flag always come from the original. Example: defaults 3 ignores both
         * arguments and copies value and velocity from the state.
         */
        @JvmStatic
        fun createListSaverPlaceholder(state: AnimState, value: Float, velocity: Float, defaults: Int): AnimState {
            val newValue = if (defaults and 1 != 0) (state.valueState.value as Number).toFloat() else value
            val newVelocity = if (defaults and 2 != 0) (state.velocityVector as FloatVelocity).value else velocity
            val lastFrameTime = state.lastFrameTime
            val finishedTime = state.finishedTime
            val running = state.running
            return AnimState(state.converter, newValue, FloatVelocity(newVelocity), lastFrameTime, finishedTime, running)
        }
    }

    /**
     * Returns the view's current horizontal translation and ignores the slide, group and position;
     * subclasses can override to compute another offset.
     */
    open fun getSlideTranslationX(slide: FadeAndShortSlide, group: ViewGroup, view: View, position: IntArray): Float {
        return view.translationX
    }

    /**
     * Vertical counterpart of getSlideTranslationX, returning the view's current translationY
     * unchanged.
     */
    open fun getSlideTranslationY(slide: FadeAndShortSlide, group: ViewGroup, view: View, position: IntArray): Float {
        return view.translationY
    }
}
