/*
 * Lets Moshi carry a Profile as a JSON string value. fromJson parses that string with the
 * ProfileImpl adapter, and toJson serialises the profile back into a string.
 */
package com.obnomex.plugin.gigya.profile

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import profile.Profile
import java.io.IOException

class ProfileAdapter {
    val jsonAdapter: JsonAdapter<ProfileImpl>

    init {
        val moshi = Moshi.Builder().build()
        jsonAdapter = moshi.adapter(ProfileImpl::class.java)
    }

    @FromJson
    @Throws(IOException::class)
    fun fromJson(profile: String): Profile? {
        return jsonAdapter.fromJson(profile)
    }

    @ToJson
    fun toJson(profile: Profile): String {
        // Only the ProfileImpl shape is written.
        return jsonAdapter.toJson((profile as? ProfileImpl))
    }
}
