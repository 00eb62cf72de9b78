/*
 * Collects standalone helpers for Kotlin value class reflection, HTTP 304 responses, stream and
 * file copying, Compose widgets, LiveData bridges from Rx and flows, serializer lookup, cursor
 * column lookup and HMAC-based key derivation. No file-level state is shared, so any function can
 * be called on its own. Some functions build on others: unboxIfValueClass goes through
 * receiverTypeOf, inlineClassJavaType, inlineClassJavaClass and unboxMethod. Likewise
 * StateSwitchContent drives TransitionSwitchContent, copyRawResourceToFile uses copyStreamToFile
 * and closeQuietly, findClassOrPlaceholder uses findClassById and findClassifierById, and
 * findColumnIndex uses columnIndexOf.
 */
package app.common

import androidx.compose.foundation.Indication
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import focus.clickOnFocus
import focus.focusHighlight
import focus.keyClickable
import indication.focusBorderIndication
import io.ktor.utils.io.core.Input
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.TreeSet
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import label.OptionLabel
import logging.ErrorConsumers
import option.OptionStyle
import option.SelectableOption
import org.json.JSONArray
import surface.ClickableSurface

/** Reads an integer from the `io.ktor.utils.io.` system properties, falling back to [defaultValue]. */
fun ktorIntProperty(defaultValue: Int, name: String): Int {
    // A SecurityException while reading the property is treated like an absent property, so the
    // caller still gets a number.
    val property = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
        null
    }
    // A missing or non-numeric property falls back to the default, so "abc" yields defaultValue
    // and never throws.
    return property?.toIntOrNull() ?: defaultValue
}

/**
 * Looks up the no-argument declared method "unbox-impl" and rethrows its absence as
 * KotlinReflectionInternalError, naming both the class and the descriptor.
 */
fun unboxMethod(klass: Class<*>, descriptor: xt.d_2): Method {
    return try {
        klass.getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw KotlinReflectionInternalError("No unbox method found in inline class: $klass (calling $descriptor)")
    }
}

fun valueClassUnboxMethods(type: types.W_2): ArrayList<Method>? {
    // Returns null when recursiveUnboxNames does, which happens when the type fails the fu.l_2.h
    // check.
    val names = recursiveUnboxNames(Xu.m_2.r(type)) ?: return null
    // Each flattened path becomes a method name, so the path "x-a" becomes "unbox-impl-x-a".
    val methodNames = names.mapTo(ArrayList(names.size)) { "unbox-impl-$it" }
    val klass = rt.p1_2.k(type.v0().h() as xt.g_2)!!
    // getDeclaredMethod is not guarded here, so a single missing accessor throws
    // NoSuchMethodException out of this function.
    return methodNames.mapTo(ArrayList(methodNames.size)) { klass.getDeclaredMethod(it) }
}

/** Collects the names of all flattened properties of a multi-field value class, joined with `-`. */
fun recursiveUnboxNames(type: types.W_2): ArrayList<String>? {
    if (!fu.l_2.h(type)) {
        return null
    }
    val descriptor = type.v0().h() as xt.g_2
    val representation = descriptor.K() as? xt.F_2
    val names = ArrayList<String>()
    @Suppress("UNCHECKED_CAST")
    for ((name, propertyType) in representation!!.a as Iterable<Pair<bu.e_2, types.W_2>>) {
        val nested = recursiveUnboxNames(propertyType)
        names += nested?.map { "${name.c()}-$it" } ?: listOf(name.c())
    }
    return names
}

/** Builds a 304 response, adding the cached headers that the new response does not carry. */
fun notModifiedResponse(request: a6.l_2<*>, networkTimeMs: Long, responseHeaders: List<a6.f_2>): a6.i {
    // Without a cache entry, the 304 carries no data and only the headers of the new response.
    val cacheEntry = request.cacheEntry ?: return a6.i(304, null, true, networkTimeMs, responseHeaders)
    // The set is case-insensitive, so a cached "etag" is treated as already present when the
    // response has "ETag", and it is not added twice.
    val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
    if (!responseHeaders.isEmpty()) {
        for (header in responseHeaders) {
            headerNames.add(header.a)
        }
    }
    val combined = ArrayList(responseHeaders)
    // The header list in cacheEntry.h is preferred. The map in cacheEntry.g is consulted only when
    // that list is null.
    val allHeaders = cacheEntry.h
    if (allHeaders != null) {
        if (!allHeaders.isEmpty()) {
            for (header in allHeaders) {
                if (!headerNames.contains(header.a)) {
                    combined.add(header)
                }
            }
        }
    } else if (!cacheEntry.g.isEmpty()) {
        for ((key, value) in cacheEntry.g) {
            if (!headerNames.contains(key)) {
                combined.add(a6.f_2(key, value))
            }
        }
    }
    // The cached entry's data field a becomes the body of the 304, and the new response's headers
    // come first in the combined list.
    return a6.i(304, cacheEntry.a, true, networkTimeMs, combined)
}

/**
 * Sets bit 32 above the float bits, which isUnspecifiedUnit's mask covers, so the result never
 * reads as unspecified. For example, 16 gives float bits 0x41800000 and the result 0x141800000.
 */
fun spUnit(value: Int): Long = packTextUnit(0x100000000L, value.toFloat())

fun createFontTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The name embeds the process and thread ids, so concurrent threads start from different
    // candidates. An example name is ".font1234-5678-0".
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile returns false when the name already exists, so each attempt either
            // claims a fresh file or moves on. After 100 failed names the function returns null.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // try the next name
        }
    }
    return null
}

@Throws(IOException::class)
fun readStreamBytes(stream: InputStream, contentLength: Int, pool: b6.d_2): ByteArray {
    // The chunk obtained from pool.a is stored in buffer so the finally block can pass it to
    // pool.b. If pool.a throws, buffer stays null.
    val output = b6.q_2(pool, contentLength)
    var buffer: ByteArray? = null
    try {
        val chunk = pool.a(1024)
        buffer = chunk
        while (true) {
            val read = stream.read(chunk)
            if (read == -1) {
                // Returning inside try still runs the finally block, so the stream is closed and
                // the output is closed after its bytes have been copied out.
                return output.toByteArray()
            }
            output.write(chunk, 0, read)
        }
    } finally {
        try {
            // A failing close is only logged, so the bytes already read are still returned.
            stream.close()
        } catch (e: IOException) {
            a6.v_2.d("Error occurred when closing InputStream")
        }
        pool.b(buffer)
        output.close()
    }
}

/** True when the packed unit carries no unit type. */
fun isUnspecifiedUnit(packed: Long): Boolean = (packed and 0xff00000000L) == 0L

/**
 * A null kind or any unlisted kind falls through to DECLARATION.
 */
fun memberKind(kind: Wt.C_2?): xt.c_2 = when (kind) {
    Wt.C_2.FAKE_OVERRIDE -> xt.c_2.FAKE_OVERRIDE
    Wt.C_2.DELEGATION -> xt.c_2.DELEGATION
    Wt.C_2.SYNTHESIZED -> xt.c_2.SYNTHESIZED
    else -> xt.c_2.DECLARATION
}

fun mapFileReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    return try {
        // openFileDescriptor failures such as FileNotFoundException are IOExceptions and turn into
        // null. The return null inside use still closes nothing, because there is no descriptor to
        // close.
        resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                // The mapping stays valid after use closes the stream and descriptor, because an
                // NIO mapping does not depend on its channel staying open.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        null
    }
}

@Composable
fun <T> observeLiveDataAsState(liveData: LiveData<T>, initial: T): MutableState<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The initial value comes from the live data whenever it has been set, even if it was set to
    // null, and from initial only when it was never set.
    val state = remember {
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (liveData.isInitialized) liveData.value as T else initial)
    }
    // Keying on both liveData and lifecycleOwner removes the old observer and attaches a new one
    // whenever either changes. Disposal removes the observer so the state stops receiving values.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    return state
}

fun fixHintForInputConnection(connection: InputConnection?, info: EditorInfo, view: TextView) {
    if (connection != null && info.hintText == null) {
        // Walks up the view hierarchy without acting on the parents.
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/** Packs a unit type and a float value into one text unit. */
fun packTextUnit(unitType: Long, value: Float): Long {
    // Masking with 0xffffffffL stops a negative float's sign extension from overwriting the unit
    // bits. For example, -1f has bits 0xBF800000, which toLong widens to 0xFFFFFFFFBF800000, and
    // the mask keeps only 0xBF800000.
    return unitType or (value.toBits().toLong() and 0xffffffffL)
}

fun replaceTypeAnnotations(attributes: tu.m0_2, annotations: yt.j_2): tu.m0_2 {
    var result = attributes
    // When the same annotations object is already attached, the attributes are returned unchanged.
    if (tu.q_2.a(result) === annotations) {
        return result
    }
    val existing = tu.q_2.b.getValue(result, tu.q_2.a[0]) as tu.p_2?
    if (existing != null && !result.isEmpty()) {
        val kept = result.a.filter { (it as tu.k0_2) != existing }
        // A new attribute set is built only when the filter actually dropped an entry. Otherwise
        // the original instance is kept.
        if (kept.size != result.a.i()) {
            result = tu.m0_2.a_2.a(kept)
        }
    }
    if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
        val attribute = tu.p_2(annotations)
        val registry = tu.m0_2.b
        val name = attribute.b().qualifiedName!!
        // The attribute's class qualified name is turned into an id through registry.b. The new
        // attribute is appended only when result.a holds nothing at that id.
        val id = registry.b(registry.a, name, Au.J_2(registry))
        if (result.a.get(id) == null) {
            if (result.isEmpty()) {
                return tu.m0_2(listOf(attribute))
            }
            // When the annotations are empty, this path is skipped, so the result is the input
            // minus the previous annotations attribute.
            return tu.m0_2.a_2.a(result.toList() + attribute)
        }
    }
    return result
}

fun requireFocusTransactions(node: FocusTargetNode): l0.r_2 {
    // The cast throws ClassCastException when the node's focus owner is not a FocusOwnerImpl.
    return (Vn.c_2.R(node).focusOwner as FocusOwnerImpl).h
}

fun serializerForType(module: kv.d_2, type: KType, failOnMissing: Boolean): KSerializer<Any?>? {
    val rootClass = hv.v0_2.f(type)
    val isNullable = type.isMarkedNullable
    val typeArguments = type.arguments.map { projection ->
        val argumentType = projection.type
        // Star projections are rejected up front, because every argument needs a concrete type
        // before argument serializers can be resolved.
        requireNotNull(argumentType) { "Star projections in type arguments are not allowed, but had $argumentType" }
    }
    val cached = if (typeArguments.isEmpty()) {
        // For a class without arguments, the dv.j_2 lookup is skipped only when hv.u0_2.c holds
        // and the module supplies a serializer. In that case the direct resolution below is used
        // instead.
        if (!hv.u0_2.c(rootClass) || module.b(rootClass, emptyList()) == null) {
            if (isNullable) dv.j_2.b.a(rootClass) else dv.j_2.a.a(rootClass)
        } else {
            null
        }
    } else if (!module.c()) {
        (if (!isNullable) dv.j_2.c.a(rootClass, typeArguments) else dv.j_2.d.a(rootClass, typeArguments)).getOrNull()
    } else {
        null
    }
    if (cached != null) {
        return cached
    }
    @Suppress("UNCHECKED_CAST")
    val serializer = if (typeArguments.isEmpty()) {
        Xu.c_2.i0(rootClass)
            ?: module.b(rootClass, emptyList())
            ?: if (hv.u0_2.c(rootClass)) PolymorphicSerializer(rootClass as KClass<Any>) else null
    } else {
        // If the argument serializers cannot be resolved, the whole lookup returns null rather
        // than a partial serializer.
        val argumentSerializers = Xu.c_2.j0(module, typeArguments, failOnMissing) ?: return null
        Xu.c_2.a0(rootClass, argumentSerializers, Yi.a_2(typeArguments, 14))
            ?: module.b(rootClass, argumentSerializers)
            ?: if (hv.u0_2.c(rootClass)) PolymorphicSerializer(rootClass as KClass<Any>) else null
    } ?: return null
    @Suppress("UNCHECKED_CAST")
    return if (isNullable) {
        (serializer as KSerializer<Any>).nullable as KSerializer<Any?>
    } else {
        serializer as KSerializer<Any?>
    }
}

fun ProgressBar.updateProgress(progress: Int, max: Int) {
    // Max is set first because ProgressBar clamps progress to the current max. Setting progress
    // 150 before raising max from 100 would store 100.
    this.max = max
    this.progress = progress
}

fun Modifier.elevationShadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
): Modifier {
    val ambientColor = DefaultShadowColor
    val spotColor = DefaultShadowColor
    // Clip defaults to elevation > 0.dp. An elevation of 0.dp with clip = true still adds the
    // layer so content is clipped to the shape, while 0.dp without clip leaves the modifier
    // unchanged.
    return if (elevation > 0.dp || clip) {
        then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
    } else {
        this
    }
}

/** Mirrors [observable] into a live data; without [postValue] the values are delivered on the main thread. */
fun observableToLiveData(
    observable: io.reactivex.rxjava3.core.Observable<Any>,
    compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable,
    postValue: Boolean,
): MutableLiveData<Any?> {
    val liveData = MutableLiveData<Any?>()
    // Without postValue, emissions are moved to the main thread because LiveData's setValue must
    // be called there. With postValue, any thread may emit.
    val source = if (!postValue) observable.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) else observable
    // The subscription joins compositeDisposable, so disposing it stops updates. Errors go to
    // ErrorConsumers.LOG instead of crashing the stream.
    compositeDisposable.add(
        source.subscribe(
            { value -> if (postValue) liveData.postValue(value) else liveData.value = value },
            ErrorConsumers.LOG,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
        ),
    )
    return liveData
}

fun annotationsToAttributes(annotations: yt.j_2): tu.m0_2 {
    if (annotations.isEmpty()) {
        // Empty annotations map to the shared tu.m0_2.c instance rather than a new attribute set.
        return tu.m0_2.c
    }
    return tu.m0_2.a_2.a(listOf(tu.p_2(annotations)))
}

fun inlineClassJavaType(type: types.N_2): Class<*>? {
    // Null is returned unless the type's classifier resolves to an inline class's Java class.
    val klass = inlineClassJavaClass(type.v0().h()) ?: return null
    if (types.K0_2.f(type)) {
        // When K0_2.f holds for the type, the type is kept only if it has an underlying type for
        // which neither K0_2.f nor ut.k_2.G holds.
        val underlying = fu.l_2.i(type)
        if (underlying == null || types.K0_2.f(underlying) || ut.k_2.G(underlying)) {
            return null
        }
    }
    return klass
}

fun inlineClassJavaClass(descriptor: xt.m_2?): Class<*>? {
    if (descriptor is xt.g_2 && fu.l_2.b(descriptor)) {
        // A descriptor that passes the fu.l_2.b check must have a Java class, so a missing one
        // throws instead of returning null. Any other descriptor yields null.
        return rt.p1_2.k(descriptor)
            ?: throw KotlinReflectionInternalError(
                "Class object for the class " + descriptor.name +
                    " cannot be found (classId=" + ju.f_2.f(descriptor as xt.j_2) + ")",
            )
    }
    return null
}

/** Formats [value] rounded to one decimal place. */
fun formatOneDecimal(value: Float): String {
    // NaN and the infinities are handled first, because scaling and the Int conversion below
    // cannot represent them.
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    val decimals = max(1, 0)
    val factor = 10f.pow(decimals)
    val scaled = value * factor
    val truncated = scaled.toInt()
    // Rounds half away from zero by hand. For 2.25, scaled is 22.5, truncated is 22, the
    // difference 0.5 gives 23, and the result is 2.3. For -2.25 the result is -2.3.
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else if (scaled - truncated <= -0.5f) truncated - 1 else truncated) / factor
    if (decimals > 0) {
        return rounded.toString()
    }
    return rounded.toInt().toString()
}

fun jsonArrayToStringSet(array: JSONArray?): Set<String>? {
    if (array == null) {
        return null
    }
    val length = array.length()
    // An empty array returns the shared empty set, while a null array returns null, so callers can
    // tell the two cases apart.
    if (length == 0) {
        return emptySet()
    }
    val set = HashSet<String>(length)
    for (i in 0 until length) {
        // isNull is checked first so that JSON null entries are skipped instead of being coerced
        // to text. Duplicate strings collapse into one set entry.
        val item: String? = if (array.isNull(i)) null else array.optString(i, null)
        if (item != null) {
            set.add(item)
        }
    }
    return set
}

fun typeInfoOf(kClass: KClass<*>, type: Type, kotlinType: KType?): ms.a_2 {
    return ms.a_2(kClass, type, kotlinType)
}

@Composable
fun StateSwitchContent(
    targetState: Any?,
    modifier: Modifier = Modifier,
    @Suppress("UNCHECKED_CAST")
    transitionSpec: (x.o_2) -> x.E_2 = x.c_2.l as (x.o_2) -> x.E_2,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String,
    @Suppress("UNCHECKED_CAST")
    contentKey: (Any?) -> Any? = x.d_2.l as (Any?) -> Any?,
    content: ComposableLambda,
) {
    // A Transition is created for label and targetState, and all switching logic runs on that
    // transition.
    val transition = updateTransition(targetState, label)
    transition.TransitionSwitchContent(modifier, transitionSpec, contentAlignment, contentKey, content)
}

@Composable
fun Transition<Any?>.TransitionSwitchContent(
    modifier: Modifier,
    transitionSpec: (x.o_2) -> x.E_2,
    contentAlignment: Alignment,
    contentKey: (Any?) -> Any?,
    content: ComposableLambda,
) {
    val layoutDirection = LocalLayoutDirection.current
    val rootScope = remember(this) { x.o_2(this, contentAlignment, layoutDirection) }
    // currentlyVisible holds every state whose content is still composed during a switch.
    // contentMap holds one remembered composable per entry of that list.
    val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
    val contentMap = remember(this) { mutableScatterMapOf<Any?, ComposableLambda>() }

    // If the current state dropped out of the list, the list is reset to just that state, so the
    // settled content is always shown.
    if (!currentlyVisible.contains(currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(currentState)
    }
    // Once the transition has settled, only the current state stays visible and the root scope
    // picks up any new contentAlignment.
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
            contentMap.clear()
        }
        rootScope.b = contentAlignment
    }
    if (currentState != targetState && !currentlyVisible.contains(targetState)) {
        // Replace the entry with the same content key, or append the new target.
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[index] = targetState
        }
    }
    // The map is rebuilt whenever either state lacks content, giving each visible state a fresh
    // lambda built from this transition, transitionSpec, rootScope and the visible list.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
        contentMap.clear()
        currentlyVisible.fastForEach { stateForContent ->
            contentMap[stateForContent] = rememberComposableLambda(
                885640742,
                true,
                x.h_2(this, stateForContent, transitionSpec, rootScope, currentlyVisible, content),
            )
        }
    }

    // transitionSpec is re-evaluated only when the transition segment changes, meaning a new
    // initial/target pair.
    val contentTransform = remember(rootScope, segment) { transitionSpec(rootScope) }
    val sizeTransition = rootScope.a
    val shouldAnimateSize = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.d)
    // Size animation turns off once the size transition has settled. It turns on only while that
    // transition is running and the spec supplies a size transform.
    if (sizeTransition.currentState == sizeTransition.targetState) {
        shouldAnimateSize.value = false
    } else if (sizeTransform.value != null) {
        shouldAnimateSize.value = true
    }
    val sizeModifier = if (shouldAnimateSize.value) {
        val sizeAnimation = sizeTransition.createDeferredAnimation(IntSize.VectorConverter)
        remember(sizeAnimation) {
            val transform = sizeTransform.value
            // When sizeTransform is null or its field a is true, content is clipped to the
            // animated bounds.
            val base = if (transform == null || (transform as x.l0_2).a) Modifier.clipToBounds() else Modifier
            base.then(rootScope.b(sizeAnimation, sizeTransform))
        }
    } else {
        Modifier
    }

    // The measure policy is remembered once and reads layout data through rootScope.
    val measurePolicy = remember { x.l_2(rootScope) }
    Layout(
        content = {
            currentlyVisible.fastForEach { state ->
                key(contentKey(state)) {
                    // Each state's content is emitted under key(contentKey(state)), so reordering
                    // the visible list moves compositions rather than recreating them.
                    contentMap[state]?.invoke(currentComposer, 0)
                }
            }
        },
        modifier = modifier.then(sizeModifier),
        measurePolicy = measurePolicy,
    )
}

@Composable
fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // The Spacer emits no content and takes its size only from modifier, so onDraw paints within
    // those bounds.
    Spacer(modifier.drawBehind(onDraw))
}

@Composable
fun OptionButton(
    option: SelectableOption,
    style: OptionStyle,
    modifier: Modifier,
    selected: Boolean,
    indication: Indication = focusBorderIndication(
        color = style.colors.containerColor(BasicButtonState.Enabled).value.copy(alpha = 0.3f),
    ),
) {
    val onClick = option.onClick
    val colors = style.colors
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Focus takes precedence over selection, so a focused selected option shows the Focused
    // colors. An option that is neither focused nor selected has a transparent border.
    val borderColor = if (isFocused.value) {
        colors.borderColor(BasicButtonState.Focused).value
    } else if (selected) {
        colors.borderColor(BasicButtonState.Selected).value
    } else {
        Color.Transparent
    }
    val containerColor = colors.containerColor(
        if (isFocused.value) {
            BasicButtonState.Focused
        } else if (selected) {
            BasicButtonState.Selected
        } else {
            BasicButtonState.Enabled
        },
    ).value
    val buttonModifier = modifier
        .focusHighlight(interactionSource)
        .keyClickable(onClick = remember { {} }, interactionSource = interactionSource)
        .clickOnFocus(onClick, interactionSource)
        .padding(horizontal = style.horizontalPadding)
    ClickableSurface(
        onClick = onClick,
        modifier = buttonModifier.semantics(mergeDescendants = false) {},
        shape = style.shape,
        borderColor = borderColor,
        containerColor = containerColor,
        interactionSource = interactionSource,
        indication = indication,
    ) {
        OptionLabel(option, style)
    }
}

/** Names why [view] cannot be seen, or null when it is visible. */
fun visibilityIssue(view: View): String? {
    // The checks run in order and the first match wins, so a detached view reports "notAttached"
    // even if it is also gone. Only this view's own attachment, visibility flag and alpha are
    // checked.
    if (!view.isAttachedToWindow) {
        return "notAttached"
    }
    val visibility = view.visibility
    if (visibility == View.GONE) {
        return "viewGone"
    }
    if (visibility == View.INVISIBLE) {
        return "viewInvisible"
    }
    if (visibility != View.VISIBLE) {
        return "viewNotVisible"
    }
    if (view.alpha == 0f) {
        return "viewAlphaZero"
    }
    return null
}

fun <T> flowToLiveData(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext): androidx.lifecycle.k_2 {
    val liveData = androidx.lifecycle.k_2(context, 5000L, androidx.lifecycle.p_2(flow, null))
    // For a StateFlow, the current value is handed to the live data before it is returned. Whether
    // liveData.l or liveData.i is used depends on p.a_2.a().a.b().
    if (flow is StateFlow<T>) {
        // A state flow already has a value, so publish it right away.
        if (p.a_2.a().a.b()) {
            liveData.l(flow.value)
            return liveData
        }
        liveData.i(flow.value)
    }
    return liveData
}

fun flowToSource(flow: Flow<*>): io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<*> {
    return io.reactivex.rxjava3.internal.operators.observable.ObservableCreate(Tm.c_2(flow, 12))
}

/** Reads the response body as text, using the charset of its content type or [fallbackCharset]. */
@OptIn(ExperimentalStdlibApi::class)
suspend fun readResponseText(response: Yr.c_2, fallbackCharset: Charset): String {
    val contentType = bs.x_2.a(response)
    // The decoder falls back to fallbackCharset when the response has no content type or when no
    // charset is found for it.
    val charset = if (contentType != null) Y.x_2.v(contentType) else null
    val decoder = (charset ?: fallbackCharset).newDecoder()
    val inputType = typeOf<Input>()
    // The body is requested as Input, with type info carrying the KClass, the Java type and the
    // Kotlin type.
    val input = response.b().a(typeInfoOf(Input::class, inputType.javaType, inputType)) as Input
    return os.b.a(decoder, input)
}

fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            // Only IOException is swallowed. Runtime exceptions from close still propagate.
            closeable.close()
        } catch (e: IOException) {
            // ignored
        }
    }
}

fun unboxIfValueClass(value: Any?, descriptor: xt.d_2): Any? {
    // Descriptors for which fu.l_2.e holds get the value back unchanged.
    if (descriptor is xt.U_2 && fu.l_2.e(descriptor)) {
        return value
    }
    // Values are also returned as-is when there is no receiver type or when the receiver is not an
    // inline class. Only then is "unbox-impl" invoked reflectively on the value.
    val receiverType = receiverTypeOf(descriptor) ?: return value
    val klass = inlineClassJavaType(receiverType) ?: return value
    return unboxMethod(klass, descriptor).invoke(value)
}

fun g4.c_2.findColumnIndex(name: String): Int {
    val index = columnIndexOf(name)
    if (index >= 0) {
        return index
    }
    // Tries the backtick-quoted name next, for columns reported with their quotes.
    val quotedIndex = columnIndexOf("`$name`")
    if (quotedIndex >= 0) {
        return quotedIndex
    }
    // On API 25 and below, fall back to matching the column name as a suffix.
    if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
        val columnCount = getColumnCount()
        val suffix = ".$name"
        val quotedSuffix = G0.K_2.i('`', ".", name)
        for (i in 0 until columnCount) {
            val columnName = getColumnName(i)
            if (columnName.length >= name.length + 2 &&
                (columnName.endsWith(suffix) || columnName[0] == '`' && columnName.endsWith(quotedSuffix))
            ) {
                return i
            }
        }
    }
    return -1
}

fun g4.c_2.columnIndexOf(name: String): Int {
    if (this is d4.i) {
        // For a d4.i cursor, only its map c is consulted. A miss there returns -1 without scanning
        // the columns.
        val index = c.get(name) as Int?
        if (index != null) {
            return index
        }
    } else {
        val columnCount = getColumnCount()
        for (i in 0 until columnCount) {
            // The scan uses exact, case-sensitive equality and returns the first matching index.
            if (name == getColumnName(i)) {
                return i
            }
        }
    }
    return -1
}

fun throwNotEnoughToWrite(count: Int, available: Int) {
    // This function always throws, so callers use it to abort when too few bytes remain.
    throw EOFException("Unable to discard $count bytes: only $available available for writing")
}

fun completeResponseJob(response: Yr.c_2) {
    (response.coroutineContext[Job]!! as CompletableJob).complete()
}

@Throws(GeneralSecurityException::class)
fun deriveHkdf(macAlgorithm: String, ikm: ByteArray, salt: ByteArray, info: ByteArray, size: Int): ByteArray {
    val mac = hq.d_2.c.a.a(macAlgorithm) as Mac
    // Output is capped at 255 blocks because the block counter is written as a single byte and
    // would wrap after 255.
    if (size > mac.macLength * 255) {
        throw GeneralSecurityException("size too large")
    }
    // An empty salt is replaced by a zero-filled key as long as the MAC output. The extract step
    // then produces prk, which keys the expand loop.
    if (salt.size == 0) {
        mac.init(SecretKeySpec(ByteArray(mac.macLength), macAlgorithm))
    } else {
        mac.init(SecretKeySpec(salt, macAlgorithm))
    }
    val prk = mac.doFinal(ikm)
    val result = ByteArray(size)
    mac.init(SecretKeySpec(prk, macAlgorithm))
    var block = ByteArray(0)
    var counter = 1
    var position = 0
    while (true) {
        // Each block is the MAC of the previous block, then info, then the counter byte, with an
        // empty previous block for the first round.
        mac.update(block)
        mac.update(info)
        mac.update(counter.toByte())
        block = mac.doFinal()
        // Full blocks are copied until the next one would reach size, and that last block is
        // truncated. For example, size 40 with a 32-byte MAC copies block 1 whole and then 8 bytes
        // of block 2.
        if (block.size + position >= size) {
            break
        }
        System.arraycopy(block, 0, result, position, block.size)
        position += block.size
        counter++
    }
    System.arraycopy(block, 0, result, position, size - position)
    return result
}

fun copyRawResourceToFile(file: File, resources: Resources, id: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(id)
        // openRawResource failures are not IOExceptions, so they propagate. A stream that did open
        // is still closed in finally, and closeQuietly tolerates the null left when opening
        // failed.
        return copyStreamToFile(file, stream)
    } finally {
        closeQuietly(stream)
    }
}

fun copyStreamToFile(file: File, stream: InputStream): Boolean {
    // Disk writes are allowed on this thread for the duration of the copy. The previous policy is
    // restored in finally, even when the copy fails.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        // Opening with append false truncates any existing file. A failure part-way through
        // returns false and leaves the partial file in place.
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            // The input stream is not closed here, so the caller that opened it remains
            // responsible for closing it.
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        e.message
        return false
    } finally {
        closeQuietly(output)
        StrictMode.setThreadPolicy(policy)
    }
}

fun buildImageLoader(context: Context): y4.j_2 {
    val builder = y4.h_2(context)
    // Builder values left null get defaults. The first three are wrapped in lazy so they are only
    // built when first accessed.
    val memoryCache = builder.c ?: lazy(y4.f_2(builder, 0))
    val diskCache = builder.d ?: lazy(y4.f_2(builder, 1))
    val callFactory = builder.e ?: lazy(y4.g_2.l)
    val eventListenerFactory = builder.f ?: y4.d_2.N0
    val components = builder.g ?: y4.b()
    return y4.j_2(
        builder.a,
        builder.b,
        memoryCache,
        diskCache,
        callFactory,
        eventListenerFactory,
        components,
        builder.h,
        null,
    )
}

/** Wraps [caller] when the descriptor takes or returns value class types. */
fun wrapValueClassCaller(descriptor: xt.d_2, caller: st.i, isDefault: Boolean): st.i {
    // The checks short-circuit, and a caller that matches none is returned as-is without a
    // wrapper. The checks cover the descriptor itself, the types of f0() and y(), the return type
    // and the receiver type.
    val needsWrapper = fu.l_2.a(descriptor) ||
        descriptor.f0().any { fu.l_2.g((it as xt.X_2).type) } ||
        descriptor.y().any { fu.l_2.g((it as xt.n0_2).type) } ||
        descriptor.returnType?.let { fu.l_2.c(it) } == true ||
        receiverTypeOf(descriptor)?.let { fu.l_2.g(it) } == true
    return if (needsWrapper) st.n_2(descriptor, caller, isDefault) else caller
}

fun protoVisibility(visibility: Wt.m0_2?): xt.q_2 = when (visibility) {
    Wt.m0_2.INTERNAL -> xt.r_2.d
    Wt.m0_2.PRIVATE -> xt.r_2.a
    Wt.m0_2.PRIVATE_TO_THIS -> xt.r_2.b
    Wt.m0_2.PROTECTED -> xt.r_2.c
    Wt.m0_2.PUBLIC -> xt.r_2.e
    Wt.m0_2.LOCAL -> xt.r_2.f
    else -> xt.r_2.a
}

fun throwNotEnoughToRead(count: Int, available: Int) {
    throw EOFException("Unable to discard $count bytes: only $available available for reading")
}

fun enumEntriesOf(entries: Array<Enum<*>>): Zs.b {
    return Zs.b(entries)
}

fun findClassById(module: xt.E_2, classId: bu.b): xt.g_2? {
    return findClassifierById(module, classId) as? xt.g_2
}

/** Resolves [classId] through its package scope and then each nested class name. */
fun findClassifierById(module: xt.E_2, classId: bu.b): xt.j_2? {
    if (module.q0(fu.y_2.a) != null) {
        throw ClassCastException()
    }
    val packageView = module.i0(classId.a)
    val segments = bu.d_2.e(classId.b.a)
    // The first name segment is resolved in the package's member scope, and each later segment in
    // the previous class's J() scope. For "Outer.Inner", Outer is found in the package and Inner
    // inside Outer.
    var classifier: xt.j_2 = (packageView as At.J_2).g.e(segments.first() as bu.e_2, Ft.d_2.FROM_DESERIALIZATION)
        ?: return null
    for (name in segments.subList(1, segments.size)) {
        // A segment that resolves to something other than an xt.g_2, or a lookup that finds
        // nothing, returns null.
        if (classifier !is xt.g_2) {
            return null
        }
        classifier = classifier.J().e(name as bu.e_2, Ft.d_2.FROM_DESERIALIZATION) as? xt.g_2 ?: return null
    }
    return classifier
}

fun findClassOrPlaceholder(module: xt.E_2, classId: bu.b, notFoundClasses: xt.I_2): xt.g_2 {
    val found = findClassById(module, classId)
    if (found != null) {
        return found
    }
    // This never returns null. A missing class is replaced by notFoundClasses.a, which receives
    // the list produced from classId by stepping with xt.v_2.a until it yields null and mapping
    // each step through xt.u_2.a.
    return notFoundClasses.a(classId, generateSequence(classId, xt.v_2.a).map(xt.u_2.a).toList())
}

fun receiverTypeOf(descriptor: xt.d_2): types.N_2? {
    val extensionReceiver = descriptor.F()
    val dispatchReceiver = descriptor.C()
    // An extension receiver takes precedence over a dispatch receiver.
    if (extensionReceiver != null) {
        return extensionReceiver.type
    }
    if (dispatchReceiver != null) {
        // For xt.l_2 descriptors, the dispatch receiver's type is used directly. Otherwise the
        // containing class's j() supplies the type, and the result is null when the container is
        // not an xt.g_2.
        if (descriptor is xt.l_2) {
            return dispatchReceiver.type
        }
        val container = descriptor.h_4() as? xt.g_2
        if (container != null) {
            return container.j()
        }
    }
    return null
}
