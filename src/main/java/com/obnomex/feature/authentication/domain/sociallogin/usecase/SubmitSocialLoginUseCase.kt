/*
 * Runs a social login as one lazy RxJava Single chain. The chain performs the provider login, a
 * profile step built from the profile fields, a step for the remaining form fields, and a final
 * step function whose value is mapped into the result. The input fields are split into profile
 * fields and the rest, and each set feeds its own step. Tracking hooks fire on the success and
 * error paths. Any error that reaches the end becomes a value from the provider error function, so
 * subscribers normally see a success.
 */
package com.obnomex.feature.authentication.domain.sociallogin.usecase

import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import kotlin.coroutines.EmptyCoroutineContext
import app.gigya2.ResultMapper
import fields.profileFields
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import analytics.account.AccountTracker
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.plugin.gigya.login.GigyaSocialLoginRepository
import gigya.login.SocialLoginCoroutine
import gigyaprofile.GigyaProfileFunction
import javax.inject.Inject
import loginerror.SocialProviderErrorFunction
import app.sociallogin.SocialLoginResultMapper
import app.sociallogin.SocialLoginStateConsumer
import app.sociallogin.SocialLoginTracker
import socialloginfields.SocialLoginFieldsFunction
import socialloginstep.SocialLoginStepFunction
import submitflow.SubmitSocialLoginCallback

class SubmitSocialLoginUseCase @Inject constructor(
    val useCase: SocialLoginUseCase,
    val taggingPlan: AccountTracker
) {
    /**
     * Each stage wraps the one built just before it, so the statement order is the runtime order,
     * and nothing runs until the returned Single is subscribed.
     */
    fun execute(provider: SocialProvider, valueFields: List<*>): SingleDoAfterSuccess<*> {
        val profileFields = valueFields.profileFields()
        // List minus set drops every element found in the profile set, duplicates included; for
        // example, fields [a, b, c] with profile fields [a] leaves [b, c].
        val remainingFields = valueFields - profileFields.toSet()
        // Requires the repository to be a GigyaSocialLoginRepository; otherwise the cast throws
        // ClassCastException when execute is called, not on subscription.
        val repository = useCase.repository as GigyaSocialLoginRepository
        val repositoryFields = valueFields.profileFields()
        // The profile is built eagerly, before subscription, and is only used by the profile step
        // below.
        val profile = repository.profileFactory.buildProfile(repositoryFields, true)
        // The Gigya login coroutine is wrapped into a Single; its account goes on, a Gigya error as
        // its AccountException (GigyaManager maps the provider itself).
        val result = kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { SocialLoginCoroutine(repository, provider).invoke() }
        // Both the success value and any login error pass through ResultMapper, so a failure can
        // continue as a mapped value or as a different error.
        val login = SingleResumeNext(result.map(ResultMapper.fromResult), ResultMapper.fromError as Function<Throwable, SingleSource<Any>>)
        val profileStep = SingleFlatMap(login, GigyaProfileFunction(27, repository, profile, false))
        val fieldsStep = SingleFlatMap(profileStep, SocialLoginFieldsFunction(27, useCase, remainingFields))
        // Profile-field tracking runs only when the fields step succeeds; the same tracker class
        // built with 1 covers the error path below.
        val stateStep = SingleDoOnSuccess(fieldsStep, SocialLoginTracker(profileFields, useCase, 0))
        val resultStep = SingleFlatMap(stateStep, SocialLoginStepFunction(useCase, 15)).map(SocialLoginResultMapper)
        val resultStateStep = SingleDoOnError(resultStep, SocialLoginTracker(profileFields, useCase, 1))
        // An error from any earlier stage, after the error tracker has seen it, ends here as a
        // value from SocialProviderErrorFunction, so doAfterSuccess also runs for failed logins
        // unless that function itself throws.
        val errorStep = SingleOnErrorReturn(resultStateStep, SocialProviderErrorFunction(provider, 28), null)
        // The callback runs at subscription time, before the login coroutine starts.
        val submitStep = SingleDoOnSubscribe(errorStep, SubmitSocialLoginCallback(this, 8))
        // The state consumer receives the final value only after the downstream subscriber has
        // handled it.
        return SingleDoAfterSuccess(submitStep, SocialLoginStateConsumer(this, provider))
    }

    companion object
}
