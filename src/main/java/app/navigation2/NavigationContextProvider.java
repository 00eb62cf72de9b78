/*
 * Supplies the current NavigationContext to callers that need navigation state.
 */
package app.navigation2;

import com.obnomex.component.navigation.presentation.NavigationContext;

public interface NavigationContextProvider {

    NavigationContext getNavigationContext();
}
