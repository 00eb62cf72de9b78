/*
 * Routes an Rx emission to the repository by kind: 0 tracks success, 1 tracks a fetch error, 2
 * pushes the consents to the relay, and any other kind tracks an update error.
 */
package app.consent3

import app.consent4.AccountConsents
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import io.reactivex.rxjava3.functions.Consumer

class ConsentRepositoryConsumer(private val repository: IxviZoRepositoryImpl,private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when(kind){
            0 -> {
    value as AccountConsents
        repository.taggingPlan.trackSuccess()
    }
    1 -> {
    // Errors are tracked only by their exception class's simple name, for example IOException.
    val e = value as Throwable
        repository.taggingPlan.trackFetchError(e.javaClass.simpleName)
    }
    2 -> {
    value as AccountConsents
        repository.relay.onNext(value)
        return
    }else -> {
    val e = value as Throwable
        repository.taggingPlan.trackUpdateError(e.javaClass.simpleName)
    }
        }
    }
}
