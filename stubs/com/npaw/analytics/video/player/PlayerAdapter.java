// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the adapter of the content player of a video view.
package com.npaw.analytics.video.player;

import com.npaw.analytics.video.base.BaseAdapter;

public abstract class PlayerAdapter<T> extends BaseAdapter {

    protected PlayerAdapter(T player, Object options) {
        super(player);
    }
}
