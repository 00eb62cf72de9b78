/*
 * Declares one check of whether a NavigationRequest can be handled.
 */
package app.navigation3;

import com.obnomex.component.navigation.presentation.NavigationRequest;

public interface NavigationGuard {
    boolean canHandle(NavigationRequest navigationRequest);
}
