/*
 * Builds a fresh profile that holds only the given fields' values, plus creation and update
 * timestamps written to the DATA store. The current account's profile is read only to decide
 * whether a creation date already exists, and its other values are not copied into the result. The
 * clock supplies the timestamps, which are formatted with the shared millis formatter.
 */
package com.obnomex.plugin.gigya.common

import account.Account
import account.AccountSupplier
import com.obnomex.utils.time.clock.ClockRepository
import com.obnomex.component.account.domain.profile.ProfileStoreMapper
import com.obnomex.feature.form.domain.model.item.field.profile.FormProfileStore
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo
import com.obnomex.plugin.gigya.profile.ProfileImpl
import javax.inject.Inject
import app.date.DateFormats
import profile.Profile
import accountprofile.AccountProfileFactory
import app.collections.getNestedMap
import app.collections.splitPackageName

/**
 * Builds a new profile from the given fields, stamping creation and update dates in the data store.
 */
class GigyaAccountProfileFactory @Inject constructor(
    private val accountSupplier: AccountSupplier,
    private val clockRepository: ClockRepository
) : AccountProfileFactory {

    override fun buildProfile(fields: List<ProfileField<*>>, force: Boolean): ProfileImpl {
        val newProfile: ProfileImpl = ProfileImpl()
        val account: Account? = accountSupplier.currentAccount
        // With no signed-in profile, force makes the new empty profile stand in as the current
        // one; without force the value is null.
        val currentAccount: Profile? = account?.profile ?: (if (force) newProfile else null)
        if (fields.isNotEmpty()) {
            // An empty field list skips this check and returns an empty profile even when no
            // profile exists.
            if (currentAccount == null) {
                throw IllegalStateException("Current profile must exist")
            }
            val newProfileStore = ProfileStoreMapper(newProfile)
            val currentProfileStore = ProfileStoreMapper(currentAccount)
            for (f in fields) {
                val storageInfo: StorageInfo = f.storage
                val createDatePath: String? = storageInfo.createDatePath
                val valuePath: String = storageInfo.valuePath
                val updateDatePath: String? = storageInfo.updateDatePath
                val valueStore: FormProfileStore = storageInfo.valueStore
                // Example: with force and no account, the check reads the new profile, which has
                // no DATA entry for the key unless an earlier field wrote one, so the creation
                // date is written.
                if (!createDatePath.isNullOrEmpty()) {
                    // The existence check reads the current profile in the DATA store, where the
                    // date is written.
                    val map = currentProfileStore.profile.getMap(ProfileStoreMapper.toProfileStore(FormProfileStore.DATA))
                    // Splits the path into a parent path, null when there is none, and the final
                    // key, so the lookup can descend into nested maps.
                    val map2 = splitPackageName(createDatePath)
                    val path: String? = map2.first
                    val key = map2.second
                    val nestedMap =
                        if (path != null) getNestedMap(path, map, false) else map
                    // The creation date is only written when the current profile has no value yet
                    if (nestedMap == null || !nestedMap.containsKey(key)) {
                        val time: Long = clockRepository.currentTimeMillis()
                        newProfile.setValue(
                            createDatePath,
                            DateFormats.millisFormat.get()!!.format(time),
                            ProfileStoreMapper.toProfileStore(FormProfileStore.DATA)
                        )
                    }
                }
                // Unlike the creation date, the update date is written for every field that has
                // the path. It is read from the clock separately, so the two stamps can differ.
                if (!updateDatePath.isNullOrEmpty()) {
                    val time2: Long = clockRepository.currentTimeMillis()
                    newProfile.setValue(
                        updateDatePath,
                        DateFormats.millisFormat.get()!!.format(time2),
                        ProfileStoreMapper.toProfileStore(FormProfileStore.DATA)
                    )
                }
                val value = f.value
                // A null value removes the key from the new profile, not the current one, so it
                // only undoes what an earlier field in this list wrote there. A missing parent map
                // makes it a no-op.
                if (value == null) {
                    val map3 = newProfile.getMap(
                        ProfileStoreMapper.toProfileStore(valueStore)
                    )
                    val map4 = splitPackageName(valuePath)
                    val path2: String? = map4.first
                    val key2 = map4.second
                    val nestedMap2 =
                        if (path2 != null) getNestedMap(path2, map3, false) else map3
                    nestedMap2?.remove(key2)
                } else {
                    f.writeValue(newProfileStore, valueStore, valuePath, value)
                }
            }
        }
        return newProfile
    }
}
