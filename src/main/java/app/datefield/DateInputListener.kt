package app.datefield

/**
 * Told of each check of a date input: the error text when the input is rejected, or that it is
 * valid.
 */
interface DateInputListener {
    fun onDateError(errorMessage: String)

    fun onDateValid()
}
