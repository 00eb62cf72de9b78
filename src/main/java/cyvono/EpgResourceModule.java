/*
 * Toothpick module binding the EPG resource manager and pager factory interfaces to their concrete
 * classes.
 */
package cyvono;

import resources.EpgResourceManager;

import com.obnomex.feature.epg.presentation.resourcemanager.AndroidEpgResourceManager;
import com.obnomex.feature.epg.presentation.paging.DefaultEpgPagerFactory;
import com.obnomex.feature.epg.presentation.paging.EpgPagerFactory;

import toothpick.config.Module;

public final class EpgResourceModule extends Module {
    public EpgResourceModule() {
        // Singleton, so every injection in the scope shares one AndroidEpgResourceManager; the
        // pager factory below has no such scope.
        bind(EpgResourceManager.class).to(AndroidEpgResourceManager.class).singleton();
        // The guide's channel pager (EpgViewModel).
        bind(EpgPagerFactory.class).to(DefaultEpgPagerFactory.class);
    }
}
