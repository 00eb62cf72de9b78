/*
 * Combines a navigation context store with logout handling. Four interfaces are delegated to the
 * injected NavigationContextStore, and init subscribes to the user's state flow. Updates pass a
 * skip-while and then a filter on the same LOGGED_OUT predicate before reaching a LogoutNavigator
 * that is given this store.
 */
package com.obnomex.shared.common.component.navigation

import io.reactivex.rxjava3.internal.operators.observable.ObservableSkipWhile
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import kotlinx.coroutines.rx3.asObservable
import android.content.Context
import com.obnomex.component.navigation.data.NavigationContextStore
import javax.inject.Inject
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import app.navigation2.NavigationContextProvider
import app.navigation2.StringPairMatcher
import app.source.SourcedItem
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.user.store.UserSupplier
import userstate.LogoutNavigator
import userstate.UserStatePredicate
import io.reactivex.rxjava3.internal.functions.Functions

class LogoutAwareNavigationContextStore @Inject constructor(
    navigationContextStore: NavigationContextStore,
    userSupplier: UserSupplier,
    val context: Context,
    val navigationRequestLauncher: NavigationRequestLauncher
) : NavigationContextProvider by navigationContextStore,
    StringPairMatcher by navigationContextStore,
    SourcedItem by navigationContextStore,
    ProfileStoreSupplier by navigationContextStore {

    init {
        // Observes the user and hands the filtered updates to LogoutNavigator
        val userObservable = userSupplier.stateFlow.asObservable()
        // Drops the leading values that match LOGGED_OUT, so a matching state present at startup
        // never reaches the navigator.
        val mappedUsers = ObservableSkipWhile(userObservable, UserStatePredicate.LOGGED_OUT)
        // After the first non-matching value, only values matching LOGGED_OUT get through. Errors
        // go to RxJava's global handler via ON_ERROR_MISSING.
        ObservableFilter(mappedUsers, UserStatePredicate.LOGGED_OUT)
            .subscribe(LogoutNavigator(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

}
