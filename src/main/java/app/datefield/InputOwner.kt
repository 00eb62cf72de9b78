package app.datefield

/**
 * Owner of a date input, told of each check of the typed text: the error text when the text is
 * rejected, or the date pattern when it is accepted.
 */
interface InputOwner {
    fun onError(errorMessage: String)

    fun onValid(pattern: String)
}
