// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// one phone number of a profile.
package com.gigya.android.sdk.account.models;

import com.google.gson.annotations.SerializedName;

public class Phone {

    private String number;
    private String type;
    @SerializedName("default")
    private String _default;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_default(String _default) {
        this._default = _default;
    }

}
