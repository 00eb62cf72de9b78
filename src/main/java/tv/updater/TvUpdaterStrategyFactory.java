/*
 * Implements UpdaterStrategyCollection by keeping the
 * TvApplicationModule.UpdaterStrategyCollectionProvider it was built with in a final field, and
 * declares no other members.
 */
package tv.updater;

import com.obnomex.shared.tv.common.inject.TvApplicationModule;

import app.updater.UpdaterStrategyCollection;

public final class TvUpdaterStrategyFactory implements UpdaterStrategyCollection {
    public final TvApplicationModule.UpdaterStrategyCollectionProvider provider;

    public TvUpdaterStrategyFactory(TvApplicationModule.UpdaterStrategyCollectionProvider updaterStrategyCollectionProvider) {
        this.provider = updaterStrategyCollectionProvider;
    }
}
