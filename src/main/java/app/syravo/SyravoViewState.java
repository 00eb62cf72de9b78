/*
 * Immutable value of three screen flags, with equality, hashing and text all built from the three,
 * so two states with the same flags compare equal. The one-argument constructor sets only
 * showLoginSection and leaves the other two false.
 */
package app.syravo;

public final class SyravoViewState {

    public final boolean showLoginSection;

    // Read by SyravoActivity: leave the wall for the target, or open the partner store (or the offers).
    public final boolean closeScreen;

    public final boolean launchExternalPartnerStore;

    public SyravoViewState(boolean showLoginSection) {
        this(showLoginSection, false, false);
    }

    public SyravoViewState(boolean showLoginSection, boolean closeScreen, boolean launchExternalPartnerStore) {
        this.showLoginSection = showLoginSection;
        this.closeScreen = closeScreen;
        this.launchExternalPartnerStore = launchExternalPartnerStore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for null.
        if (!(other instanceof SyravoViewState)) return false;
        SyravoViewState that = (SyravoViewState) other;
        return this.showLoginSection == that.showLoginSection && this.closeScreen == that.closeScreen
                && this.launchExternalPartnerStore == that.launchExternalPartnerStore;
    }

    /**
     * With all three flags false the result is (1237*31+1237)*31+1237 = 1228341.
     */
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values of Boolean.hashCode for true and false.
        return ((showLoginSection ? 1231 : 1237) * 31 + (closeScreen ? 1231 : 1237)) * 31 + (launchExternalPartnerStore ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // For the one-argument constructor given true this yields
        // SyravoViewState(showLoginSection=true, closeScreen=false,
        // launchExternalPartnerStore=false).
        return "SyravoViewState(showLoginSection=" + this.showLoginSection + ", closeScreen=" + this.closeScreen
                + ", launchExternalPartnerStore=" + this.launchExternalPartnerStore + ")";
    }
}
