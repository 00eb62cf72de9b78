package pairing4

/**
 * This device as the pairing server knows it: its installation id, box type and name.
 */
data class Box(
    val id: String,
    val type: String,
    val name: String,
)
