package gigyaprofile

import account.Account
import app.gigya2.ResultMapper
import com.obnomex.component.account.domain.profile.ProfileStore
import com.obnomex.plugin.gigya.login.GigyaSocialLoginRepository
import com.obnomex.plugin.gigya.profile.ProfileImpl
import gigya.login.SocialProfileLoginCoroutine
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * After a social login, writes the form's profile to the signed-in account (the merged holder
 * app/support/MultiPurposeHandler's apply, kind [kind]): the profile is tagged with the app's
 * registration source, then sent as the account's update; the updated account goes on (a Gigya
 * error as its AccountException). An account without a uid goes on unchanged. [unused] is the
 * holder's last argument, which its body does not read.
 */
class GigyaProfileFunction(
    private val kind: Int,
    private val repository: GigyaSocialLoginRepository,
    private val profile: ProfileImpl,
    private val unused: Boolean,
) : Function<Any, SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(account: Any): SingleSource<Any> {
        val uid = (account as Account).uid ?: return Single.just(account)
        profile.setValue("registration_source", repository.registrationSourceProvider.registrationSource, ProfileStore.DATA)
        val update = kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { SocialProfileLoginCoroutine(repository, uid, profile).invoke() }
        return SingleResumeNext(update.map(ResultMapper.fromResult), ResultMapper.fromError as Function<Throwable, SingleSource<Any>>)
    }
}
