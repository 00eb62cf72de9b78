package iptv

import sfraccount.SfrAccount

/**
 * Holds the account of the operator (IPTV box) the user reached the app through; null while none
 * is known.
 */
interface IptvAccountProvider {
    var account: SfrAccount?
}
