package consent

/**
 * Base address of the consents API. The bound implementation is read through its own type.
 */
interface ConsentUrlProvider
