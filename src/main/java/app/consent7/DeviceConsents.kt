/*
 * Holds a device's consent entries for the supported consent types, together with vendor consent
 * details. The primary constructor drops every entry whose type is not in supportedTypes. The
 * secondary constructor builds one entry per supported type, all sharing one enabled flag and one
 * form. Lookups and form checks read only the filtered list, and equality ignores the order of
 * entries and any duplicates.
 */
package app.consent7

import com.obnomex.feature.consent.common.model.ConsentDetails

class DeviceConsents(
    consentDetails: List<ConsentDetails>,
    vendorConsentDetails: VendorConsentDetails = defaultVendorDetails,
) {
    val vendorDetails: VendorConsentDetails = vendorConsentDetails

    // Only the device consent types are kept
    val consents: List<ConsentDetails> = consentDetails.filter { supportedTypes.contains(it.type) }

    @JvmOverloads
    constructor(
        enabled: Boolean = false,
        form: ConsentDetails.Form = defaultForm,
        vendorConsentDetails: VendorConsentDetails = defaultVendorDetails,
    ) : this(
        supportedTypes.map { ConsentDetails(it, enabled, form) },
        vendorConsentDetails,
    )

    /**
     * Throws for an unsupported type. A supported type with no entry yields a disabled entry with
     * the NOT_SET form, and when entries are duplicated the first one wins.
     */
    fun consentFor(type: ConsentDetails.Type): ConsentDetails {
        if (!supportedTypes.contains(type)) {
            throw IllegalArgumentException("$type is not a valid device consent type")
        }
        return consents.firstOrNull { it.type == type }
            ?: ConsentDetails(type, false, defaultForm)
    }

    /**
     * Returns false on an empty list, so an instance built only from unsupported types is never
     * all explicit.
     */
    fun allExplicit(): Boolean {
        return consents.isNotEmpty() && consents.all { it.form == ConsentDetails.Form.EXPLICIT }
    }

    /**
     * Like allExplicit, false when nothing survived the filter.
     */
    fun allFormsSet(): Boolean {
        return consents.isNotEmpty() && consents.none { it.form == ConsentDetails.Form.NOT_SET }
    }

    override fun equals(other: Any?): Boolean {
        return other is DeviceConsents &&
            consents.toSet() == other.consents.toSet() &&
            vendorDetails == other.vendorDetails
    }

    /**
     * Hashes only the consent string rather than the whole vendorDetails. Equal instances have
     * equal vendorDetails, so this still agrees with equals.
     */
    override fun hashCode(): Int {
        val classHash = DeviceConsents::class.java.hashCode() * 31
        val consentsHash = (consents.toSet().hashCode() + classHash) * 31
        return vendorDetails.consentString.hashCode() + consentsHash
    }

    companion object {
        val defaultForm: ConsentDetails.Form = ConsentDetails.Form.NOT_SET
        val defaultVendorDetails: VendorConsentDetails = VendorConsentDetails(UnknownConsent)
        val supportedTypes: List<ConsentDetails.Type> = listOf(
            ConsentDetails.Type.AD_TARGETING,
            ConsentDetails.Type.PERSONALIZATION,
            ConsentDetails.Type.ANALYTICS,
            ConsentDetails.Type.MULTIDEVICE_MATCHING,
            ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING,
            ConsentDetails.Type.EMAIL_BASED_IDENTITY,
        )
    }
}
