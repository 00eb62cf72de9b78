package com.obnomex.utils.user.store;

import androidx.annotation.Nullable;

import java.util.List;

import com.obnomex.feature.form.domain.model.item.field.user.UserField;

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

    /** Fills the given form fields from the current user's account. */
    void applyAccount(List<? extends UserField<?>> fields);
}
