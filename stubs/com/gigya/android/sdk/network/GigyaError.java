// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// a failed call, with its error code, message and the whole response as JSON.
package com.gigya.android.sdk.network;

import com.gigya.android.sdk.api.GigyaApiResponse;

public class GigyaError {

    private final int errorCode;
    private final String localizedMessage;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage, String data) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.data = data;
    }

    public static GigyaError fromResponse(GigyaApiResponse response) {
        String message = response.getField("errorMessage", String.class);
        return new GigyaError(response.getErrorCode(), message != null ? message : response.getErrorDetails(),
                response.asJson());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GigyaError(" + errorCode + ", " + localizedMessage + ")";
    }
}
