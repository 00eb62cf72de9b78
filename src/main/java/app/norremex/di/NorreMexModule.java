package app.norremex.di;

import com.obnomex.feature.norremex.presentation.NorreMexResourceManager;

import com.obnomex.feature.norremex.presentation.DefaultNorreMexResourceManager;

import toothpick.config.Module;

public final class NorreMexModule extends Module {
    public NorreMexModule() {
        // Any scope installing this module injects DefaultNorreMexResourceManager wherever
        // NorreMexResourceManager is requested.
        bind(NorreMexResourceManager.class).to(DefaultNorreMexResourceManager.class);
    }
}
