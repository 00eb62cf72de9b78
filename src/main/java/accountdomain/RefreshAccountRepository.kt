package accountdomain

import account.AccountRepository

/**
 * Fetches the signed-in account again from the account service: the account repository under the
 * name the refresh use case injects (GigyaModule binds it to PelvoRiaAccountRepository).
 */
typealias RefreshAccountRepository = AccountRepository
