package com.obnomex.feature.consent.common.model

import com.squareup.moshi.Json

/**
 * The state of one consent: its [type], whether it is given ([consent]) and how it was collected
 * ([form]).
 */
data class ConsentDetails(
    val type: Type,
    val consent: Boolean,
    val form: Form,
) {
    /** A consent purpose. [value] is its key in server payloads, resources and local storage. */
    enum class Type(val value: String) {
        @Json(name = "adTargeting") AD_TARGETING("adTargeting"),
        @Json(name = "adTargetingDataSharing") AD_TARGETING_DATA_SHARING("adTargetingDataSharing"),
        @Json(name = "analytics") ANALYTICS("analytics"),
        @Json(name = "personalization") PERSONALIZATION("personalization"),
        @Json(name = "personalizedCommunication") PERSONALIZED_COMMUNICATION("personalizedCommunication"),
        @Json(name = "multiDeviceMatching") MULTIDEVICE_MATCHING("multiDeviceMatching"),
        @Json(name = "emailBasedIdentity") EMAIL_BASED_IDENTITY("emailBasedIdentity"),
        @Json(name = "externalIdentitySharing") EXTERNAL_IDENTITY_SHARING("externalIdentitySharing"),
        ;

        companion object {
            /** Throws IllegalArgumentException for an unknown value. */
            @JvmStatic
            fun fromValue(value: String): Type =
                entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown consent type $value")

            /** Same as [fromValue]. */
            @JvmStatic
            fun fromString(value: String): Type = fromValue(value)

            /** Same as [fromValue]. */
            @JvmStatic
            fun fromKey(key: String): Type = fromValue(key)
        }
    }

    /** How a consent was collected: explicitly by the user, implicitly, or not at all yet. */
    enum class Form(val value: String) {
        @Json(name = "explicit") EXPLICIT("explicit"),
        @Json(name = "implicit") IMPLICIT("implicit"),
        @Json(name = "not_set") NOT_SET("not_set"),
        ;

        companion object {
            /** Throws IllegalArgumentException for an unknown value. */
            @JvmStatic
            fun fromValue(value: String): Form =
                entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
                    ?: throw IllegalArgumentException("Unknown consent form $value")
        }
    }
}
