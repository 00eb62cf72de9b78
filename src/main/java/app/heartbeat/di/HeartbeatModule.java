/*
 * Toothpick module binding HeartbeatDataBagUseCase to CreateOfflineHeartbeatDataBagUseCaseImpl, so
 * scopes that install it inject that implementation.
 */
package app.heartbeat.di;

import com.obnomex.feature.heartbeat.domain.usecase.CreateOfflineHeartbeatDataBagUseCaseImpl;

import layout2.HeartbeatDataBagUseCase;

import toothpick.config.Module;

public final class HeartbeatModule extends Module {
    public HeartbeatModule() {
        bind(HeartbeatDataBagUseCase.class).to(CreateOfflineHeartbeatDataBagUseCaseImpl.class);
    }
}
