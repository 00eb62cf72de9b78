/*
 * Reads DeviceConsents from a JSON object. The "vendor" entry supplies the consent string, and
 * every other entry whose name is a known consent type becomes a ConsentDetails through
 * readConsentDetails. Names that are not known types are skipped. Input that is not an object
 * yields a default DeviceConsents.
 */
package com.obnomex.feature.consent.device.data.parser

import app.consent7.ConsentString
import app.consent7.DeviceConsents
import app.consent7.ConsentString.EncodedConsent
import app.consent7.UnknownConsent
import app.consent7.VendorConsentDetails
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

internal class DeviceConsentAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader): DeviceConsents? {
        when (jsonReader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                val consents = mutableListOf<ConsentDetails>()
                // This default stays in place when the object has no vendor entry.
                var vendor: VendorConsentDetails = VendorConsentDetails(UnknownConsent)
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val consentId = jsonReader.nextName()
                    if (consentId == "vendor") {
                        jsonReader.beginObject()
                        var consentString: ConsentString = UnknownConsent
                        while (jsonReader.hasNext()) {
                            // Only consentString is read, so {"consentString":"x","other":1} gives
                            // EncodedConsent("x") and skips other; a vendor object without it
                            // keeps UnknownConsent.
                            if (jsonReader.nextName() == "consentString") {
                                val input: String = jsonReader.nextString()
                                consentString = EncodedConsent(input)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        vendor = VendorConsentDetails(consentString)
                        jsonReader.endObject()
                    } else {
                        try {
                            // fromValue throws IllegalArgumentException for an unrecognized name
                            // before anything is read, so the whole value can still be skipped to
                            // reach the next name.
                            val type = ConsentDetails.Type.fromValue(consentId)
                            consents += readConsentDetails(type, jsonReader)
                        } catch (ignored: IllegalArgumentException) {
                            jsonReader.skipValue()
                        }
                    }
                }
                jsonReader.endObject()
                // Consents keep their input order, and a type listed twice gives two entries.
                return DeviceConsents(consents, vendor)
            }

            else -> {
                // Any other token, such as null or an array, is consumed first so the reader still
                // moves past it.
                jsonReader.skipValue()
                return DeviceConsents()
            }
        }
    }

    // Serialization is not supported.
    @ToJson
    fun toJson(
        deviceConsent: DeviceConsents,
    ): String = TODO()

    companion object {
        // Fields that are missing keep these defaults; for example, {"consent":true} yields (type,
        // true, NOT_SET).
        private fun readConsentDetails(type: ConsentDetails.Type, reader: JsonReader): ConsentDetails {
            var consentValue = false
            var consentForm = ConsentDetails.Form.NOT_SET
            reader.beginObject()

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "form" -> try {
                        consentForm = ConsentDetails.Form.fromValue(reader.nextString())
                    } catch (ignored: IllegalArgumentException) {
                        // An unknown form keeps the previous value.
                    }

                    "consent" -> consentValue = reader.nextBoolean()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return ConsentDetails(type, consentValue, consentForm)
        }

    }
}
