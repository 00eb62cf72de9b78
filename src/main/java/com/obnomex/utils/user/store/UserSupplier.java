package com.obnomex.utils.user.store;

import androidx.annotation.Nullable;

import com.obnomex.utils.user.model.User;

/**
 * Read access to the current user session.
 */
public interface UserSupplier {
    /** Whether a user is logged in. */
    boolean isAuthenticated();

    /** The logged-in user, or null when nobody is logged in. */
    @Nullable
    User getUser();
}
