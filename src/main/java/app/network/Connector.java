package app.network;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The interface Connector.
 */
public interface Connector {


    /**
     * Gets io scheduler.
     *
     * @return the io scheduler
     */
    Single getIoScheduler();


    /**
     * Gets main scheduler.
     *
     * @return the main scheduler
     */
    Maybe getMainScheduler();


    /**
     * Execute.
     *
     * @param call the call
     * @return the result
     */
    Object execute(Continuation call);
}
