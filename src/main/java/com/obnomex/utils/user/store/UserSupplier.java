package com.obnomex.utils.user.store;

import androidx.annotation.Nullable;

import java.util.List;

import com.obnomex.feature.form.domain.model.item.field.user.UserField;

import com.obnomex.utils.user.model.User;

import account.UserState;

import kotlinx.coroutines.flow.Flow;

/**
 * Read access to the current user session.
 */
public interface UserSupplier {
    /** Whether a user is logged in. */
    boolean isAuthenticated();

    /** The logged-in user, or null when nobody is logged in. */
    @Nullable
    User getUser();

    /** The session state: the current state first, then each change. */
    Flow<UserState> getStateFlow();

    /** Fills the given form fields from the current user's account. */
    void applyAccount(List<? extends UserField<?>> fields);
}
