package newsletter

/**
 * Tags a newsletter subscription change, or its failure, by newsletter code.
 */
interface NewsletterTaggingPlan {
    fun trackNewsletterSubscription(newsletterCode: String, subscribed: Boolean)

    fun trackNewsletterSubscriptionError(newsletterCode: String, subscribed: Boolean)
}
