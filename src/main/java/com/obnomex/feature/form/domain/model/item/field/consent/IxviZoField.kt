package com.obnomex.feature.form.domain.model.item.field.consent

import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.squareup.moshi.Json

/**
 * Contains the [FormConsentType].
 */
public abstract class IxviZoField : ValueField<Boolean> {
    /**
     * The value of [IxviZoField] is stored without save.
     *
     */
    @Transient
    public override var `value`: Boolean? = null

    /**
     * Boolean::class.java is the primitive boolean class, not java.lang.Boolean.
     */
    public final override val valueType: Class<*>
        get() = Boolean::class.java

    /**
     * [consentType] of [IxviZoField].
     *
     * @see [FormConsentType]
     */
    @Json(
        name = "consentType"
    )
    public abstract val consentType: FormConsentType

    @Json(
        name = "defaultValue"
    )
    public abstract val defaultValue: Boolean

    /**
     * Tells if the value is invert or not
     */
    @Json(
        name = "invert"
    )
    public abstract val invert: Boolean

    /**
     * Always true, so even a null value counts as valid, whatever mandatory says.
     */
    public final override val isValid: Boolean
        get() = true

    /**
     * Accepts every candidate, including null.
     */
    public final override fun isValidValue(candidate: Boolean?): Boolean = true
}
