package app.network;

import io.reactivex.rxjava3.core.Completable;

import com.obnomex.utils.user.model.User;

/**
 * The interface User connector.
 */
public interface UserConnector extends Connector {


    /**
     * Create request.
     *
     * @param user the user
     * @return the request
     */
    Completable createRequest(User user);
}
