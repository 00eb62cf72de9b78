/*
 * Toothpick module that binds DispatcherProvider to a single shared DefaultDispatcherProvider.
 */
package di;

import com.obnomex.utils.coroutines.DefaultDispatcherProvider;
import com.obnomex.utils.coroutines.DispatcherProvider;

public final class DispatcherModule extends toothpick.config.Module {

	public DispatcherModule() {
		this.bind(DispatcherProvider.class).to(DefaultDispatcherProvider.class).singleton();
	}
}
