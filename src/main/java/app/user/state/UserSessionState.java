package app.user.state;

import com.obnomex.utils.user.model.User;

import account.UserState;

import flows.Flow2;

public interface UserSessionState {
    boolean isAuthenticated();

    UserState getCurrentState();

    Flow2 getStateFlow();

    User getUser();
}
