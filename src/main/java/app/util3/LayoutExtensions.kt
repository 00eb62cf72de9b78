@file:JvmName("ComposeScope")

package app.util3

import kotlinx.serialization.KSerializer
import registry.Registry

/**
 * Registry of the layout extension types: each key of the layout data ("heartbeat-v2", "youbora",
 * "nielsenStatic"...) names either a class or a serializer, never both.
 */
@Suppress("UNCHECKED_CAST")
private val registeredClasses = Registry.registeredByKey as MutableMap<String, Class<*>>

/** Both are the maps the layout's bag adapter (ParcelableSetAdapter) reads a key's type from. */
@Suppress("UNCHECKED_CAST")
private val registeredSerializers = Registry.registeredByName as MutableMap<String, KSerializer<*>>

/**
 * Keys form one namespace across both maps. A key already present in either map throws
 * IllegalStateException and leaves both maps unchanged.
 */
fun registerSerializer(key: String, serializer: KSerializer<*>) {
    if (registeredClasses.containsKey(key) || registeredSerializers.containsKey(key)) {
        throw IllegalStateException("The key $key is already registered")
    }
    registeredSerializers[key] = serializer
}

/**
 * Checks both maps for the same reason, so a key can never name both a class and a serializer.
 */
fun registerClass(type: Class<*>, key: String) {
    if (registeredClasses.containsKey(key) || registeredSerializers.containsKey(key)) {
        throw IllegalStateException("The key $key is already registered")
    }
    registeredClasses[key] = type
}
