package app.network;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The interface Connector.
 */
public interface Connector {


    /**
     * Whether a user is signed in.
     *
     * @return true when a user is signed in
     */
    Single isUserSignedIn();


    /**
     * The signed-in user, if any.
     *
     * @return the user, or nothing
     */
    Maybe findUser();


    /**
     * Signs the user out.
     *
     * @param continuation the continuation
     * @return the result
     */
    Object signOut(Continuation continuation);
}
