/*
 * Deferred task that refreshes the given ContentAdvisoryViewHandler and then records its display
 * case as shown in the handler's displayedCases map.
 */
package com.obnomex.feature.player.presentation.control;

import java.util.Map;

public final class ContentAdvisoryDisplayRunnable implements Runnable {
    public final ContentAdvisoryViewHandler this$0;
    public final ContentAdvisoryViewHandler.ContentAdvisoryDisplayCase displayCase;

    public ContentAdvisoryDisplayRunnable(ContentAdvisoryViewHandler contentAdvisoryViewHandler, ContentAdvisoryViewHandler.ContentAdvisoryDisplayCase contentAdvisoryDisplayCase) {
        this.this$0 = contentAdvisoryViewHandler;
        this.displayCase = contentAdvisoryDisplayCase;
    }

    @Override
    public final void run() {
        ContentAdvisoryViewHandler contentAdvisoryViewHandler = this.this$0;
        contentAdvisoryViewHandler.refresh();
        // The case is marked only after refresh returns, so a throwing refresh leaves it unmarked;
        // a repeated run just overwrites TRUE.
        Map displayedCases = contentAdvisoryViewHandler.displayedCases;
        displayedCases.put(this.displayCase, Boolean.TRUE);
    }
}
