// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): what a native ad session is built from: the partner, the OM script and the
// verification scripts (each stored under its own key).
package omidsession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class AdSessionContext {
    public final Partner partner;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
    public final HashMap<String, VerificationScriptResource> injectedResourcesMap = new HashMap<>();
    public final String customReferenceData;

    private AdSessionContext(Partner partner, String omidJsScriptContent, List<VerificationScriptResource> resources,
            String customReferenceData) {
        this.partner = partner;
        this.omidJsScriptContent = omidJsScriptContent;
        this.customReferenceData = customReferenceData;
        if (resources != null) {
            verificationScriptResources.addAll(resources);
            for (VerificationScriptResource resource : resources) {
                injectedResourcesMap.put(UUID.randomUUID().toString(), resource);
            }
        }
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String customReferenceData) {
        return new AdSessionContext(partner, omidJsScriptContent, verificationScriptResources, customReferenceData);
    }
}
