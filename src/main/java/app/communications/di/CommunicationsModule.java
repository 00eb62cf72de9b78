package app.communications.di;

import communication.UserAccountUrlProvider;

import com.obnomex.feature.communication.presentation.DefaultCommunicationsResourceProvider;

import toothpick.config.Module;

public final class CommunicationsModule extends Module {
    public CommunicationsModule() {
        // Every request for UserAccountUrlProvider resolves to
        // DefaultCommunicationsResourceProvider.
        this.bind(UserAccountUrlProvider.class).to(DefaultCommunicationsResourceProvider.class);
    }
}
