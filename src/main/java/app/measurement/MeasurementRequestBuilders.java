/*
 * Static helpers that each create a new builder for an Android ad services measurement or topics
 * request and return it without setting anything on it. The four methods with empty bodies have no
 * effect.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;

import java.util.ArrayList;

public abstract class MeasurementRequestBuilders {
    // Intentionally empty.
    public static void doNothing() {}
    public static void noOp() {}
    public static void skip() {}

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * In the ad services API, list holds the web source params and uri is the top origin; because
     * the ArrayList is raw, its element types are not checked at compile time.
     */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationBuilder(
            ArrayList list,
            Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    /**
     * Here list holds the web trigger params and uri is the destination; as above, the raw list's
     * elements are not checked at compile time.
     */
    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationBuilder(
            ArrayList list,
            Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    // Intentionally empty.
    public static void ignore() {}
}
