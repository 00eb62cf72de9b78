/*
 * Callback reporting either a failure message or success with product and event IDs.
 */
package app.listener2;

public interface ResultListener {
    void onFailure(String message);

    void onSuccess(String productID, String platformEventId);
}
