/*
 * Declares one operation that carries out a given NavigationRequest.
 */
package app.navigation3;

import com.obnomex.component.navigation.presentation.NavigationRequest;

public interface Navigator {
    void navigate(NavigationRequest navigationRequest);
}
