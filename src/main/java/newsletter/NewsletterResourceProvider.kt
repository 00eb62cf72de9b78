package newsletter

/**
 * Gives the newsletter form its texts; the default implementation reads them from the app's
 * resources through its Context.
 */
interface NewsletterResourceProvider
