package app.user.state;

import account.User;

import account.UserState;

import flows.Flow2;

public interface UserSessionState {
    boolean isAuthenticated();

    UserState getCurrentState();

    Flow2 getStateFlow();

    User getUser();
}
