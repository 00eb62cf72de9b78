/*
 * Builds the work behind several account, pairing and consent form actions: the integer kind picks
 * a branch, and that branch casts the two untyped constructor arguments to the types it needs.
 * Most branches return an RxJava Maybe, Single or Completable built from a use case's
 * collaborators, so their network and storage calls wait until the caller subscribes. Kind 0
 * returns a built form instead. Some steps still run inside get itself, such as the email-change
 * tracking in kind 2, the registration profile setup in kind 4 and the pairing tracking in kind 7.
 * Branches share no state beyond the local coroutine context.
 */
package app.dispatch3

import kotlinx.coroutines.SupervisorJob
import androidx.core.os.BundleCompat
import Cs.C_2
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import Pu.E_2
import kotlinx.coroutines.Job

import Ts.J_2

import kotlin.coroutines.EmptyCoroutineContext

import Xu.i

import Y1.v_2

import android.os.Bundle

import com.obnomex.component.account.domain.profile.ProfileStore
import com.obnomex.component.account.domain.user.data.api.UserAccountServer
import com.obnomex.component.account.domain.user.data.repository.UserAccountRepositoryImpl
import com.obnomex.feature.accountmanagement.data.changeemail.ChangeEmailVerificationFormRepository
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory
import com.obnomex.feature.accountmanagement.data.deleteaccount.form.DefaultSubmitDeleteAccountFormUseCase
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormRepositoryImpl
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase
import com.obnomex.feature.authentication.domain.login.usecase.LoginUseCase
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl
import com.obnomex.feature.authentication.domain.register.usecase.RegisterUseCase
import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl
import com.obnomex.feature.authentication.domain.resetpassword.usecase.DefaultSubmitResetPasswordFormUseCase
import com.obnomex.feature.authentication.domain.resetpassword.usecase.ResetPasswordUseCase
import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsent
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsentDataSource
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsentRepositoryImpl
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.feature.pairing.domain.mobile.usecase.MobileSubmitPairingCodeFormUseCase
import com.obnomex.plugin.gigya.linkaccount.GigyaConflictingLinkAccountRepository
import com.obnomex.plugin.gigya.login.GigyaEmailLoginRepository
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.gigya.register.ZalriVelRepository
import com.obnomex.plugin.gigya.resetpassword.GigyaResetPasswordRepository
import com.obnomex.utils.platform.domain.DefaultRegistrationSourceProvider

import io.reactivex.rxjava3.core.Single

import app.callbacks.ActionDispatcher
import app.consent7.ConsentString
import app.consent7.DeviceConsents
import app.datastore.ExplicitConsentSource
import app.deletion.UseCaseCallback
import app.dispatch4.MultiDispatcher
import app.gigya.resetpassword.GigyaResetPasswordAction
import app.gigya.resetpassword.GigyaResultMapper
import app.login.flow.LoginErrorMapper
import app.login.flow.LoginFormAnalyticsConsumer
import app.login.flow.LoginStateConsumer
import app.login.flow.LoginStateExtractor
import app.login.flow.LoginWithAccountFunction
import app.provider2.ProviderFactory
import app.registration.flow.AccountMappingFunction
import app.registration.flow.RegisterErrorMapper
import app.registration.flow.RegistrationFieldReporter
import app.registration.flow.RegistrationResultTracker
import app.registration.flow.SubmitRegistrationTracker
import resetpassword3.ResetPasswordCallback
import app.wrapper2.TypedWrapper
import form.domain.usecase.FormSubmitState
import form3.FormBuilder
import gigya.linkaccount.ConflictingLinkAccount
import gigya.login.EmailLoginCoroutine
import zalrivel.RegisterWithProfileAction
import linkaccount2.LinkAccountConflictMapper
import player.codec.CodecWrapper

/**
 * Implements an RxJava Supplier, so get can be passed wherever a deferred Supplier is expected.
 * Each branch casts primary and secondary with a plain as, so a value of the wrong type for the
 * chosen kind fails with ClassCastException at the start of get, before any stream exists.
 */
class FormActionSupplier(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : io.reactivex.rxjava3.functions.Supplier<Any> {

    /**
     * The context is read once and shared by the branches that launch work with it:
     * registration, password reset and the link-account branch.
     */
    override fun get(): Any? {
        // EmptyCoroutineContext carries no dispatcher, so the rxSingle calls that receive it run
        // their coroutines on Dispatchers.Default.
        val context = EmptyCoroutineContext
        // Kinds 0 through 7 each have their own branch. Any other value, negative ones included,
        // falls into the link-account branch at the end, so an unknown kind is read as a
        // link-account request rather than rejected.
        return when (kind) {
            0 -> {
                val repository = primary as ChangeEmailVerificationFormRepository
                val email = secondary as String
                val formFactory =
                    repository.changeEmailVerificationFormFactory as DefaultChangeEmailVerificationFormFactory
                // The form holds exactly one content block, which is given the factory and the
                // email being verified.
                val builder = FormBuilder()
                builder.add(FormContentBlock(1, formFactory, email))
                builder.build()
            }
            1 -> {
                val useCase = primary as DefaultSubmitDeleteAccountFormUseCase
                val subscriptionType = secondary as String
                val userAccountRepository = useCase.userAccountRepository as UserAccountRepositoryImpl
                val server: UserAccountServer = userAccountRepository.userAccountServer
                // The platform and user id come from the same server object whose api performs the
                // delete, so the request always targets the account that server holds.
                val deletion = server.api()
                    .deleteAccount(server.platform, server.userId, subscriptionType)
                    .map(TypedWrapper(server, 7))
                // Converting the deletion to a Completable drops the mapped value. Only success or
                // failure matters here, and each has its own side callback.
                val completable = CompletableFromSingle(deletion)
                    .doOnComplete(DispatchingCallback(13, useCase, subscriptionType))
                    .doOnError(UseCaseCallback(1, useCase, subscriptionType))
                val logout = (useCase.logoutUserUseCase as TvLogoutUserUseCase).logout()
                val success = Single.just(FormSubmitState.Success())
                // SingleDelayWithCompletable subscribes to its Completable first and subscribes to
                // the source only after that completes. Nesting two of them gives the order
                // deletion, then logout, then Success. If the deletion fails, logout never runs.
                val afterLogout = io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable(success, logout)
                val afterDeletion = io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable(afterLogout, completable)
                // An error from any stage is turned into a value by applying ActionDispatcher to
                // the throwable, so the Maybe is expected to emit rather than fail.
                SingleOnErrorReturn(afterDeletion, ActionDispatcher(useCase, 12), null).toMaybe()
            }
            2 -> {
                val useCase = primary as DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase
                val fields = secondary as ArrayList<*>
                val user = useCase.userSupplier.getUser()
                if (user != null) {
                    val currentEmail = user.email
                    if (currentEmail != null) {
                        // Only the first field the E_2.y call returns is looked at. Any others in
                        // the list are still passed on to save.
                        val field = E_2.y(fields).firstOrNull() as TextInputProfileField?
                        val completable: io.reactivex.rxjava3.core.Completable = if (field == null) {
                            CompletableEmpty.INSTANCE
                        } else if (field.value == currentEmail) {
                            CompletableEmpty.INSTANCE
                        } else {
                            // Tracking and the call to save both run during get, before anyone
                            // subscribes. Only the Completable that save returns is deferred.
                            useCase.taggingPlan.trackEmailChange()
                            useCase.saveFieldsUseCase.save("", fields)
                        }
                        val single = completable.toSingleDefault(FormSubmitState.Success())
                        return SingleOnErrorReturn(single, DispatchingCallback(14, useCase, fields), null).toMaybe()
                    }
                }
                // A missing user, or a user with no email, yields an Error state, and nothing is
                // tracked or saved.
                io.reactivex.rxjava3.core.Maybe.just(FormSubmitState.Error(null))
            }
            3 -> app.login.flow.EmailLoginSupplier(primary as List<*>, secondary as SubmitLoginFormUseCaseImpl).get()
            4 -> {
                val fields = primary as ArrayList<*>
                val useCase = secondary as SubmitRegistrationFormUseCaseImpl
                val emailField = E_2.s(fields).firstOrNull() as EmailInputField?
                val email = emailField?.value
                val passwordField = E_2.w(fields).firstOrNull() as PasswordInputField?
                val password = passwordField?.value

                // Both credentials must be present. An empty string counts the same as a missing
                // field.
                if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    val registerUseCase: RegisterUseCase = useCase.registerUseCase
                    val profileFields = E_2.x(fields)
                    val otherFields = J_2.V(E_2.z(fields), J_2.t0(profileFields) as Iterable<*>)
                    val registerRepository = registerUseCase.registerRepository as ZalriVelRepository
                    // The profile is built and tagged with the registration source while get runs,
                    // so every later subscription sends the same profile object.
                    val profile: ProfileImpl = registerRepository.profileFactory.create(E_2.x(fields), true)
                    val registrationSource =
                        (registerRepository.registrationSourceProvider as DefaultRegistrationSourceProvider).registrationSource
                    profile.setValue("registration_source", registrationSource, ProfileStore.DATA)

                    // rxSingle is cold, so the registration request starts only when the finished
                    // chain is subscribed.
                    val registration = v_2.R(
                        kotlinx.coroutines.rx3.rxSingle(context, RegisterWithProfileAction(registerRepository, email, password, profile, null))
                    )
                    // Each later stage receives the previous stage's result, so a failure anywhere
                    // skips the remaining flatMaps, the reporter and the account mapping, and
                    // reaches RegisterErrorMapper.
                    val dispatched = SingleFlatMap(registration, MultiDispatcher(registerUseCase, 11))
                    val zipped = SingleFlatMap(dispatched, C_2(registerUseCase, otherFields, profileFields, 5))
                    // The reporter sees only successful results, and it fires before they are
                    // mapped to accounts.
                    val reported = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(zipped, RegistrationFieldReporter(profileFields, registerUseCase, 1))
                        .map(AccountMappingFunction(registerUseCase))
                    val mapped = io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(reported, RegisterErrorMapper(registerUseCase, fields))
                    // Subscription tracking wraps the error mapper, so it fires once per
                    // subscription on both success and failure paths. The result tracker fires
                    // only after a success has been delivered downstream.
                    val tracked = SingleDoOnSubscribe(mapped, SubmitRegistrationTracker(useCase, 1))
                    val single = io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess(tracked, RegistrationResultTracker(useCase)).toMaybe()
                    // The Maybe's value is flattened through CodecWrapper together with the
                    // original fields and use case, which produces the final result.
                    io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten(single, CodecWrapper(25, fields, useCase))
                } else {
                    io.reactivex.rxjava3.core.Maybe.error(
                        IllegalArgumentException(
                            R3.a_2.w(
                                "email and password cannot be empty (email: ",
                                email,
                                ", password: ",
                                if (password.isNullOrEmpty()) password else "<hidden>"
                            )
                        )
                    )
                }
            }
            5 -> {
                val emailField = primary as EmailInputField
                val useCase = secondary as DefaultSubmitResetPasswordFormUseCase
                val email = emailField.value
                val single: io.reactivex.rxjava3.core.Maybe<*> = if (!email.isNullOrEmpty()) {
                    val resetPasswordUseCase: ResetPasswordUseCase = useCase.resetPasswordUseCase
                    val repository = resetPasswordUseCase.resetPasswordRepository as GigyaResetPasswordRepository
                    val reset = kotlinx.coroutines.rx3.rxSingle(context, GigyaResetPasswordAction(repository, email, null))
                        .map(GigyaResultMapper.SUCCESS_MAPPER)
                    val mapped = io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(reset, GigyaResultMapper.ERROR_MAPPER)
                    // Going through a Completable discards whatever the mappers produced. On
                    // completion, CompletableToSingle emits the value that ProviderFactory(1)
                    // supplies.
                    val completable = CompletableFromSingle(mapped)
                    val withDefault = io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle(completable, ProviderFactory(1), null)
                    // A remaining error is handed to DispatchingCallback with the reset use case
                    // and the email field, and its result is emitted in place of the failure.
                    SingleOnErrorReturn(withDefault, DispatchingCallback(29, resetPasswordUseCase, emailField), null).toMaybe()
                } else {
                    io.reactivex.rxjava3.core.Maybe.error(IllegalArgumentException(U3.a_2.w("email cannot be empty (email: ", email, ")")))
                }

                // Each stage attaches one tagging callback; the other slots get the no-op consumer and action.
                val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
                val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                // MaybePeek takes its callbacks in the order onSubscribe, onSuccess, onError,
                // onComplete, onAfterTerminate, onDispose. This makes callback 0 fire on
                // subscribe, callback 1 on success and callback 2 on error.
                val firstStage = io.reactivex.rxjava3.internal.operators.maybe.MaybePeek(
                    single, ResetPasswordCallback(useCase, 0), emptyConsumer, emptyConsumer,
                    emptyAction, emptyAction, emptyAction
                )
                val secondStage = io.reactivex.rxjava3.internal.operators.maybe.MaybePeek(
                    firstStage, emptyConsumer, ResetPasswordCallback(useCase, 1), emptyConsumer,
                    emptyAction, emptyAction, emptyAction
                )
                // These peeks wrap both arms of the branch. An empty email therefore reaches
                // callback 2 with its IllegalArgumentException, after callback 0 has run on
                // subscribe.
                io.reactivex.rxjava3.internal.operators.maybe.MaybePeek(
                    secondStage, emptyConsumer, emptyConsumer, ResetPasswordCallback(useCase, 2),
                    emptyAction, emptyAction, emptyAction
                )
            }
            6 -> {
                val repository = primary as LocalExplicitDeviceConsentRepositoryImpl
                val consents = secondary as DeviceConsents

                // A local record is built only when every consent is explicit. Otherwise nothing
                // is written and the Completable finishes at once.
                val localConsent = if (consents.allExplicit()) {
                    LocalExplicitDeviceConsent(
                        LocalExplicitDeviceConsentRepositoryImpl.consentValue(consents, ConsentDetails.Type.AD_TARGETING),
                        LocalExplicitDeviceConsentRepositoryImpl.consentValue(consents, ConsentDetails.Type.ANALYTICS),
                        LocalExplicitDeviceConsentRepositoryImpl.consentValue(consents, ConsentDetails.Type.PERSONALIZATION),
                        LocalExplicitDeviceConsentRepositoryImpl.consentValue(consents, ConsentDetails.Type.MULTIDEVICE_MATCHING),
                        (consents.vendorDetails.consentString as? ConsentString.EncodedConsent)?.encodedTcString,
                    )
                } else {
                    null
                }

                if (localConsent != null) {
                    val dataSource: LocalExplicitDeviceConsentDataSource = repository.dataSource
                    val dataStore = dataSource.dataStore
                    val transform = ExplicitConsentSource(6, dataSource, localConsent)
                    val scope = dataStore.b
                    // This call runs while get executes, on the data store's own scope with a
                    // fresh SupervisorJob. Only waiting for its result is deferred to
                    // subscription.
                    val deferred = E_2.f(scope, SupervisorJob(), null, U1.c_2(dataStore, transform, null), 2)
                    // rxSingle refuses a context that contains a Job, because the Single's
                    // lifecycle is managed through its Disposable. Removing the Job key lets the
                    // scope's other elements through. Subscription moves to the io scheduler.
                    val single = kotlinx.coroutines.rx3.rxSingle(scope.coroutineContext.minusKey(Job), i(deferred, null))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    CompletableFromSingle(single)
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            7 -> {
                val field = primary as RestrictedInputField
                val useCase = secondary as MobileSubmitPairingCodeFormUseCase
                val code = field.value
                val isQrCode = field.withQRCode

                // A non-empty code always ends in a NullPointerException here.
                if (!code.isNullOrEmpty()) {
                    throw NullPointerException()
                }
                // This is reached only with a null or empty code. The QR flag is tracked, and the
                // result is always an Error state.
                useCase.taggingPlan.trackPairingCodeSubmit(isQrCode)
                io.reactivex.rxjava3.core.Maybe.just(FormSubmitState.Error(null))
            }
            else -> {
                val linkAccountRepositoryImpl = secondary as LinkAccountFormRepositoryImpl
                // A missing or non-Bundle primary is allowed. Every argument below then falls back
                // to null, except the login flag.
                val bundle = primary as? Bundle
                val argsFields = if (bundle != null) {
                    BundleCompat.getParcelable(bundle, "ARGS_ADDITIONAL_FIELDS", ArgsFields::class.java) as ArgsFields?
                } else {
                    null
                }
                val param = bundle?.getString("ARGS_REGTOKEN")
                val token = if (bundle != null) {
                    BundleCompat.getParcelable(bundle, "ARGS_SOCIAL_PROVIDER", SocialProvider::class.java) as SocialProvider?
                } else {
                    null
                }
                // With no bundle the flag defaults to true. With a bundle that lacks the key,
                // Bundle.getBoolean returns false.
                val log = bundle?.getBoolean("ARGS_FROM_LOGIN") ?: true
                val linkAccountRepositfactoryParam =
                    LinkAccountFormRepositoryImpl.Companion.Params(argsFields, param, log, token)

                // Missing additional fields become an empty list, so the mapper never receives
                // null.
                val additionalFields = linkAccountRepositfactoryParam.argsFields?.fields ?: emptyList()
                val regToken = linkAccountRepositfactoryParam.regToken ?: ""

                val conflictingRepository =
                    linkAccountRepositoryImpl.conflictingLinkAccountRepository as GigyaConflictingLinkAccountRepository
                // The conflicting-account lookup is keyed by the registration token. Its result is
                // adapted by TypedWrapper and then handed to LinkAccountConflictMapper together
                // with the login flag, social provider and extra fields parsed above.
                v_2.R(kotlinx.coroutines.rx3.rxSingle(context, ConflictingLinkAccount(conflictingRepository, regToken, null)))
                    .map(TypedWrapper(conflictingRepository, 2))
                    .map(
                        LinkAccountConflictMapper(
                            linkAccountRepositoryImpl,
                            linkAccountRepositfactoryParam.fromLogin,
                            regToken,
                            linkAccountRepositfactoryParam.socialProvider,
                            additionalFields
                        )
                    )
            }
        }
    }
}
