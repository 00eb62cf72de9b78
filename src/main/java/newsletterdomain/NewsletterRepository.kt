package newsletterdomain

/**
 * The user's newsletter subscriptions on the users API.
 */
interface NewsletterRepository
