// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): a verification vendor's script, with its vendor key and parameters when it has them.
package omidsession;

import java.net.URL;

import omidchecks.OmidPreconditions;

public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        OmidPreconditions.checkNotNull(resourceUrl, "ResourceURL is null");
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(
            String vendorKey, URL resourceUrl, String verificationParameters) {
        OmidPreconditions.checkNotNullOrEmpty(vendorKey, "VendorKey is null or empty");
        OmidPreconditions.checkNotNull(resourceUrl, "ResourceURL is null");
        OmidPreconditions.checkNotNullOrEmpty(verificationParameters, "VerificationParameters is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }
}
