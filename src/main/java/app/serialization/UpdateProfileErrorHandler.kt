/*
 * An RxJava Consumer that reports to the repository's tagging plan, with kind choosing the report.
 * Kind 0 signals validation success and ignores the value. Any other kind sends a label: the error
 * code for an AccountException, otherwise the value's simple class name, e.g. "IOException".
 */
package app.serialization

import io.reactivex.rxjava3.functions.Consumer
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository

class UpdateProfileErrorHandler(
        val repository: GigyaUpdateProfileRepository,
        val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                repository.taggingPlan.onValidationSuccess()
            }
            else -> {
                repository.taggingPlan.showEmailMessage(
                    if (value is AccountException) {
                        value.errorCode.toString()
                    } else {
                        value::class.java.simpleName
                    }
                )
            }
        }
    }
}
