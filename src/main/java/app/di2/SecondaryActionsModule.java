/*
 * Registers two Toothpick bindings for any scope this module is installed in:
 * SecondaryActionsBindingFactory resolves to DefaultSecondaryActionsBindingFactory, and
 * TemplateDownloadActionFactory resolves to StubTemplateDownloadActionFactory.
 */
package app.di2;

import com.obnomex.tornado.compose.template.binding.DefaultSecondaryActionsBindingFactory;

import app.binding2.SecondaryActionsBindingFactory;
import app.tornado2.TemplateDownloadActionFactory;
import com.obnomex.feature.offline.presentation.tv.binder.StubTemplateDownloadActionFactory;

import toothpick.config.Module;

public final class SecondaryActionsModule extends Module {
    public SecondaryActionsModule() {
        bind(SecondaryActionsBindingFactory.class).to(DefaultSecondaryActionsBindingFactory.class);
        bind(TemplateDownloadActionFactory.class).to(StubTemplateDownloadActionFactory.class);
    }
}
