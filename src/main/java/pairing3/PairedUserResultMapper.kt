/*
 * Maps a paired-user fetch result to a Maybe for an Rx chain: a success yields the first user
 * after its request, an empty list yields nothing, and a failure runs a refresh and then signals
 * the error.
 */
package pairing3

import app.core2.Result
import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable
import com.obnomex.utils.user.model.User as PairedUser

class PairedUserResultMapper(private val repository: PairedUserRepository) :
    Function<Result<List<PairedUser>>, Maybe<PairedUser>> {
    // Emits the first paired user after its request completes; on failure, refreshes before emitting the error.
    override fun apply(result: Result<List<PairedUser>>): Maybe<PairedUser> {
        return when (result) {
            is Result.Success -> {
                // Only the first user gets a request, and any further users in the list are
                // ignored.
                val pairedUser = result.value.firstOrNull()
                if (pairedUser != null) {
                    val requestFlow = repository.createRequest(pairedUser)
                    val extractor = Maybe.just(pairedUser)
                    // andThen subscribes to the Maybe only after the request Completable
                    // completes, so a request error means the user is never emitted.
                    requestFlow.andThen(extractor)
                } else {
                    Maybe.empty()
                }
            }
            is Result.Failure -> {
                val refreshFlow = rxCompletable { PairedUserRefresh(repository) }
                val extractor = Maybe.error<PairedUser>(result.error as Throwable)
                refreshFlow.andThen(extractor)
            }
        }
    }
}
