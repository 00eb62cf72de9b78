package app.syravo;

public final class SyravoViewState {

    public final boolean showLoginSection;

    public SyravoViewState(boolean showLoginSection) {
        this.showLoginSection = showLoginSection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null.
        if (!(other instanceof SyravoViewState)) return false;
        SyravoViewState that = (SyravoViewState) other;
        return this.showLoginSection == that.showLoginSection;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values of Boolean.hashCode for true and false, consistent with
        // equals comparing only this field.
        return showLoginSection ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SyravoViewState(showLoginSection=" + this.showLoginSection + ")";
    }
}
