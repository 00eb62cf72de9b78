package deleteaccount

/**
 * Gives the texts of the delete account form.
 */
interface DeleteAccountResourceProvider {
    val title: String

    val description: String
}
