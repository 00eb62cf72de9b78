/*
 * Moves values between form profile fields and the account profile. fillValueFields copies stored
 * values into fields. saveValueFields builds a profile from fields, sends it as an update for the
 * current account's uid and reports the outcome to the tagging plan. Both act only on the
 * ProfileField entries of a mixed list and complete at once when there are none. The injected
 * factory, update repository and provider are cast to their Gigya implementations, so other
 * implementations fail with a ClassCastException.
 */
package com.obnomex.feature.authentication.data.common.repository

import accountprofile.AccountProfileFactory
import profile.Profile
import app.form5.ProfileProvider
import app.form5.ProfileUpdateRepository
import com.obnomex.component.account.domain.profile.ProfileStoreMapper
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.gigya.profile.ProfileProviderImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.rx3.rxSingle
import app.source.combined.CombinedConsentSource
import app.serialization.updateProfileWithImplCoroutine
import profilefields.ProfileFieldsRepository
import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan

class DefaultProfileFieldsRepository @Inject constructor(
    private val repository: ProfileUpdateRepository,
    val profileFactory: AccountProfileFactory,
    private val profileProvider: ProfileProvider,
    val profileFieldsTaggingPlan: ProfileFieldsTaggingPlan,
) : CombinedConsentSource, ProfileFieldsRepository {

    /**
     * The filter drops nulls and non-profile items. Work runs only on subscription, and an
     * exception from fillFields, such as a missing profile, becomes the Completable's error.
     */
    override fun fillValueFields(fields: ArrayList<*>): Completable {
        val nonNullFields = fields.filterIsInstance<ProfileField<*>>()
        if (nonNullFields.isEmpty()) return Completable.complete()
        return Completable.fromAction {
            fillFields(null, nonNullFields)
        }
    }

    override fun saveValueFields(fromScreen: String, valueFields: List<*>): Completable {
        val fields = valueFields.filterIsInstance<ProfileField<*>>()
        if (fields.isEmpty()) return Completable.complete()
        // The casts and profile building run when this method is called, not on subscription, so a
        // failure here throws to the caller instead of erroring the Completable.
        val profile = (profileFactory as GigyaAccountProfileFactory).buildProfile(fields, false)
        val updateRepository = repository as GigyaUpdateProfileRepository
        val account = updateRepository.accountSupplier.currentAccount
        val uid = account?.uid
        // Without a current account or uid, no update is sent and the result errors; doOnError
        // below still reports that failure.
        val update: Single<*> = if (account != null && uid != null) {
            rxSingle { updateRepository.updateProfileWithImplCoroutine(uid, profile) }
                .map { response -> response.throwIfError() }
        } else {
            Single.error<Any>(IllegalStateException("Error while retrieving profile"))
        }
        return update.ignoreElement()
            .doOnComplete { profileFieldsTaggingPlan.reportFieldsUpdated(fromScreen, fields) }
            .doOnError { profileFieldsTaggingPlan.reportFieldsUpdateError(fromScreen, fields, it) }
    }

    // Reads each field's value from the given profile, or from the current account's one when none is given.
    fun fillFields(profile: ProfileImpl?, fields: List<ProfileField<*>>) {
        val currentProfile: Profile = profile
            ?: (profileProvider as ProfileProviderImpl).accountSupplier.currentAccount?.profile
            ?: throw IllegalStateException("A profile must exist")
        val profileReader = ProfileStoreMapper(currentProfile)
        for (field in fields) {
            (field as ProfileField<Any?>).value = field.readValue(profileReader, field.storage.valueStore, field.storage.valuePath)
        }
    }
}
