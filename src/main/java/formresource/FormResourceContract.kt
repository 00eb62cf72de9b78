package formresource

/**
 * Gives the generic texts of the form screens.
 */
interface FormResourceContract {
    fun getDefaultString(): String
}
