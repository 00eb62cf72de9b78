package connectivity

/**
 * Tags a change of the connectivity state, given as its name.
 */
interface ConnectivityChecker {
    fun onConnectivityChanged(string: String)
}
