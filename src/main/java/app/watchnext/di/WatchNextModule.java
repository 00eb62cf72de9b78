/*
 * Toothpick module that binds WatchNextRepository to WatchNextRepositoryImpl, so injecting the
 * interface yields that implementation.
 */
package app.watchnext.di;

import watchnext.WatchNextRepository;
import com.obnomex.component.watchnext.data.WatchNextRepositoryImpl;
import toothpick.config.Module;

public final class WatchNextModule extends Module {
    public WatchNextModule() {
        bind(WatchNextRepository.class).to(WatchNextRepositoryImpl.class);
    }
}
