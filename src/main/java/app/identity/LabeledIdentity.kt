package app.identity

/**
 * Pairs a label (the message) with a count; the count is a boxed Integer, not an int.
 */
interface LabeledIdentity {
    val message: String?
    val count: Int?
}
