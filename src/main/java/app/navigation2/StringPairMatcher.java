package app.navigation2;

public interface StringPairMatcher {

    /**
     * Sets the navigation context's section and profile (null keeps the current one); force emits it even unchanged.
     */
    boolean updateContext(String section, String profileUid, boolean force);
}
