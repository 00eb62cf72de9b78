package json

import kotlinx.serialization.json.JsonBuilder

object JsonConfig {
    /**
     * Receiver lambda on JsonBuilder holding the shared flag defaults.
     */
    val DEFAULT: JsonBuilder.() -> Unit = {
        // Default config of JSON
        encodeDefaults = true
        isLenient = true
        allowComments = true
        allowSpecialFloatingPointValues = true
        prettyPrint = false
        allowStructuredMapKeys = false
    }
}
