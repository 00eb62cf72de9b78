/*
 * Describes a date-of-birth form field kept in the account profile as separate day, month and year
 * integers. readValue joins them into a Calendar and writeValue splits one back; both ignore the
 * store and key arguments. Validation delegates to the validator, which must be assigned before a
 * non-null value is checked.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.obnomex.component.account.domain.profile.ProfileStoreMapper
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.squareup.moshi.JsonClass
import input.ValidatableInput
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import form.domain.validator.DateOfBirthValidator
import form.domain.validator.validate

@Parcelize
@JsonClass(generateAdapter = true)
data class DateOfBirthProfileField(
    val title: String,
    override val mandatory: Boolean,
    @Transient override var value: Calendar? = null
) : ProfileField<Calendar>(), ValidatableInput {

    override val storage: StorageInfo = StorageInfo(FormProfileStore.PROFILE, "", "", "")
    override val valueType: Class<*> = Calendar::class.java

    @Transient
    lateinit var validator: DateOfBirthValidator

    /**
     * Null while no date is chosen; otherwise the label of the first failing rule, or null when
     * all rules pass.
     */
    override val errorMessage: String?
        get() = value?.let { validator.rules.validate(it).failingRules.firstOrNull()?.getLabel() }

    override fun readValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String): Any? {
        val profile = mapper.profile as ProfileImpl
        val birthYear = profile.birthYear
        val birthMonth = profile.birthMonth
        val birthDay = profile.birthDay

        // The profile stores months from 1, Calendar counts them from 0
        return if (birthDay != 0 && birthMonth != 0 && birthYear != 0) {
            Calendar.getInstance().apply {
                // Clears the current time so only the three date fields are set on the result.
                clear()
                set(birthYear, birthMonth - 1, birthDay)
            }
        } else null
    }

    override fun writeValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String, value: Any) {
        value as Calendar
        val profile = mapper.profile as ProfileImpl
        profile.setInt(value[Calendar.DAY_OF_MONTH], FIELD_BIRTH_DAY)
        // Calendar month 2 (March) is written back as 3, the inverse of the shift in readValue.
        profile.setInt(value[Calendar.MONTH] + 1, FIELD_BIRTH_MONTH)
        profile.setInt(value[Calendar.YEAR], FIELD_BIRTH_YEAR)
    }

    override fun isValidValue(value: Calendar?): Boolean {
        // A null date passes only for an optional field; otherwise every rule must pass.
        return if (value == null) !mandatory else validator.rules.validate(value).failingRules.isEmpty()
    }

    private companion object {
        const val FIELD_BIRTH_DAY = "birthDay"
        const val FIELD_BIRTH_MONTH = "birthMonth"
        const val FIELD_BIRTH_YEAR = "birthYear"
    }
}
