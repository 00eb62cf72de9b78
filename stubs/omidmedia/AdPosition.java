// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): where the ad plays relative to the content, sent with the "loaded" event.
package omidmedia;

public enum AdPosition {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    POSTROLL("postroll"),
    STANDALONE("standalone");

    private final String position;

    AdPosition(String position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return position;
    }
}
