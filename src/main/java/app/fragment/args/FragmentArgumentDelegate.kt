/*
 * Stores a Fragment property in the fragment's arguments Bundle under the property's name and
 * reads it back lazily. Writes go through putArgument, which picks the Bundle setter by the
 * value's runtime type. Reads go through resolveValue, which caches an unsynchronized Lazy in the
 * value field on the first read. A setValue after that first read updates the Bundle but not the
 * cached value that getValue returns.
 */
package app.fragment.args

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.LazyThreadSafetyMode

/**
 * Stores a property in the fragment's arguments, keyed by the property name.
 */
class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {
    companion object {

        @JvmStatic
        fun putArgument(
            thisRef: Fragment,
            property: KProperty<*>,
            value: Any?
        ) {
            // If the fragment has no arguments yet, a new Bundle is attached, so writes work
            // before any arguments exist.
            val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            // resolveValue reads with this same key, so reads and writes match by property name.
            val key = property.name

            // A null value stores nothing and leaves any earlier entry under the key. Branch order
            // matters: a String takes putString before the CharSequence branch, and a type that is
            // both Parcelable and Serializable is parcelled. Any other type throws
            // IllegalStateException.
            value?.let { nonNullValue ->
                when (nonNullValue) {
                    is String -> bundle.putString(key, nonNullValue)
                    is Int -> bundle.putInt(key, nonNullValue)
                    is Short -> bundle.putShort(key, nonNullValue)
                    is Long -> bundle.putLong(key, nonNullValue)
                    is Byte -> bundle.putByte(key, nonNullValue)
                    is ByteArray -> bundle.putByteArray(key, nonNullValue)
                    is Char -> bundle.putChar(key, nonNullValue)
                    is CharArray -> bundle.putCharArray(key, nonNullValue)
                    is CharSequence -> bundle.putCharSequence(key, nonNullValue)
                    is Float -> bundle.putFloat(key, nonNullValue)
                    is Parcelable -> bundle.putParcelable(key, nonNullValue)
                    is Boolean -> bundle.putBoolean(key, nonNullValue)
                    is Serializable -> bundle.putSerializable(key, nonNullValue as Serializable?)
                    else -> error("Type of property ${property.name} is not supported")
                }
            }
        }
    }

    /**
     * Null until the first read, then the Lazy created by resolveValue.
     */
    private var value: Any? = null

    // The argument is read lazily on first access; the Lazy itself is cached.
    @Suppress("UNCHECKED_CAST")
    fun resolveValue(thisRef: Fragment, property: KProperty<*>): T =
        when (val currentValue = this.value) {
            // NONE means the Lazy takes no lock.
            null -> lazy(LazyThreadSafetyMode.NONE) {
                // requireArguments throws if the fragment has no arguments. requireNotNull throws
                // IllegalArgumentException when the key is absent or holds null.
                requireNotNull(thisRef.requireArguments().get(property.name))
            }
                .also { this.value = it }
                .value

            else -> (currentValue as Lazy<*>).value
        } as T

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return resolveValue(thisRef, property)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        putArgument(thisRef, property, value)
    }


}
