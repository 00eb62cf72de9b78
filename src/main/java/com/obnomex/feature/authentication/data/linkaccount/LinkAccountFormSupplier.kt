/*
 * Builds the link-account form as one deferred Rx chain. Calling get reads the pending
 * registration from the Bundle arguments and builds the chain. The Gigya lookup runs only when the
 * returned SingleSource is subscribed, because rxSingle starts its coroutine on subscription. A
 * Gigya result or error goes through ResultMapper. The providers are then filtered against config,
 * and LinkAccountConflictMapper turns the account into the form.
 */
package com.obnomex.feature.authentication.data.linkaccount

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.account4.ConflictedAccountResult
import app.common.jsonArrayToSet
import app.gigya2.ResultMapper
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.plugin.gigya.linkaccount.GigyaConflictingLinkAccountRepository
import form4.Form
import gigya.linkaccount.ConflictingLinkAccount
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import linkaccount2.LinkAccountConflictMapper
import pelvoria.ConflictingAccountInfo
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The link-account form (the holder app.dispatch3.FormActionSupplier's link-account branch): the
 * form arguments give the pending registration, Gigya gives the conflicting account, and the
 * conflict mapper builds the form from both.
 */
class LinkAccountFormSupplier(
    private val intent: Any?,
    private val repository: LinkAccountFormRepositoryImpl,
) : Supplier<SingleSource<Form>> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): SingleSource<Form> {
        // A null intent is accepted, and every value then takes its fallback. A non-null intent
        // that is not a Bundle throws ClassCastException here.
        val bundle = intent as Bundle?
        val argsFields = bundle?.let { BundleCompat.getParcelable(it, "ARGS_ADDITIONAL_FIELDS", ArgsFields::class.java) }
        val token = bundle?.getString("ARGS_REGTOKEN")
        val socialProvider = bundle?.let { BundleCompat.getParcelable(it, "ARGS_SOCIAL_PROVIDER", SocialProvider::class.java) }
        // With no Bundle the form counts as opened from login. With a Bundle that lacks the key,
        // getBoolean gives false.
        val fromLogin = bundle?.getBoolean("ARGS_FROM_LOGIN") ?: true
        val param = LinkAccountFormRepositoryImpl.Companion.LinkAccountRepositoryParam(argsFields, token, fromLogin, socialProvider)

        // Missing arguments become an empty field list and an empty token, so the lookup and the
        // mapper always get non-null values.
        val additionalFields = param.argsFields?.fields ?: emptyList()
        val regToken = param.regToken ?: ""

        val conflictingRepository = repository.conflictingLinkAccountRepository as GigyaConflictingLinkAccountRepository
        // The `!!` turns a null lookup result into a NullPointerException, and rxSingle emits that
        // as an error.
        val lookup = kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { ConflictingLinkAccount(conflictingRepository, regToken).invoke()!! }
        // On error, ResultMapper.fromError chooses the Single to continue with. The unchecked cast
        // only widens its type to fit SingleResumeNext.
        val conflictingAccount = SingleResumeNext(lookup.map(ResultMapper.fromResult), ResultMapper.fromError as Function<Throwable, SingleSource<Any>>)
        return conflictingAccount
            .map { info -> toConflictedAccount(info as ConflictingAccountInfo, conflictingRepository) }
            .map(LinkAccountConflictMapper(repository, param.fromLogin, regToken, param.socialProvider, additionalFields))
    }

    /**
     * The conflicting account's email and login providers, less the providers named in the
     * "unsupportedLinkAccountSocialProviders" config array (a missing array drops none).
     */
    private fun toConflictedAccount(
        info: ConflictingAccountInfo,
        repository: GigyaConflictingLinkAccountRepository,
    ): ConflictedAccountResult {
        // The config is cast to ConfigImpl, so any other Config implementation throws
        // ClassCastException here.
        val unsupportedProviders = jsonArrayToSet(
            (repository.config as ConfigImpl).getJsonArray("unsupportedLinkAccountSocialProviders")
        ) ?: emptySet()
        // Providers are matched by key. For example, keys google and facebook, with facebook
        // listed as unsupported, leave only google.
        val providers = info.getLoginProviders().filter { !unsupportedProviders.contains(it.key) }
        return ConflictedAccountResult(info.loginID, providers)
    }
}
