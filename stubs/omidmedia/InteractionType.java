// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): how the user interacted with a media ad.
package omidmedia;

public enum InteractionType {
    CLICK,
    INVITATION_ACCEPTED
}
