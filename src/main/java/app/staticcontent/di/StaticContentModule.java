/*
 * Toothpick module that binds the static-content server, config and content use case to their
 * implementations as singletons. It also registers the legal page type use case as a singleton of
 * its own class.
 */
package app.staticcontent.di;

import com.obnomex.feature.staticcontent.domain.config.StaticContentConfigImpl;
import com.obnomex.feature.staticcontent.domain.server.StaticContentServerImpl;
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase;
import com.obnomex.feature.staticcontent.domain.usecase.GetStaticContentUseCaseImpl;

import config.StaticContentConfig;
import staticcontent.StaticContentServer;
import staticcontent.GetStaticContentUseCase;

public final class StaticContentModule extends toothpick.config.Module {
    public StaticContentModule() {
        bind(StaticContentServer.class).to(StaticContentServerImpl.class).singleton();
        bind(StaticContentConfig.class).to(StaticContentConfigImpl.class).singleton();
        bind(GetStaticContentUseCase.class).to(GetStaticContentUseCaseImpl.class).singleton();
        bind(GetLegalPageTypeUseCase.class).singleton();
    }
}
