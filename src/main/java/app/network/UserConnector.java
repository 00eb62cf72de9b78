package app.network;

import us.a_2;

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
    a_2 createRequest(User user);
}
