/*
 * Marker type joining the AppModule, EventDispatcher and EventSink contracts, adding no members of
 * its own.
 */
package analytics.tealium;

import app.tracking.AppModule;

import events.dispatch.EventDispatcher;
import events.dispatch.EventSink;

public interface CombinedStore extends AppModule, EventDispatcher, EventSink {}
