/*
 * Toothpick module whose constructor registers one binding, so a scope that installs it supplies
 * DefaultCommunicationsResourceProvider wherever CommunicationsResourceProvider is injected.
 */
package app.communications.di;

import com.obnomex.feature.communication.presentation.CommunicationsResourceProvider;

import com.obnomex.feature.communication.presentation.DefaultCommunicationsResourceProvider;

import toothpick.config.Module;

public final class CommunicationsModule extends Module {
    /**
     * The binding is made when the module is constructed, so it holds for any scope the module is
     * installed into.
     */
    public CommunicationsModule() {
        // Every request for CommunicationsResourceProvider resolves to
        // DefaultCommunicationsResourceProvider.
        this.bind(CommunicationsResourceProvider.class).to(DefaultCommunicationsResourceProvider.class);
    }
}
