package app.consent7

sealed class ConsentString {

    /**
     * Holds the consent string exactly as given; nothing here parses it.
     */
    data class Set(val encodedTcString: String) : ConsentString()
}
