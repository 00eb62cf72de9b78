/*
 * Value type for an icon with one resource id, where instances are equal when the ids match, the
 * hash is the id's Integer hash, and perform does nothing.
 */
package app.basicbutton;

public final class SingleIcon implements IconItem {
    public final int iconId;

    public SingleIcon(int iconId) {
        this.iconId = iconId;
    }

    @Override // app.basicbutton.IconItem
    public final void perform() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SingleIcon) {
            return this.iconId == ((SingleIcon) obj).iconId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.iconId);
    }

    @Override
    public final String toString() {
        return "Single(iconId=" + this.iconId + ")";
    }
}
