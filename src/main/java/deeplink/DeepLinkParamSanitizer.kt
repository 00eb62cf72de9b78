package deeplink

/**
 * Replaces a deep link parameter value with another, as its configurations say.
 */
interface DeepLinkParamSanitizer {
    fun sanitizeParam(param: String?): String?

    /**
     * For the parameter [name]: any of [values] is replaced with [replacement].
     */
    data class Configuration(
        val name: String,
        val values: List<String>,
        val replacement: String?,
    )
}
