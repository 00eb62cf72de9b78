/*
 * Builds the navigation request for the main layout target, passing a null second argument and all
 * three flags false.
 */
package com.obnomex.component.navigation.presentation;

import com.obnomex.component.layout.domain.core.model.Target;

public abstract class NavigationRequests {
	
	public static final NavigationRequest.TargetRequest mainLayoutRequest() {
		return new NavigationRequest.TargetRequest(
				new Target.Layout("main", "alias", "home"),
				null,
				false,
				false,
				false);
	}
}
