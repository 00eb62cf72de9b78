/*
 * Returns the users paired with this device. The cached list is used unless it is empty or a
 * refresh is forced. Otherwise the repository is asked for the list under the Box id from
 * GetBoxUseCase.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import app.core2.Result
import app.core2.Result.Success
import com.obnomex.utils.user.model.User as PairedUser
import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreSupplier
import javax.inject.Inject
import pairing4.Box

class GetPairedUserListUseCase @Inject constructor(
    private val supplier: PairedUserListStoreSupplier,
    private val consumer: PairedUserListStoreConsumer,
    private val getBox: GetBoxUseCase,
    private val repository: PairingRepository
) {

    suspend fun fetchPairedUserList(forceRefresh: Boolean): Result<List<PairedUser>> {
        // An empty list counts as missing. With forceRefresh false and nothing stored, the
        // repository is still called.
        if (this.supplier.pairedUsers.isNotEmpty() && !forceRefresh) {
            return Success(this.supplier.pairedUsers)
        }

        val box: Box = this.getBox.getBox()
        val pairedUserListResult = this.repository.getPairedUserList(box.id)

        // Only a Success overwrites the stored list. Any other result is returned unchanged and
        // the consumer is not touched.
        if (pairedUserListResult is Success) {
            val pairedUserList = pairedUserListResult.value
            this.consumer.pairedUsers = pairedUserList
        }

        return pairedUserListResult
    }
}
