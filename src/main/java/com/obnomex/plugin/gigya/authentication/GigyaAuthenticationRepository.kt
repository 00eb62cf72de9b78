/*
 * Exposes the login state read from GigyaManager as RxJava streams and forwards logout to it.
 * isAuthenticated runs the suspend check inside rxSingle, subscribes on the IO scheduler and
 * delivers the result on the Android main thread.
 */
package com.obnomex.plugin.gigya.authentication

import auth.AuthenticationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxObservable
import kotlinx.coroutines.rx3.rxSingle
import com.obnomex.plugin.gigya.manager.GigyaManager

/**
 * Implementation of Authentication service for Gigya SDK
 */
class GigyaAuthenticationRepository @Inject constructor(val gigyaManager: GigyaManager) :
    AuthenticationRepository {

    override fun isAuthenticated(): Single<Boolean> {
        return rxSingle(EmptyCoroutineContext) { gigyaManager.isUserLoggedIn() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun authenticationChanges(): Observable<Boolean> {
        // Sends the state once, when subscribed, and then completes, so later logins or logouts
        // are not pushed; any error becomes false.
        return rxObservable(EmptyCoroutineContext) { send(gigyaManager.isUserLoggedIn()) }
            .onErrorReturn { false }
    }

    override suspend fun logout() {
        gigyaManager.logout()
    }
}
