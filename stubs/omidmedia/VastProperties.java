// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the VAST properties of a media ad, sent with its "loaded" event.
package omidmedia;

public final class VastProperties {
    private final AdPosition position;

    public VastProperties(AdPosition position) {
        this.position = position;
    }

    public AdPosition getPosition() {
        return position;
    }
}
