/*
 * Acts as an RxJava Consumer that forwards each value it receives to repository.taggingPlan, with
 * index choosing between the subscription path and the error path.
 */
package deleteaccount.form

import com.obnomex.component.account.domain.user.data.model.UserAccountSubscriptionType
import com.obnomex.feature.accountmanagement.data.tv.TvDeleteAccountFormRepository
import io.reactivex.rxjava3.functions.Consumer

// index 0 reports the loaded subscription, any other index reports the failure's class name.
class DeleteAccountSubscriptionObserver(private val repository: TvDeleteAccountFormRepository, private val index: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        // The argument is cast by index: 0 expects a UserAccountSubscriptionType, others a
        // Throwable, and a mismatch throws ClassCastException.
        when (index) {
            0 -> repository.taggingPlan.apply {
                (it as UserAccountSubscriptionType).run {
                    onStateChanged(
                        subscription.type,
                        subscription.deletable
                    )
                }
            }
            else -> repository.taggingPlan.apply {
                (it as Throwable).run { onWarning(this::class.java.simpleName) }
            }
        }
    }
}
