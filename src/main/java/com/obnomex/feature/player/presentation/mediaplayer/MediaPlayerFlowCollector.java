/*
 * Collects String values from a flow. For each value it asks the MediaPlayerService companion to
 * stop the given service if it is running. The value itself is never used.
 */
package com.obnomex.feature.player.presentation.mediaplayer;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class MediaPlayerFlowCollector implements FlowCollector {
    public final MediaPlayerService this$0;

    public MediaPlayerFlowCollector(MediaPlayerService mediaPlayerService) {
        this.this$0 = mediaPlayerService;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        String str = (String) value;
        MediaPlayerService mediaPlayerService = this.this$0;
        MediaPlayerService.Companion.getClass();
        MediaPlayerService.Companion.stopServiceIfRunning(mediaPlayerService);
        // Returning Unit directly means collecting never suspends here.
        return Unit.INSTANCE;
    }
}
