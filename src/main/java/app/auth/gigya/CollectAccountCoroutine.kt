/*
 * Suspends while the service collects its source and returns whatever that call returns.
 */
package app.auth.gigya

private suspend fun collectAccount(repository: GigyaAccountService) = repository.collectSource()
