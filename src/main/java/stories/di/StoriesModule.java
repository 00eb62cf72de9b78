/*
 * Toothpick module whose instance initializer runs at construction and binds three stories
 * interfaces to their no-op implementations as singletons, so a scope that installs it hands out
 * one shared no-op object per interface.
 */
package stories.di;

import com.obnomex.feature.stories.domain.LegacyNoOpStoriesProvider;
import com.obnomex.feature.stories.domain.NoOpStoriesProvider;
import com.obnomex.feature.stories.domain.inject.NoOpStoriesConfig;

import com.obnomex.feature.stories.domain.LegacyStoriesProvider;
import com.obnomex.feature.stories.domain.StoriesProvider;
import com.obnomex.feature.stories.domain.inject.StoriesConfig;

import toothpick.config.Module;

public final class StoriesModule extends Module {
    {
        bind(LegacyStoriesProvider.class).to(LegacyNoOpStoriesProvider.class).singleton();
        bind(StoriesProvider.class).to(NoOpStoriesProvider.class).singleton();
        bind(StoriesConfig.class).to(NoOpStoriesConfig.class).singleton();
    }
}
