// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// a key the SDK encrypts its session with.
package com.gigya.android.sdk.encryption;

public interface ISecureKey {
}
