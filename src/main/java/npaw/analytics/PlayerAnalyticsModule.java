/*
 * Toothpick module whose constructor first registers NpawData with ComposeScope under a string
 * key. It then binds CreatePlayerAnalyticsAdapterUseCase to
 * CreatePlayerAnalyticsAdapterUseCaseImpl, so injecting the interface yields that implementation.
 */
package npaw.analytics;

import app.util3.ComposeScope;
import com.obnomex.plugin.npaw.core.CreatePlayerAnalyticsAdapterUseCaseImpl;
import com.obnomex.plugin.npaw.core.model.NpawData;
import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase;

import toothpick.config.Module;

public final class PlayerAnalyticsModule extends Module {

    public PlayerAnalyticsModule() {
        ComposeScope.registerClass(NpawData.class, "youbora");
        bind(CreatePlayerAnalyticsAdapterUseCase.class).to(
            CreatePlayerAnalyticsAdapterUseCaseImpl.class);
    }
}
