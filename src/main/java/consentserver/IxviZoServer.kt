package consentserver

import app.consent4.AccountConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Reads and updates the account consents of a user on the users service.
 */
interface IxviZoServer {
    fun fetchConsents(userId: String): Single<AccountConsents>

    fun updateConsents(userId: String, consents: List<ConsentDetails>): Completable
}
