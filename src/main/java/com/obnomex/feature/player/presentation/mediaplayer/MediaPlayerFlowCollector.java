package com.obnomex.feature.player.presentation.mediaplayer;

import Ss.M_2;

import Su.k_2;

import Ws.d_2;

public final class MediaPlayerFlowCollector implements k_2 {
    public final MediaPlayerService this$0;

    public MediaPlayerFlowCollector(MediaPlayerService mediaPlayerService) {
        this.this$0 = mediaPlayerService;
    }

    @Override
    public final Object emit(Object obj, d_2 continuation2) {
        // The emitted value must be a String or the cast throws. Any such value stops the media
        // player service if it is running.
        String str = (String) obj;
        MediaPlayerService mediaPlayerService = this.this$0;
        MediaPlayerService.Companion.getClass();
        MediaPlayerService.Companion.stopServiceIfRunning(mediaPlayerService);
        return M_2.a;
    }
}
