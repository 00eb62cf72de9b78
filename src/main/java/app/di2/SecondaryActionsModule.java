package app.di2;

import com.obnomex.tornado.compose.template.binding.DefaultSecondaryActionsBindingFactory;

import app.binding2.SecondaryActionsBindingFactory;

import toothpick.config.Module;

/**
 * Toothpick module: any injection of SecondaryActionsBindingFactory receives
 * DefaultSecondaryActionsBindingFactory.
 */
public final class SecondaryActionsModule extends Module {
    public SecondaryActionsModule() {
        bind(SecondaryActionsBindingFactory.class).to(DefaultSecondaryActionsBindingFactory.class);
    }
}
