/*
 * Module contract that reports readiness and accepts MapDispatch events, answering each with a
 * boolean.
 */
package app.tv.settings;

import analytics.tealium.MapDispatch;

import app.tracking.AppModule;

public interface PlaybackListener extends AppModule {
    boolean isReady();

    boolean onEvent(MapDispatch mapDispatch);
}
