package com.obnomex.plugin.sfr.feature.authentication

import account.AccountProvider
import java.util.Optional
import javax.inject.Inject
import kotlin.properties.Delegates
import io.reactivex.rxjava3.subjects.Subject

class SfrAccountProvider @Inject constructor() : AccountProvider {

    val accountSubject = Subject<Optional<SfrAccount>>()

    /**
     * Every assignment emits, even of the same value; Optional lets a cleared (null) account be
     * published. The initial null is not emitted.
     */
    override var account: SfrAccount? by Delegates.observable(
        initialValue = null,
        onChange = { _, _, account -> accountSubject.onNext(Optional.ofNullable(account)) }
    )
}
