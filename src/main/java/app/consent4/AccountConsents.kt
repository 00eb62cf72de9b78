package app.consent4

import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.common.model.ConsentDetails.Form
import com.obnomex.feature.consent.common.model.ConsentDetails.Type

/**
 * Only the four types in DEFAULT_CONSENTS are kept; details of any other type are dropped without
 * an error.
 */
class AccountConsents(consentDetails: List<ConsentDetails>) {

    /**
     * With no arguments, every type gets its default status and the NOT_SET form. A non-null
     * default replaces the status of every type.
     */
    @JvmOverloads
    internal constructor(
        default: Boolean? = null,
        form: Form = DEFAULT_FORM
    ) : this(buildConsentDetails(default, form))

    /**
     * Consent details of the instance, limited to the types present in [DEFAULT_CONSENTS].
     */
    val consents = ArrayList<ConsentDetails>().apply {
        // Duplicate types are all kept, but getConsentDetails returns only the first.
        consentDetails.forEach { consent ->
            if (DEFAULT_CONSENTS.containsKey(consent.type)) {
                add(consent)
            }
        }
    }

    /**
     * Retrieve the details of a consent based on its type.
     * If this details was not set the method will use the default value for [form] and [status].
     * If no default value is available it'll use true for [status].
     *
     * @param type Consent we want to check.
     * @return The [ConsentDetails] for this [type].
     * @throws IllegalArgumentException If the [type] is not in [AccountConsents].
     */
    fun getConsentDetails(type: Type): ConsentDetails {
        if (!DEFAULT_CONSENTS.containsKey(type)) {
            throw IllegalArgumentException("$type is not a valid account consent type")
        }
        // A missing type gets its default status and NOT_SET, whatever form the constructor
        // received.
        return consents.firstOrNull { it.type == type } ?: ConsentDetails(
            type = type,
            consent = DEFAULT_CONSENTS[type] ?: true,
            form = DEFAULT_FORM
        )
    }

    /**
     * Returns the consents of this instance that are disabled by default in [DEFAULT_CONSENTS].
     *
     * @return A list of disabled consent for this instance.
     */
    fun getDisabledDetails(): ArrayList<ConsentDetails> {
        val disabledDetails = arrayListOf<ConsentDetails>()
        consents.forEach { consent ->
            if (DEFAULT_CONSENTS[consent.type] == false) {
                disabledDetails.add(consent)
            }
        }
        return disabledDetails
    }

    companion object {
        /**
         * The form for every detail that getConsentDetails fills in itself.
         */
        private val DEFAULT_FORM = Form.NOT_SET

        /**
         * Map of the default consent status for each consent type.
         */
        private val DEFAULT_CONSENTS = mapOf(
            Type.AD_TARGETING to true,
            Type.AD_TARGETING_DATA_SHARING to false,
            Type.PERSONALIZATION to true,
            Type.PERSONALIZED_COMMUNICATION to true
        )

        /**
         * Map the [DEFAULT_CONSENTS] to the model of [ConsentDetails].
         */
        private fun buildConsentDetails(default: Boolean?, form: Form) =
            DEFAULT_CONSENTS.map { (type, defaultStatus) ->
                ConsentDetails(
                    type = type,
                    consent = default ?: defaultStatus,
                    form = form
                )
            }
    }
}
