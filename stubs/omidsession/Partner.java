// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the integration partner named to the OM script.
package omidsession;

import omidchecks.OmidPreconditions;

public final class Partner {
    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        OmidPreconditions.checkNotNullOrEmpty(name, "Name is null or empty");
        OmidPreconditions.checkNotNullOrEmpty(version, "Version is null or empty");
        return new Partner(name, version);
    }
}
