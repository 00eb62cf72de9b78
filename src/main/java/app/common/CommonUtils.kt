/*
 * Gathers unrelated stateless helpers into one singleton. They cover Kotlin reflection types (JVM
 * erasure, flexible types, star projections, type-parameter bounds and cycles, name rendering),
 * JSON write modes and polymorphic serializer lookup, chunked byte output, coroutine bridges over
 * callback-style tasks, bitmap and animation helpers for views, TV device detection, and Compose
 * buttons and a login screen. Most functions stand alone, but some call others: renderFqName uses
 * renderName, foldFlexibleRendering uses too, isValueClassTypeOrBounded uses
 * getFirstClassUpperBound, hasCyclicUpperBound uses containsTypeParameter, and degradation uses
 * resolveInlineDescriptor. The only mutable field is uiModeManager, which none of these functions
 * reads; getTvDeviceType looks the service up on its own.
 */
package app.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.UiModeManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.transition.TransitionValues
import android.view.View
import android.view.ViewAnimationUtils
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.leanback.transition.FadeAndShortSlide
import androidx.leanback.transition.f_2
import buttons.DrawableIcon
import buttons.LabelButton
import app.basicbutton.ButtonStyle
import callbacks.ContinuationCallback
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.widget.ForegroundImageView
import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.common.base.Strings
import ctamodel.CallToActionModel
import ctamodel.CallToActionVariant
import devicetype.AndroidTvDevice
import devicetype.ColumbusTvDevice
import devicetype.DeviceType
import devicetype.FireTvDevice
import devicetype.MagentaTvDevice
import devicetype.NonTvDevice
import devicetype.VodafoneTvDevice
import display.DisplayConfig
import display.LocalDisplayConfig
import drawables.IconDrawables
import future.ResultFuture
import handlers.ActionHandler
import images.UriImage
import imagedecode.DecodeUtils
import imagedrawable.DrawableSizes
import imagesize.ImageScale
import imagesize.ImageSize
import iochunks.Chunks
import iooutput.ByteOutput
import iooutput.ChunkBuffer
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.isInlineClass
import kotlin.reflect.jvm.internal.impl.resolve.isValueClass
import kotlin.reflect.jvm.internal.impl.resolve.needsMfvcFlattening
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.inheritEnhancement
import kotlin.reflect.jvm.internal.impl.types.replace
import kotlin.reflect.jvm.internal.impl.types.replaceAnnotations
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.InvalidKeyKindException
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.SerializersModule
import labels.ButtonLabel
import modifiers.focusClickable
import modifiers.focusHighlight
import onboarding.OnboardingModel
import playbilling.ResponseResult
import billing.BillingResponse
import shared.Extensions
import stateholders.SaveableHolder
import surfaces.ButtonSurface
import tasks.ActionTask
import tasks.ResultTask
import tasks.ResultTaskImpl
import tasks.ValueTask
import texts.AppText
import themedata.AppTheme
import themelocal.LocalAppTheme
import tint.ForegroundTint
import units.UnitScale

/**
 * Being a Kotlin object, there is exactly one instance, so the uiModeManager field is shared by
 * every caller in the process.
 */
object CommonUtils {
    /**
     * Starts as null and is not assigned anywhere in this object.
     */
    var uiModeManager: UiModeManager? = null

    /**
     * Returns the value of a future that must already be complete. The check makes an unfinished
     * future throw IllegalStateException instead of blocking. An interrupt during get() is
     * swallowed and the call retried, and the interrupt flag is put back afterwards. Any other
     * exception from get() propagates unchanged.
     */
    fun getDoneFuture(future: ResultFuture): Any? {
        var interrupted = false
        try {
            // lenientFormat fills %s with the future's toString and does not throw if the template
            // and arguments mismatch, so building the message cannot itself fail.
            check(future.isDone()) { Strings.lenientFormat("Future was expected to be done: %s", future) }
            // The future is done, so get() should return at once; the loop exists only to retry
            // after an InterruptedException.
            while (true) {
                try {
                    return future.get()
                } catch (e: java.lang.InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            // Runs on every exit path, so the interrupt swallowed by the loop is restored even
            // when get() finally throws.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * A KClass is its own erasure. A type parameter erases through its bounds recursively, so for
     * T : U with U : Number the result is Number::class. Any other classifier kind throws.
     */
    fun jvmErasure(classifier: KClassifier): KClass<*> {
        if (classifier is KClass<*>) {
            return classifier
        }
        if (classifier !is KTypeParameter) {
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
        }
        val upperBounds = classifier.upperBounds
        // Prefer a bound that is a real class rather than an interface or annotation
        val representativeBound = upperBounds.firstOrNull {
            // The cast assumes the bound is reflection's own KTypeImpl. The descriptor is null
            // when the bound's constructor is not a class, for example another type parameter, so
            // such a bound is chosen only by the fallback.
            val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
            classDescriptor != null &&
                classDescriptor.kind != ClassKind.INTERFACE &&
                classDescriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()
        if (representativeBound != null) {
            return jvmErasure(representativeBound)
        }
        // Reached only when the parameter reports no bounds at all.
        return Any::class
    }

    /**
     * A type without a classifier throws rather than erasing to Any.
     */
    fun jvmErasure(type: KType): KClass<*> {
        val classifier = type.classifier
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        return jvmErasure(classifier)
    }

    /**
     * Reads a composition local, so it must be called during composition and returns the value
     * provided nearest to the caller.
     */
    @Composable
    fun getLocalProvider(): DisplayConfig {
        return LocalDisplayConfig.current
    }

    /**
     * Same rule as getLocalProvider: valid only inside composition and resolved from the nearest
     * provider.
     */
    @Composable
    fun getThemeProvider(): AppTheme {
        return LocalAppTheme.current
    }

    /**
     * Only in television UI mode are TV kinds told apart. A system feature check comes first, then
     * three exact Build.BRAND comparisons, then the generic AndroidTvDevice. Any other UI mode
     * gives NonTvDevice.
     */
    fun getTvDeviceType(context: Context): DeviceType {
        // The non-null cast throws if the service lookup yields null.
        val uiModeManager = ContextCompat.getSystemService(context, UiModeManager::class.java) as UiModeManager
        val tvDeviceType: DeviceType

        // 4 is the television UI mode type
        if (uiModeManager.currentModeType == 4) {
            // The feature check runs before any brand test, so a device reporting that feature
            // gets this type whatever its brand.
            tvDeviceType = if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
                FireTvDevice
            } else {
                // String equality is exact and case-sensitive, so a brand that differs only in
                // letter case falls through to AndroidTvDevice.
                if (Build.BRAND == "MagentaTV") {
                    MagentaTvDevice
                } else if (Build.BRAND == "VodafoneTV") {
                    VodafoneTvDevice
                } else if (Build.BRAND == "ColumbusTV") {
                    ColumbusTvDevice
                } else {
                    AndroidTvDevice
                }
            }
        } else {
            tvDeviceType = NonTvDevice
        }

        return tvDeviceType
    }

    /**
     * Like rememberSaveable, but with input keys. The saved-state key comes from the composite key
     * hash of this call site. On first composition a value restored from the registry, after the
     * saver maps it back, takes priority over init. Later, if the vararg inputs differ from the
     * stored ones, init runs again, and the holder records the new value after composition.
     */
    @Composable
    fun <T : Any> rememberSaveableState(
        vararg values: Any?,
        stateSaver: Saver<T, out Any> = autoSaver(),
        init: () -> T,
    ): T {
        // Base 36 keeps the key short; a hash of 1295 becomes "zz".
        val saveableKey = currentCompositeKeyHash.toString(36)
        // The parameter is declared with an `out Any` saved type, so it is widened to Any to match
        // what the registry hands back.
        @Suppress("UNCHECKED_CAST")
        val saver = stateSaver as Saver<T, Any>
        val registry = LocalSaveableStateRegistry.current

        // remember has no keys, so this block, and with it restoration from the registry, runs
        // only when this call site first enters composition.
        val entry = remember {
            val restored = registry?.consumeRestored(saveableKey)
            // A saver may return null from restore, in which case init supplies the value just as
            // when nothing was saved.
            val initialized = if (restored != null) saver.restore(restored) else null
            val data = initialized ?: init()
            SaveableHolder(saver, registry, saveableKey, data, values)
        }

        var nullableArgs: T? = null
        // contentEquals compares element by element with equals. Stored inputs (1, "a") against
        // new (1, "a") keep the held value; (2, "a") falls through to init.
        if (values.contentEquals(entry.inputs)) {
            nullableArgs = entry.value
        }

        // init also runs when the inputs match but the held value is null.
        val data = nullableArgs ?: init()

        // SideEffect runs only after the composition is applied, so a discarded composition never
        // overwrites the holder with a value it produced.
        SideEffect {
            entry.update(saver, registry, saveableKey, data, values)
        }

        return data
    }

    /**
     * Builds the error text for a value the registry cannot store, starting with the value's
     * toString.
     */
    fun generateCannotBeSavedErrorMessage(value: Any?): String {
        return value.toString() +
            " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
    }

    /**
     * Returns the name as is only when it is not a keyword, is non-empty, holds only letters,
     * digits or underscores, and its first code point may start a Java identifier. Otherwise it is
     * wrapped in backticks: "fun", "my name" and "1x" all come back quoted. isNotEmpty is checked
     * before codePointAt(0), so an empty name never reaches that call and renders as a pair of
     * backticks.
     */
    fun renderName(name: Name): String {
        val string = name.asString()
        if (string !in KeywordStringsGenerated.KEYWORDS &&
            string.all { Character.isLetterOrDigit(it) || it == '_' } &&
            string.isNotEmpty() &&
            Character.isJavaIdentifierStart(string.codePointAt(0))
        ) {
            return name.asString()
        }
        return "`" + name.asString() + "`"
    }

    /**
     * Joins the rendered segments with dots; [kotlin, in] gives kotlin.`in`, and an empty list
     * gives "". The length test adds a dot only before the second and later segments, and that
     * holds because renderName never returns an empty string.
     */
    fun renderFqName(pathSegments: List<Name>): String {
        val builder = StringBuilder()
        for (name in pathSegments) {
            if (builder.length > 0) {
                builder.append(".")
            }
            builder.append(renderName(name))
        }
        return builder.toString()
    }

    /**
     * When both the old and new annotation sets are empty, the same instance is returned.
     * Otherwise the unwrapped type is rebuilt with only the annotations in its attributes
     * replaced, and that includes clearing annotations that were there before.
     */
    fun replaceAnnotations(type: KotlinType, newAnnotations: Annotations): KotlinType {
        if (type.annotations.isEmpty() && newAnnotations.isEmpty()) {
            return type
        }
        return type.unwrap().replaceAttributes(type.attributes.replaceAnnotations(newAnnotations))
    }

    /**
     * A type with no parameters, or whose constructor has no declaring descriptor, is returned
     * unchanged. Otherwise every argument becomes a star, so Map<String, Int> becomes Map<*, *>.
     */
    private fun replaceArgumentsWithStars(type: SimpleType): SimpleType {
        if (type.constructor.parameters.isEmpty() || type.constructor.declarationDescriptor == null) {
            return type
        }
        return type.replace(newArguments = type.constructor.parameters.map { StarProjectionImpl(it) })
    }

    /**
     * For a flexible type both bounds are starred separately and recombined. inheritEnhancement
     * carries the original unwrapped type's enhancement over to the result. The when is exhaustive
     * because UnwrappedType has only the flexible and simple branches.
     */
    fun replaceArgumentsWithStarProjections(type: KotlinType): UnwrappedType {
        val unwrapped = type.unwrap()
        val newType = when (unwrapped) {
            is FlexibleType -> KotlinTypeFactory.flexibleType(
                replaceArgumentsWithStars(unwrapped.lowerBound),
                replaceArgumentsWithStars(unwrapped.upperBound),
            )
            is SimpleType -> replaceArgumentsWithStars(unwrapped)
        }
        return newType.inheritEnhancement(unwrapped)
    }

    /**
     * Merges the rendered lower and upper bounds of a flexible type when each starts with its
     * prefix. For example, lower "kotlin.collections.MutableList<String>" with prefix
     * "kotlin.collections.Mutable", and upper "kotlin.collections.List<String>?" with prefix
     * "kotlin.collections.", both leave "List<String>" and "List<String>?". Since too accepts that
     * pair, the folded prefix "kotlin.collections.(Mutable)" gives
     * "kotlin.collections.(Mutable)List<String>!". If the remainders are unrelated, or a prefix is
     * missing, the result is null.
     */
    fun foldFlexibleRendering(
        lowerRendered: String,
        lowerPrefix: String,
        upperRendered: String,
        upperPrefix: String,
        foldedPrefix: String,
    ): String? {
        if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
            val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
            val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)

            val foldedNumbers = foldedPrefix + lowerWithoutPrefix

            if (lowerWithoutPrefix == upperWithoutPrefix) {
                return foldedNumbers
            }
            if (too(lowerWithoutPrefix, upperWithoutPrefix)) {
                return "$foldedNumbers!"
            }
        }
        return null
    }

    /**
     * Returns true when the type's class is both a value class and an inline class other than
     * Result, or when the type needs flattening as a multi-field value class. The ClassDescriptor
     * cast is evaluated only after both class checks pass, thanks to short-circuiting. A type
     * parameter qualifies through its first class upper bound; anything else, including a null
     * descriptor, gives false.
     */
    fun isValueClassTypeOrBounded(type: KotlinType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        if (descriptor == null ||
            (!descriptor.isValueClass() || !descriptor.isInlineClass() ||
                (descriptor as ClassDescriptor).fqNameSafe == StandardNames.RESULT_FQ_NAME) &&
            !type.needsMfvcFlattening()
        ) {
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
            // Recursing through getFirstClassUpperBound lets a chain such as T : U, U :
            // SomeValueClass qualify. Here U is reached through the fallback to the first bound,
            // because it is not a class.
            if (typeParameter == null || !isValueClassTypeOrBounded(getFirstClassUpperBound(typeParameter))) {
                return false
            }
        }
        return true
    }

    /**
     * Math.round rounds halves toward positive infinity, so (1.5, -1.5) becomes (2, -1).
     */
    fun roundToIntOffset(offset: Offset): IntOffset {
        return IntOffset(Math.round(offset.x), Math.round(offset.y))
    }

    /**
     * Focus is tracked through one interaction source shared by the highlight, the clickable
     * modifier and the state read here. While focused, the button renders as Focused whatever
     * state was passed in. The style, by default the theme's basic button style, supplies colours,
     * shape, border, padding and minimum sizes. width and minWidth go only to the label.
     */
    @Composable
    fun BasicButton(
        onClick: () -> Unit,
        text: String,
        modifier: Modifier,
        basicButtonStyle: ButtonStyle = ComposeDefaults.rememberStyle(
            LocalAppTheme.current.components().basicButton.default()
        ),
        state: BasicButtonState = BasicButtonState.Enabled,
        focusRequester: FocusRequester? = null,
        width: Int? = null,
        minWidth: Int? = null,
    ) {
        // remember keeps one source across recompositions; a new one on each pass would drop the
        // focus interactions that collectIsFocusedAsState is observing.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused = interactionSource.collectIsFocusedAsState().value
        val stateDeclaration = if (isFocused) BasicButtonState.Focused else state

        val colors = basicButtonStyle.colors

        // mergeDescendants folds the label's semantics into this node, so accessibility treats
        // button and text as one element.
        val focusHandler = modifier
            .semantics(mergeDescendants = true) { }
            .focusHighlight(interactionSource)

        // The click lambda given here is empty, so onClick is handled only by ButtonSurface.
        val focusableModifier = focusHandler.focusClickable(
            {},
            null,
            focusRequester,
            false,
            interactionSource,
            null,
        )

        val contentSize = androidx.compose.foundation.layout.a_2.r(
            androidx.compose.foundation.layout.d_2.l(
                focusableModifier,
                basicButtonStyle.minWidth,
                basicButtonStyle.minHeight,
            ),
            IntrinsicSize.Max,
        )

        // ButtonSurface receives the focus-adjusted state rather than the raw state parameter.
        ButtonSurface(
            onClick,
            contentSize,
            stateDeclaration,
            basicButtonStyle.shape,
            colors,
            basicButtonStyle.border,
            basicButtonStyle.contentPadding,
            null,
            null,
        ) {
            ButtonLabel(basicButtonStyle, width, minWidth, text)
        }
    }

    /**
     * True when some upper bound of the parameter refers back to the parameter itself, either
     * directly or inside its arguments, as in T : Comparable<T>. When typeConstructor is given,
     * that bound's own constructor must also equal it. Argument positions whose declared parameter
     * is in set are skipped during the search.
     */
    fun hasCyclicUpperBound(
        typeParameter: TypeParameterDescriptor,
        typeConstructor: TypeConstructor? = null,
        set: Set<TypeParameterDescriptor>? = null,
    ): Boolean {
        for (upperBound in typeParameter.getUpperBounds()) {
            if (containsTypeParameter(
                    upperBound,
                    typeParameter.defaultType.constructor,
                    set
                )
            ) {
                if (typeConstructor == null || upperBound.constructor == typeConstructor) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * unwrap is needed because a wrapper around a flexible type is not itself a FlexibleType
     * instance.
     */
    fun isFlexibleType(type: KotlinType): Boolean {
        return type.unwrap() is FlexibleType
    }

    /**
     * For a platform type such as String! the lower bound is non-null String; a type that is not
     * flexible comes back as its unwrapped simple form.
     */
    fun getLowerIfFlexible(type: KotlinType): SimpleType {
        val unwrap = type.unwrap()
        return when (unwrap) {
            is FlexibleType -> unwrap.lowerBound
            is SimpleType -> unwrap
        }
    }

    /**
     * Mirrors getLowerIfFlexible but takes the upper bound, the nullable String? in the String!
     * example.
     */
    fun getUpperIfFlexible(type: KotlinType): SimpleType {
        val unwrap = type.unwrap()
        return when (unwrap) {
            is FlexibleType -> unwrap.upperBound
            is SimpleType -> unwrap
        }
    }

    /**
     * Passing true makes the result nullable.
     */
    fun makeNullableType(type: KotlinType): UnwrappedType {
        return TypeUtils.makeNullableAsSpecified(type, true)
    }

    /**
     * True when the two renderings differ only in nullability marks. The first test strips every
     * "?" from upper, so ("Map<K,V>", "Map<K?,V?>") passes. The others accept ("Int", "Int?") and
     * ("Int", "(Int)?") even when lower itself contains a "?". Two equal strings with no "?" also
     * pass.
     */
    fun too(lower: String, upper: String): Boolean {
        return lower == upper.replace("?", "") ||
            (upper.endsWith("?") && lower + "?" == upper) ||
            "($lower)?" == upper
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it, with position 0 and limit
     * content.size, so later writes to content show through the buffer.
     */
    fun createByteChannel(content: ByteArray): io.ktor.utils.io.a_2 {
        val byteBuffer = ByteBuffer.wrap(content, 0, content.size)

        return io.ktor.utils.io.a_2(byteBuffer)
    }

    /**
     * Builds a model from a string resource label, the kebab menu icon and onClick, then passes it
     * with the modifier and style to the renderer. The default style is the theme's MENU variant.
     */
    @Composable
    fun CallToAction(
        onClick: () -> Unit,
        modifier: Modifier,
        callToActionStyle: CallToActionStyle = ComposeDefaults.rememberStyle(
            LocalAppTheme.current.components().callToAction.style(CallToActionVariant.MENU)
        ),
    ) {
        val label = stringResource(2132018068)

        val iconButton = DrawableIcon(IconDrawables.ic_kebabmenu)

        val model = CallToActionModel(
            label = label,
            onClick = onClick,
            icon = iconButton,
        )

        com.obnomex.tornado.compose.molecule.calltoaction.a_2.a(model, modifier, callToActionStyle)
    }

    /**
     * The shortcut returns a BitmapDrawable's own bitmap, not a copy, when its config matches and
     * either allowInvalidSize is set or the size multiplier is exactly 1.0. Every other case
     * paints the drawable into a new bitmap. Here the target size comes from the drawable's
     * intrinsic size, scaled by computeSizeMultiplier.
     */
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        sizeOrigin: ImageSize,
        dstScale: ImageScale,
        allowInvalidSize: Boolean,
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The expected config is the requested one unless it is null or fails the check; in
            // those cases ARGB_8888 is used, the same rule as safeConfig below.
            val expectedConfig = if (config != null && !androidx.leanback.transition.c_2.Y(config)) {
                config
            } else {
                Bitmap.Config.ARGB_8888
            }
            if (bitmap.config == expectedConfig) {
                if (allowInvalidSize) {
                    return bitmap
                }
                val dstSize = DecodeUtils.computeDstSize(
                    bitmap.width,
                    bitmap.height,
                    sizeOrigin,
                    dstScale,
                    ImageSize.ORIGINAL,
                )
                // Only an exact 1.0 reuses the bitmap; a multiplier like 0.999 still leads to a
                // redraw.
                if (DecodeUtils.computeSizeMultiplier(
                        bitmap.width,
                        bitmap.height,
                        (dstSize shr 32).toInt(),
                        (dstSize and 0xffffffffL).toInt(),
                        dstScale,
                    ) == 1.0
                ) {
                    return bitmap
                }
            }
        }
        // mutate() detaches this drawable from shared constant state before its bounds are changed
        // and it is drawn.
        val drawable = drawable.mutate()

        // Sizes of zero or below fall back to 512, so a drawable reporting -1 for both dimensions
        // renders from a 512×512 base.
        val dstWidth = DrawableSizes.widthOf(drawable).takeIf { it > 0 } ?: 512
        val dstHeight = DrawableSizes.heightOf(drawable).takeIf { it > 0 } ?: 512
        // Width is packed into the high 32 bits, height into the low 32 bits
        val scaledSize = DecodeUtils.computeDstSize(
            dstWidth,
            dstHeight,
            sizeOrigin,
            dstScale,
            ImageSize.ORIGINAL,
        )
        val multiplier = DecodeUtils.computeSizeMultiplier(
            dstWidth,
            dstHeight,
            (scaledSize shr 32).toInt(),
            (scaledSize and 0xffffffffL).toInt(),
            dstScale,
        )
        val safeConfig = if (config == null || androidx.leanback.transition.c_2.Y(config)) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
        // Scaled dimensions are rounded, not truncated: base 100×50 with multiplier 1.5 gives
        // 150×75, and 100 with 0.333 gives 33.
        val requestedWidth = (dstWidth * multiplier).roundToInt()
        val requestedHeight = (dstHeight * multiplier).roundToInt()
        // Create a new bitmap with the correct size and config.
        val bitmap = Bitmap.createBitmap(requestedWidth, requestedHeight, safeConfig)
        // The original bounds are saved before drawing and restored after, so the drawable's
        // layout elsewhere is not left at the bitmap's size.
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, requestedWidth, requestedHeight)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = bounds

        return bitmap
    }

    /**
     * Puts the view at its start translation at once, then returns an animator along a straight
     * line to the end, or null when start equals end. If values.view carries an IntArray tag with
     * an [x, y] position, that position replaces startX/startY. It is converted into translation
     * space relative to viewPosX/viewPosY and the current translation.
     */
    fun createTranslationAnimator(
        view: View,
        values: TransitionValues,
        viewPosX: Int,
        viewPosY: Int,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        interpolator: TimeInterpolator?,
        transitionImpl: FadeAndShortSlide?,
    ): ObjectAnimator? {
        var startX = startX
        var startY = startY
        // The current translation is read before the calls below overwrite it; it is the base that
        // both the conversions and the listener receive.
        val terminalX: Float = view.translationX
        val terminalY: Float = view.translationY
        val startPosition = values.view.getTag(2131428994) as IntArray?
        if (startPosition != null) {
            // With tag [120, 40], view position (100, 30) and translation (0, 0), the start
            // becomes (20, 10).
            startX = startPosition[0] - viewPosX + terminalX
            startY = startPosition[1] - viewPosY + terminalY
        }
        // Converts back to an absolute position; in the example round(20 - 0) + 100 gives 120, the
        // tagged x again.
        val startXInt: Int = Math.round(startX - terminalX) + viewPosX
        val startYInt: Int = Math.round(startY - terminalY) + viewPosY
        view.setTranslationX(startX)
        view.setTranslationY(startY)
        // Returning null here still leaves the view's translation set to the start, which equals
        // the end.
        if (startX == endX && startY == endY) {
            return null
        }
        val path: Path = Path()
        path.moveTo(startX, startY)
        path.lineTo(endX, endY)
        // With two float properties and a Path, ObjectAnimator drives X from the path's x
        // coordinate and Y from its y coordinate.
        val anim: ObjectAnimator = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X, View.TRANSLATION_Y, path
        )
        val listener: f_2 = f_2(
            view,
            values.view,
            startXInt,
            startYInt,
            terminalX,
            terminalY
        )
        // When an animator is produced, transitionImpl must be non-null or !! throws. One listener
        // instance is registered on the transition and on the animator for both end and pause
        // events.
        transitionImpl!!.addListener(listener)
        anim.addListener(listener)
        anim.addPauseListener(listener)
        anim.setInterpolator(interpolator)
        return anim
    }

    /**
     * Plays two animators together: one drives the widget's RevealInfo toward (centerX, centerY,
     * maxRadius), and a framework circular reveal clips the view from its current radius out to
     * maxRadius. Before the call, the widget must be a View and must already hold a RevealInfo.
     */
    fun createRevealAnimator(
        circularRevealWidget: CircularRevealWidget,
        centerX: Float,
        centerY: Float,
        maxRadius: Float
    ): AnimatorSet {
        val revealInfoAnimator: ObjectAnimator = ObjectAnimator.ofObject(
            circularRevealWidget,
            CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius)
        )
        // The starting radius comes from the widget's current RevealInfo, so the framework clip
        // and the property animation start from the same circle.
        val result: CircularRevealWidget.RevealInfo? = circularRevealWidget.getRevealInfo()
        checkNotNull(result) { "Caller must set a non-null RevealInfo before calling this." }
        // Centers are truncated by toInt, so 10.9 becomes 10.
        val animator: Animator = ViewAnimationUtils.createCircularReveal(
            circularRevealWidget as View,
            centerX.toInt(), centerY.toInt(), result.radius, maxRadius
        )
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.playTogether(revealInfoAnimator, animator)
        return animatorSet
    }

    /**
     * Drops redundant variance: requesting `out` for a parameter declared `out T` gives an
     * invariant projection. A null descriptor never matches, so the requested kind is kept.
     */
    fun createProjection(
        type: KotlinType,
        projectionKind: Variance,
        typeParameterDescriptor: TypeParameterDescriptor?,
    ): TypeProjectionImpl {
        return TypeProjectionImpl(
            if (typeParameterDescriptor?.variance == projectionKind) Variance.INVARIANT else projectionKind,
            type,
        )
    }

    /**
     * Walks a type and adds to the LinkedHashSet, which keeps insertion order and ignores
     * duplicates, every type parameter reached other than typeD's own. If the walk starts at
     * typeD's parameter, it descends into that parameter's upper bounds instead. Star projections,
     * arguments already collected, and argument positions whose declared parameter is in set are
     * skipped.
     */
    fun collectTypeParameters(
        type: KotlinType,
        typeD: SimpleType,
        typeConstructor: LinkedHashSet<TypeParameterDescriptor>,
        set: Set<TypeParameterDescriptor>?
    ) {
        val declarationDescriptor = type.constructor.declarationDescriptor

        if (declarationDescriptor is TypeParameterDescriptor) {
            // The bounds branch runs only for the starting type, because arguments equal to
            // typeD's constructor are never recursed into below.
            if (type.constructor != typeD.constructor) {
                typeConstructor.add(declarationDescriptor)
            } else {
                for (upperBound in declarationDescriptor.getUpperBounds()) {
                    collectTypeParameters(upperBound, typeD, typeConstructor, set)
                }
            }
        } else {
            val argumentParameterDescriptors =
                (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
            for ((argumentIndex, typeArgument) in type.arguments.withIndex()) {
                val typeParameterDescriptor = argumentParameterDescriptors?.getOrNull(argumentIndex)
                if (typeParameterDescriptor != null && set != null && set.contains(typeParameterDescriptor)) {
                    continue
                }
                val argumentDescriptor: ClassifierDescriptor? = typeArgument.type.constructor.declarationDescriptor
                // Skipping an argument whose descriptor is already in the collection stops a
                // parameter that has been recorded from being walked again.
                if (typeArgument.isStarProjection || argumentDescriptor in typeConstructor) {
                    continue
                }

                if (typeArgument.type.constructor != typeD.constructor) {
                    collectTypeParameters(typeArgument.type, typeD, typeConstructor, set)
                }
            }
        }
    }

    /**
     * Returns the deserializer for the subtype name read from input. If none matches, including
     * when the name is null, it ends in throwSubtypeNotRegistered, which never returns, and that
     * is why the elvis expression type-checks.
     */
    fun <T : Any> findPolymorphicSerializer(
        serializer: AbstractPolymorphicSerializer<T>,
        decoder: CompositeDecoder,
        klassName: String?,
    ): DeserializationStrategy<T> {
        return serializer.findPolymorphicSerializerOrNull(decoder, klassName)
            ?: throwSubtypeNotRegistered(klassName, serializer.baseClass)
    }

    /**
     * Picks a serializer by the value's runtime class. On failure the error names the class by
     * simpleName, or by its full toString when the class has no simple name, such as an anonymous
     * class.
     */
    fun <T : Any> findPolymorphicSerializer(
        serializer: AbstractPolymorphicSerializer<T>,
        encoder: Encoder,
        value: T,
    ): SerializationStrategy<T> {
        val strategy = serializer.findPolymorphicSerializerOrNull(encoder, value)
        if (strategy == null) {
            val subClass = value::class
            val baseClass = serializer.baseClass
            throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
        }
        return strategy
    }

    /**
     * Built-ins are taken from the type's constructor, so they belong to the same module as the
     * type.
     */
    fun getBuiltIns2(type: KotlinType): KotlinBuiltIns {
        return type.constructor.builtIns
    }

    /**
     * Moves exactly `bytes` bytes between the two buffers chunk by chunk. Each pass asks for a
     * head with at least one free byte, moves min(remaining count, free space), and asks for
     * another head only while bytes remain. With 10 bytes and heads of 4 and 8 free bytes, the
     * moves are 4 then 6. A count of zero still prepares one head and moves nothing.
     */
    fun transferTo(from: ByteOutput, to: ChunkBuffer, bytes: Int) {
        var bytes = bytes
        var head = Chunks.prepareWriteHead(from, 1, null)
        try {
            while (true) {
                val remaining: Int = head.limit - head.writePosition
                val length: Int = Math.min(bytes, remaining)
                Extensions.writeFromBuffer(head, to, length)
                bytes -= length
                if (bytes <= 0) {
                    break
                }
                head = Chunks.prepareWriteHead(from, 1, head)
            }
        } finally {
            // Runs on every exit, so afterHeadWrite is called once even when a write throws
            // partway.
            from.afterHeadWrite()
        }
    }

    /**
     * Same loop as transferTo, but it reads from src and advances the offset. With offset 2,
     * length 5 and a first head with 3 free bytes, src[2..4] is written there and src[5..6] goes
     * to the next head.
     */
    fun writeFully(output: ByteOutput, src: ByteArray, offset: Int, length: Int) {
        var currentOffset = offset
        var remainingBytes = length
        var head = Chunks.prepareWriteHead(output, 1, null)
        try {
            while (true) {
                val size: Int = Math.min(remainingBytes, head.limit - head.writePosition)
                Extensions.writeBytes(head, src, currentOffset, size)
                currentOffset += size
                remainingBytes -= size
                if (remainingBytes <= 0) {
                    return
                }
                head = Chunks.prepareWriteHead(output, 1, head)
            }
        } finally {
            output.afterHeadWrite()
        }
    }

    fun throwIllegalArgument(argumentIndex: Int) {
        val arguments = arrayOfNulls<Any>(3)
        arguments[0] = when (argumentIndex) {
            1, 4 -> "b"
            2, 7 -> "typeCheckingProcedure"
            5, 10 -> "subtype"
            6, 11 -> "supertype"
            8 -> "type"
            9 -> "typeProjection"
            else -> "a"
        }
        arguments[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
        arguments[2] = when (argumentIndex) {
            3, 4 -> "assertEqualTypeConstructors"
            5, 6, 7 -> "assertSubtype"
            8, 9 -> "capture"
            10, 11 -> "noCorrespondingSupertype"
            else -> "assertEqualTypes"
        }
        val res = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *arguments)
        throw IllegalArgumentException(res)
    }

    /**
     * Suspends until the task calls the registered callback. No cancellation handler is installed,
     * so cancelling the coroutine resumes it with cancellation but does nothing to the task.
     */
    suspend fun suspendUntilCallback(task: ActionTask) {
        suspendCancellableCoroutine<Unit> { continuation ->
            task.addCallback(ContinuationCallback(continuation, 3))
        }
    }

    /**
     * The cast requires the task to be a ResultTaskImpl; any other ResultTask throws
     * ClassCastException before any callback is added.
     */
    suspend fun suspendSubscribe(task: ResultTask): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            val callback = ContinuationCallback(continuation, 4)
            (task as ResultTaskImpl).addCallback(callback)
        }
    }

    /**
     * Same pattern as suspendUntilCallback; the resumed value becomes the return value.
     */
    suspend fun suspendUntilValue(task: ValueTask): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            task.addCallback(ContinuationCallback(continuation, 5))
        }
    }

    /**
     * Puts x in the high 32 bits and y in the low 32; the mask stops a negative y from
     * sign-extending over x. x = 1, y = -1 gives 0x00000001FFFFFFFF, and this is the layout
     * drawableToBitmap unpacks with shr 32 and the low mask.
     */
    fun packIntPair(x: Int, y: Int): Long {
        val lo: Long = y.toLong() and 4294967295L
        val hi: Long = x.toLong() shl 32
        return hi or lo
    }

    /**
     * A full-screen box with the background image behind a centered column holding the logo, title
     * and consent section. A flexible spacer follows, then the primary button and a row with two
     * link buttons. The consent section receives the focus requester, so initial focus lands
     * there.
     */
    @Composable
    fun LoginScreen(
        loginModel: OnboardingModel,
        onAlreadyLoginButtonClick: () -> Unit,
        onConfidentialityButtonClick: () -> Unit,
        onTermsButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val focusRequester = remember { FocusRequester() }

        Box(modifier.fillMaxSize()) {
            UriImage(loginModel.backgroundImage, null, Modifier.fillMaxWidth())
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                UriImage(loginModel.logo, null, Modifier.padding(top = 32.dp).size(74.dp))
                Spacer(Modifier.height(12.dp))
                AppText(
                    text = loginModel.title,
                    fontWeight = FontWeight.Bold,
                    style = LocalAppTheme.current.typography().title.large.emphasized.resolve(),
                )
                Spacer(Modifier.height(16.dp))
                ComposeDefaults.ConsentSection(
                    loginModel.description,
                    loginModel.descriptionLinks,
                    Modifier.fillMaxWidth(),
                    focusRequester,
                    null,
                )
                // weight(1f) takes all leftover height in the column, pushing the buttons to the
                // bottom whatever the description's length.
                Spacer(Modifier.weight(1f))
                LabelButton(
                    loginModel.alreadyLoginButtonText,
                    onAlreadyLoginButtonClick,
                    style = ComposeDefaults.rememberStyle(LocalAppTheme.current.components().labelButton.primary()),
                )
                Spacer(Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(48.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LabelButton(
                        loginModel.confidentialityButtonText,
                        onConfidentialityButtonClick,
                        style = ComposeDefaults.rememberStyle(LocalAppTheme.current.components().labelButton.link()),
                    )
                    LabelButton(
                        loginModel.termsButtonText,
                        onTermsButtonClick,
                        style = ComposeDefaults.rememberStyle(LocalAppTheme.current.components().labelButton.link()),
                    )
                }
            }
        }

        // Keyed on Unit, so it runs once when the screen enters composition and not on
        // recomposition. It runs after that composition is applied, when the requester is already
        // attached to the consent section.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    /**
     * Pool size is max(2, min(cpus - 1, 4)): 1 CPU gives 2 threads, 4 CPUs give 3, and 8 or more
     * give 4, so it always lies between 2 and 4. newFixedThreadPool keeps that many threads and
     * queues extra tasks in an unbounded queue.
     */
    fun createWorkerExecutor(isTaskExecutor: Boolean): ExecutorService {
        val factory = androidx.work.e_2(isTaskExecutor)
        val coreAdditionalThreads =
            min(Runtime.getRuntime().availableProcessors() - 1, 4)
        val maxThreads = max(2, coreAdditionalThreads)
        val executor: ExecutorService = Executors.newFixedThreadPool(maxThreads, factory)
        return executor
    }

    fun scaleByUnit(count: Int): Long {
        val tmp = count * UnitScale.STEP
        return tmp
    }

    /**
     * Colors are resolved from the image view's own context theme, so a view inflated with a
     * themed wrapper context gets that theme's colors.
     */
    fun getThemeWrapper(img: ForegroundImageView): ForegroundTint {
        val themeContext = img.context.theme
        return ForegroundTint(ThemeUtils.resolveColors(themeContext))
    }

    /**
     * Removes a leading name prefix: a.b.c minus a.b gives c, equal names give ROOT, and a root
     * prefix returns the element unchanged. The check requires a '.' right after the prefix, so
     * a.bc is not treated as being under a.b.
     */
    fun dropPrefix(elementName: FqName, prefix: FqName): FqName {
        val element = elementName.toUnsafe()
        val prefixName = prefix.toUnsafe()

        // An unrelated name is returned unchanged
        if (elementName != prefix && !prefixName.isRoot) {
            val elementString = element.asString()
            val prefixString = prefixName.asString()
            if (!elementString.startsWith(prefixString) || elementString[prefixString.length] != '.') {
                return elementName
            }
        }

        if (prefixName.isRoot) {
            return elementName
        }
        if (elementName == prefix) {
            return FqName.ROOT
        }
        // The +1 skips the dot that separates the prefix from the rest.
        val newName = element.asString().substring(prefixName.asString().length + 1)
        return FqName(newName)
    }

    /**
     * Listed response codes pass through unchanged and any other code becomes 6, so 7 stays 7
     * while 9 becomes 6. The debug message is copied as is.
     */
    fun toBillingResponse(result: ResponseResult): BillingResponse {
        val code = when (val responseCode = result.responseCode) {
            -2, -1, 0, 1, 2, 3, 4, 5, 7, 8, 12 -> responseCode
            else -> 6
        }
        return BillingResponse(code, result.debugMessage)
    }

    /**
     * Prefers the first bound that is a class rather than an interface or annotation, the same
     * rule jvmErasure applies. Otherwise it falls back to the first bound, and first() throws
     * NoSuchElementException if the parameter has none.
     */
    fun getFirstClassUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
        val upperBounds = typeParameter.getUpperBounds()

        for (n in upperBounds) {
            val tmp = n.constructor.declarationDescriptor
            if (tmp is ClassDescriptor && tmp.kind != ClassKind.INTERFACE && tmp.kind != ClassKind.ANNOTATION_CLASS) {
                return n
            }
        }

        return typeParameter.getUpperBounds().first()
    }

    /**
     * Builds a path string starting with "$". Codes 1 and 2 append [index], codes 3 to 5 append
     * "." plus the name when it is non-null, and other codes append nothing. Path [1, 3] with
     * indices[0] = 2 and handle[1] = "id" gives "$[2].id". Only the first numElements entries of
     * each array are read, so all three must be at least that long.
     */
    fun buildNestedPath(numElements: Int, path: IntArray, handle: Array<String?>, indices: IntArray): String {
        val stringBuilder = StringBuilder("$")
        for (i in 0 until numElements) {
            when (path[i]) {
                1, 2 -> {
                    stringBuilder.append('[')
                    stringBuilder.append(indices[i])
                    stringBuilder.append(']')
                }
                3, 4, 5 -> {
                    stringBuilder.append('.')
                    val name = handle[i]
                    if (name != null) {
                        stringBuilder.append(name)
                    }
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Chooses how a descriptor is written: polymorphic kinds as POLY_OBJ, lists as LIST, other
     * kinds as OBJ. Maps use MAP when the resolved key is primitive or an enum, so Map<Int,
     * String> gives MAP. A class key gives LIST when allowStructuredMapKeys is set and throws
     * InvalidKeyKindException otherwise.
     */
    fun degradation(json: Json, desc: SerialDescriptor): WriteMode {
        val c = desc.kind
        if (c is PolymorphicKind) {
            return WriteMode.POLY_OBJ
        }
        if (c == StructureKind.LIST) {
            return WriteMode.LIST
        }
        if (c == StructureKind.MAP) {
            // Element 0 of a map descriptor is its key. It is resolved first, so a contextual or
            // inline key is judged by what it finally stands for.
            val keyDescriptor = resolveInlineDescriptor(desc.getElementDescriptor(0), json.serializersModule)
            val keyKind = keyDescriptor.kind
            if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
                return WriteMode.MAP
            }
            if (!json.configuration.allowStructuredMapKeys) {
                throw InvalidKeyKindException(keyDescriptor)
            }
            return WriteMode.LIST
        }
        return WriteMode.OBJ
    }

    /**
     * Replaces a contextual descriptor with the descriptor of the serializer registered in the
     * module, and an inline descriptor with its single element's descriptor, repeating until
     * neither applies. A value class wrapping Int resolves to Int's descriptor. A contextual
     * descriptor with no captured class, or with nothing registered for it, is returned unchanged.
     */
    fun resolveInlineDescriptor(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor {
        var descriptor = descriptor
        if (descriptor.kind == SerialKind.CONTEXTUAL) {
            val contextualDescriptor = descriptor.capturedKClass
                ?.let { module.getContextual(it, emptyList()) }
                ?.descriptor
            if (contextualDescriptor != null) {
                val unwrapped = resolveInlineDescriptor(contextualDescriptor, module)
                return unwrapped
            }
        } else if (descriptor.isInline) {
            val inner = descriptor.getElementDescriptor(0)
            descriptor = resolveInlineDescriptor(inner, module)
        }
        return descriptor
    }

    /**
     * Null stays null; otherwise the lambda is wrapped with the fixed code 6.
     */
    fun wrapAsHandler(action: (() -> Unit)?): ActionHandler? {
        if (action != null) {
            return ActionHandler(6, action)
        }
        return null
    }

    /**
     * True when the type is the given constructor, or when any argument that is not a star
     * contains it, checked recursively. Comparable<T> against T's constructor gives true, and
     * List<*> gives false. Argument positions whose declared parameter is in set are not searched.
     */
    fun containsTypeParameter(
        type: KotlinType,
        typeConstructor: TypeConstructor,
        set: Set<TypeParameterDescriptor>?
    ): Boolean {
        if (type.constructor == typeConstructor)
            return true

        // decl is null when the constructor does not declare type parameters, and then no argument
        // position is skipped.
        val decl = (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
        val projectionInfo = type.arguments.withIndex()

        for (parameterInfo in projectionInfo) {
            val index = parameterInfo.index
            val projection = parameterInfo.value

            val parameter = decl?.getOrNull(index)
            if (parameter != null && set != null && set.contains(parameter)) {
                // ignore the type argument
            } else if (!projection.isStarProjection) {
                val type = projection.type
                if (containsTypeParameter(type, typeConstructor, set))
                    return true
            }
        }

        return false
    }

    /**
     * A member extension, so it can be called only with CommonUtils in scope, inside this object
     * or through with(CommonUtils).
     */
    fun KotlinType.toTypeProjection(): TypeProjectionImpl {
        return TypeProjectionImpl(this)
    }
}
