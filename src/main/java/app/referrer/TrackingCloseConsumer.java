/*
 * Singleton RxJava consumer that casts its argument to TrackingClient and closes it; any other
 * type throws ClassCastException.
 */
package app.referrer;

import io.reactivex.rxjava3.functions.Consumer;
import app.referrerclient.TrackingClient;

public final class TrackingCloseConsumer implements Consumer {
    public static final TrackingCloseConsumer INSTANCE = new TrackingCloseConsumer();

    @Override
    public final void accept(Object v) {
        TrackingClient client = (TrackingClient) v;
        client.close();
    }
}
