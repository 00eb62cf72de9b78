/*
 * Gathers stateless static helpers that callers use directly. They combine hash values, build
 * strings, read and write list items with a Parcel, run argument checks, name JSON token types and
 * work out a view's size. Nothing is stored between calls, so the order of calls only matters
 * where one helper calls another: resolveViewSize runs resolveLayoutSpec for the width first, then
 * for the height.
 */
package app.links

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.offline.data.tv.download.StubDownloadManager
import downloads.DownloadManager
import kotlin.KotlinNothingValueException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

object HashCombiner {

    @JvmStatic
    fun hashWithString(seed: Int, prime: Int, name: String): Int = (name.hashCode() + seed) * prime

    @JvmStatic
    fun hashWithObject(obj: PaddingValues, seed: Int, prime: Int): Int = (obj.hashCode() + seed) * prime

    @JvmStatic
    fun readParcelableInto(creator: Parcelable.Creator<*>, source: Parcel, dest: ArrayList<Any?>, previousIndex: Int, previousLength: Int): Int = previousIndex + previousLength.also { dest.add(creator.createFromParcel(source)) }

    @JvmStatic
    fun createWithFlag(composer: Composer, flag: Boolean, value: Long): a1.t_2 = a1.t_2(value.also { composer.q(flag) })

    @JvmStatic
    fun newClassCastException(iterator: Iterator<*>): ClassCastException {
        // The !! is applied to the next element first, so an empty iterator or a null element
        // throws there; otherwise the ClassCastException is returned, not thrown.
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    @JvmStatic
    fun concatWithChar(suffix: Char, prefix: String, middle: String): String = StringBuilder(prefix).append(middle).append(suffix).toString()

    @JvmStatic
    fun concatWithInt(value: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    @JvmStatic
    fun appendErrorMessage(exception: Exception, builder: StringBuilder): String = builder.append(exception.message).toString()

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, text: String, suffix: Char): String = builder.append(text).append(suffix).toString()

    @JvmStatic
    fun appendListAndChar(builder: StringBuilder, list: List<*>, suffix: Char): String = builder.append(list).append(suffix).toString()

    @JvmStatic
    fun appendClassName(factory: kotlin.jvm.internal.H_2, type: Class<*>, builder: StringBuilder): String = builder.append(factory.b(type)).toString()

    @JvmStatic
    fun newBuilderWith(prefix: String): StringBuilder = StringBuilder().append(prefix)

    @JvmStatic
    fun checkAndNewBuilder(value: String?, name: String): StringBuilder {
        kotlin.jvm.internal.l_2.e(value, name)
        return StringBuilder()
    }

    @JvmStatic
    fun writeListSize(list: List<*>, dest: Parcel): Iterator<*> = list.iterator().also { dest.writeInt(list.size) }

    @JvmStatic
    fun throwUnreachable(result: Any?): KotlinNothingValueException {
        Np.a_2.W(result)
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun createSerialDescriptor(serialName: String, serializer: hv.K_2<*>, elementsCount: Int, elementName: String, isOptional: Boolean): PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(serialName, serializer, elementsCount).also { it.addElement(elementName, isOptional) }

    @JvmStatic
    fun reflectClass(owner: Class<*>, name: String, signature: String, flags: Int, factory: kotlin.jvm.internal.H_2) = factory.e(kotlin.jvm.internal.r_2(owner, name, signature, flags))

    @JvmStatic
    fun appendFourParts(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value).append(first).append(second).append(third)
    }

    @JvmStatic
    fun appendRangePair(builder: StringBuilder, start: Fk.a_2, separator: String, end: Fk.a_2, suffix: String) {
        builder.append(start).append(separator).append(end).append(suffix)
    }

    @JvmStatic
    fun failWithMessage(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value).append(first).append(second).append(third)
        // Always ends by throwing, so the method never returns normally.
        T.v_2.N(builder.toString())
        throw NullPointerException()
    }

    @JvmStatic
    fun validateEntity(downloadManager: DownloadManager?, entityId: String?, entityType: String?, section: String?) {
        (downloadManager as StubDownloadManager).javaClass
        kotlin.jvm.internal.l_2.f(entityId, "entityId")
        kotlin.jvm.internal.l_2.f(entityType, "entityType")
        kotlin.jvm.internal.l_2.f(section, "section")
    }

    @JvmStatic
    fun tokenTypeName(type: Int): String = when (type) {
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

    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
    @JvmStatic
    fun resolveLayoutSpec(requestedSize: Int, actualSize: Int, padding: Int): K4.a_2? = if (requestedSize == -2) {
        // When WRAP_CONTENT is requested, the fixed result is returned and both sizes and the
        // padding are ignored.
        K4.b.a
    } else {
        when {
            // The requested size wins if it leaves room after padding, e.g. 100 with padding 20
            // gives 80. Otherwise the measured size is used, e.g. requested -1 with measured 300
            // gives 280. Null means neither size is larger than the padding.
            requestedSize - padding > 0 -> K4.a_2.a_3(requestedSize - padding)
            actualSize - padding > 0 -> K4.a_2.a_3(actualSize - padding)
            else -> null
        }
    }

    // Resolves width and height of the resolver's view, or null when either one is unknown
    @JvmStatic
    fun resolveViewSize(resolver: K4.f_2): K4.h_2? {
        val subtractPadding = resolver.b
        val view = resolver.a
        val width = resolveLayoutSpec(
            view.layoutParams?.width ?: -1,
            view.width,
            if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
        ) ?: return null
        // This is reached only when the width resolved, so the height is never checked against a
        // view whose width is unknown.
        val height = resolveLayoutSpec(
            view.layoutParams?.height ?: -1,
            view.height,
            if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
        ) ?: return null
        return K4.h_2(width, height)
    }

    @JvmStatic
    fun isSkippableType(type: Int): Boolean = when (type) {
        // Only codes 1 to 4 are accepted: 1 and 2 give false, 3 and 4 give true, and any other
        // value throws NullPointerException.
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }
}
