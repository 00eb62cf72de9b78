/*
 * On each emitted value, which must be a UserState, updates the stored navigation context and then
 * launches the main layout request with that context, for use as an RxJava Consumer.
 */
package userstate

import com.obnomex.component.navigation.presentation.NavigationRequests
import com.obnomex.shared.common.component.navigation.LogoutAwareNavigationContextStore
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher
import io.reactivex.rxjava3.functions.Consumer
import account.UserState

class LogoutNavigator(val navigationContextStore: LogoutAwareNavigationContextStore) : Consumer<Any> {
    override fun accept(o: Any) {
        // The cast only checks the type: a value that is not a UserState throws
        // ClassCastException, and the state is otherwise ignored.
        o as UserState
        val navigationContextStore: LogoutAwareNavigationContextStore = this.navigationContextStore
        // Clears the profile uid of the stored context, keeping its section.
        navigationContextStore.updateContext(null, "", false)
        (navigationContextStore.navigationRequestLauncher as TvNavigationRequestLauncher).launch(
            navigationContextStore.context,
            NavigationRequests.mainLayoutRequest(),
            true
        )
    }
}
