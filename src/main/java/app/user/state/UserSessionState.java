/*
 * Read-only view of the session: authentication flag, current UserState, a Flow of states and the
 * user.
 */
package app.user.state;

import com.obnomex.utils.user.model.User;

import account.UserState;

import kotlinx.coroutines.flow.Flow;

public interface UserSessionState {
    boolean isAuthenticated();

    UserState getCurrentState();

    Flow<UserState> getStateFlow();

    User getUser();
}
