package newsletter

/**
 * Tags the newsletter subscription switches: a switch toggled, or a toggle that failed.
 */
interface NewsletterStore {
    fun onNewsletterToggled(newsletterCode: String, subscribed: Boolean)

    fun onNewsletterToggleFailed(newsletterCode: String, subscribed: Boolean)
}
