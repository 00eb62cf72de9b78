package tokens

/**
 * What a header strategy calls when the values of its headers change (AdHeadersStrategy.setCallback):
 * [awaitToken] returns once the token issued for the old values is dropped, so the next request fetches
 * one for the new values.
 */
fun interface TokenAction {
    suspend fun awaitToken()
}
