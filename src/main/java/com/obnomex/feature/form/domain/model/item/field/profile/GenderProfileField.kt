/*
 * Describes a gender selector stored as a string in the account profile under the field's key and
 * store. readValue maps the stored string to a ProfileGender, then to the matching FormGender
 * entry of availableValues; writeValue maps a FormGender back to the profile string.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.obnomex.component.account.domain.profile.ProfileGender
import com.obnomex.component.account.domain.profile.ProfileStoreMapper
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GenderProfileField(
    val title: String,
    override val mandatory: Boolean,
    override val errorMessage: String?,
    override val storage: StorageInfo,
    override var value: SelectorItem<FormGender>? = null,
    override val availableValues: List<SelectorItem<FormGender>>,
    val unselectedText: String
) : ProfileField<SelectorItem<FormGender>>(), SelectorField<FormGender> {

    override val valueType: Class<*> = SelectorItem::class.java

    override fun readValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String): Any? {
        val profileGender = (mapper.profile as ProfileImpl).getValue(key, null, ProfileStoreMapper.toProfileStore(store)) as String?
        // A stored value matching no known gender is treated as UNKNOWN
        val gender = profileGender?.let { gender ->
            ProfileGender.values().find { it.value == gender } ?: ProfileGender.UNKNOWN
        }
        // Returns null when availableValues has no entry for the mapped key, for example a stored
        // male value when only FEMALE and UNKNOWN are offered.
        return availableValues.find {
            it.key == when (gender) {
                ProfileGender.FEMALE -> FormGender.FEMALE
                ProfileGender.MALE -> FormGender.MALE
                ProfileGender.UNKNOWN -> FormGender.UNKNOWN
                null -> null
            }
        }
    }

    override fun writeValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String, value: Any) {
        value as SelectorItem<FormGender>
        val strValue = when (value.key) {
            FormGender.FEMALE -> ProfileGender.FEMALE.value
            FormGender.MALE -> ProfileGender.MALE.value
            FormGender.UNKNOWN -> ProfileGender.UNKNOWN.value
        }
        (mapper.profile as ProfileImpl).setValue(key, strValue, ProfileStoreMapper.toProfileStore(store))
    }

    override fun isValidValue(value: SelectorItem<FormGender>?): Boolean {
        // Any selection passes; an empty selection passes only when the field is optional.
        return !mandatory || value != null
    }
}
