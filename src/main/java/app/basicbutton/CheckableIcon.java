/*
 * Value type for an icon with an unchecked and a checked resource id, where equality and hashing
 * use both ids and perform does nothing.
 */
package app.basicbutton;

public final class CheckableIcon implements IconItem {
    public final int checkedIconId;
    public final int uncheckedIconId;

    public CheckableIcon(int uncheckedIconId, int checkedIconId) {
        this.uncheckedIconId = uncheckedIconId;
        this.checkedIconId = checkedIconId;
    }

    @Override // app.basicbutton.IconItem
    public final void perform() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckableIcon)) {
            return false;
        }
        CheckableIcon checkableIcon = (CheckableIcon) obj;
        if (this.uncheckedIconId != checkableIcon.uncheckedIconId) {
            return false;
        }
        return this.checkedIconId == checkableIcon.checkedIconId;
    }

    @Override
    public final int hashCode() {
        // For example, ids 2 and 5 give 2*31+5 = 67, and swapping them gives 5*31+2 = 157.
        return (this.uncheckedIconId * 31) + this.checkedIconId;
    }

    @Override
    public final String toString() {
        return "Checkable(uncheckedIconId=" + this.uncheckedIconId + ", checkedIconId=" + this.checkedIconId + ")";
    }
}
