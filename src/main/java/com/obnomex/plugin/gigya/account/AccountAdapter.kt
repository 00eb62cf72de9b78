/*
 * Moshi adapter that stores an Account as a single JSON string. It parses the string into an
 * AccountImpl and serializes it back, using an internal Moshi instance that has ProfileAdapter
 * registered.
 */
package com.obnomex.plugin.gigya.account

import com.obnomex.plugin.gigya.profile.ProfileAdapter
import account.Account
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

internal class AccountAdapter {
    private val accountJsonAdapter = Moshi.Builder()
        .add(ProfileAdapter())
        .build()
        .adapter(AccountImpl::class.java)

    @FromJson
    fun fromJson(account: String): Account? {
        return accountJsonAdapter.fromJson(account)
    }

    @ToJson
    fun toJson(account: Account): String {
        return accountJsonAdapter.toJson(account as? AccountImpl)
    }
}
