package app.tv.settings;

import analytics.tealium.MapDispatch;

import app.di3.AppModule;

public interface PlaybackListener extends AppModule {
    boolean isReady();

    boolean onEvent(MapDispatch mapDispatch);
}
