/*
 * Pairs a fixed request with a mutable response, which stays null until assigned.
 */
package data.holder;

import remote.Request;
import remote.Response;

public final class ResponseHolder {

    public final Request request;

    public Response response;

    public ResponseHolder(Request request) {
        this.request = request;
    }
}
