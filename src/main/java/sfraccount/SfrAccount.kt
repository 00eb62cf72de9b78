package sfraccount

/**
 * The SFR account of the box user; its home id is sent with the authenticated requests.
 */
data class SfrAccount(val homeId: String)
