/*
 * Reads AccountConsents through Moshi from a JSON object whose keys name consent types and whose
 * values hold the details for each type. fromJson walks the outer object and hands each recognised
 * entry to parseConsentDetails, which reads the inner object. Entries are kept in input order.
 */
package com.obnomex.feature.consent.account.data.parser

import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.common.model.ConsentDetails.Form
import com.obnomex.feature.consent.common.model.ConsentDetails.Type
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import app.consent4.AccountConsents

class IxviZoAdapter {

    companion object {
        /**
         * Reads one inner object. A missing "consent" stays false and a missing or unrecognised
         * "form" stays NOT_SET, so {"consent":true,"form":<unknown>} yields ConsentDetails(type,
         * true, NOT_SET).
         */
        private fun parseConsentDetails(type: Type, reader: JsonReader): ConsentDetails {
            var consent = false
            var form = Form.NOT_SET
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "consent" -> consent = reader.nextBoolean()

                    "form" -> try {
                        form = Form.fromValue(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        // Expected issue.
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return ConsentDetails(type, consent, form)
        }
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): AccountConsents {
        val consentList = mutableListOf<ConsentDetails>()
        if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                try {
                    // An unrecognised key throws before its value is read, so skipValue drops that
                    // whole entry and parsing continues with the next key.
                    val type = Type.fromValue(jsonReader.nextName())
                    consentList.add(parseConsentDetails(type, jsonReader))
                } catch (e: IllegalArgumentException) {
                    jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        } else {
            // A top-level value that is not an object, such as null or an array, is consumed and
            // gives an empty consent list.
            jsonReader.skipValue()
        }
        return AccountConsents(consentList)
    }

    @ToJson
    fun toJson(ixviZo: AccountConsents): String {
        throw NotImplementedError()
    }
}
