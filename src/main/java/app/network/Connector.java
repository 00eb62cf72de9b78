package app.network;

import kotlin.coroutines.Continuation;

import us.h_2;
import us.s_2;

/**
 * The interface Connector.
 */
public interface Connector {


    /**
     * Gets io scheduler.
     *
     * @return the io scheduler
     */
    s_2 getIoScheduler();


    /**
     * Gets main scheduler.
     *
     * @return the main scheduler
     */
    h_2 getMainScheduler();


    /**
     * Execute.
     *
     * @param call the call
     * @return the result
     */
    Object execute(Continuation call);
}
