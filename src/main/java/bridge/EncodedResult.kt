package bridge

/**
 * The service names are only a constructor argument, and no property exposes them.
 */
class EncodedResult(
    val result: Any?,
    val encodedResult: String,
    serviceNames: List<String>,
) {
    init {
        // The copy is made but not kept.
        serviceNames.toList()
    }
}
