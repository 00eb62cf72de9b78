/*
 * Holds the current account and pushes every assignment to accountSubject as an Optional, which is
 * empty when the account is set to null. As a PublishSubject, it gives subscribers only the values
 * set after they subscribe.
 */
package com.obnomex.plugin.sfr.feature.authentication

import iptv.IptvAccountProvider as AccountProvider
import sfraccount.SfrAccount
import java.util.Optional
import javax.inject.Inject
import kotlin.properties.Delegates
import io.reactivex.rxjava3.subjects.PublishSubject

class SfrAccountProvider @Inject constructor() : AccountProvider {

    val accountSubject = PublishSubject.create<Optional<SfrAccount>>()

    override var account: SfrAccount? by Delegates.observable(
        initialValue = null,
        onChange = { _, _, account -> accountSubject.onNext(Optional.ofNullable(account)) }
    )
}
