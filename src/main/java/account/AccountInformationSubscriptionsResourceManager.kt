package account

/**
 * The texts of the subscriptions part of the account information screen.
 */
interface AccountInformationSubscriptionsResourceManager
