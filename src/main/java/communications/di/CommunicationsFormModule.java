/*
 * Toothpick module that binds FormDslContract to CommunicationsFormRepositoryImpl, so injecting
 * the contract yields that implementation.
 */
package communications.di;

import app.form.dsl.FormDslContract;

import com.obnomex.feature.communication.data.CommunicationsFormRepositoryImpl;

import toothpick.config.Module;

public final class CommunicationsFormModule extends Module {
    public CommunicationsFormModule() {
        bind(FormDslContract.class).to(CommunicationsFormRepositoryImpl.class);
    }
}
