@file:JvmName("ComposeScope")

package app.util3

import kotlinx.serialization.KSerializer

/**
 * Registry of the layout extension types: each key of the layout data ("heartbeat-v2", "youbora",
 * "nielsenStatic"...) names either a class or a serializer, never both.
 */
private val registeredClasses = HashMap<String, Class<*>>()

private val registeredSerializers = HashMap<String, KSerializer<*>>()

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
