package app.norremex.di;

import app.norrovio.NorreMexResourceManager;

import com.obnomex.feature.norremex.presentation.DefaultNorreMexResourceManager;

import toothpick.config.Module;

public final class NorreMexModule extends Module {
    public NorreMexModule() {
        // Any scope installing this module injects DefaultNorreMexResourceManager wherever
        // NorreMexResourceManager is requested.
        bind(NorreMexResourceManager.class).to(DefaultNorreMexResourceManager.class);
    }
}
