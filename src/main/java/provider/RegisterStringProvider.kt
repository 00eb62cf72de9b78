package provider

/**
 * Gives the texts of the register form.
 */
interface RegisterStringProvider {

    fun getPluralString(id: Int, count: Int): String
}
