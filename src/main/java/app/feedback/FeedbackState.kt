/*
 * Holds a long and a short link, both empty unless given.
 */
package app.feedback

data class FeedbackState (
    val longLink: String = "",
    val shortLink: String = "",
)
