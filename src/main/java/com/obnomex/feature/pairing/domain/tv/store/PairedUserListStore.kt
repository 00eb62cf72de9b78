/*
 * Keeps the paired users in one mutable list field, exposed through both the consumer and supplier
 * interfaces so one instance can be written and read.
 */
package com.obnomex.feature.pairing.domain.tv.store

import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreSupplier
import com.obnomex.utils.user.model.User

class PairedUserListStore @Inject constructor() : PairedUserListStoreConsumer, PairedUserListStoreSupplier {
    /**
     * Starts empty, so readers see no users before the first assignment.
     */
    override var pairedUsers: List<User> = emptyList()
}
