package com.obnomex.feature.pairing.domain.tv.store

import com.obnomex.utils.user.model.User

/**
 * Read side of the cached list of users paired with this box.
 */
interface PairedUserListStoreSupplier {
    val pairedUsers: List<User>
}
