package com.obnomex.feature.pairing.domain.tv.store

import com.obnomex.utils.user.model.User

/**
 * Write side of the cached list of users paired with this box.
 */
interface PairedUserListStoreConsumer {
    var pairedUsers: List<User>
}
