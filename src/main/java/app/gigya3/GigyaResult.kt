package app.gigya3

/**
 * The outcome of a Gigya API call: the payload it carried, or the error it reported.
 */
interface GigyaResult {
    /**
     * The payload of a successful call. Throws when the call reported an error.
     */
    fun getPayloadOrThrow(): Any

    /**
     * Throws when the call reported an error; does nothing otherwise.
     */
    fun throwIfError()
}
