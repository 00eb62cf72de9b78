package auth.register

/**
 * Gives the legal text shown on the register screen.
 */
interface RegisterLegalResourceProvider {

    fun getLegalText(): String
}
