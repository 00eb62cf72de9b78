/*
 * Value object that describes a bookmark toggle for one action slot; its equality, hashing and
 * text form are all built from its two fields.
 */
package app.tornado.list;

public final class BookmarkPayload extends ListPayload {
    public final int actionIndex;
    public final boolean state;

    public BookmarkPayload(int actionIndex, boolean state) {
        super(null);
        this.actionIndex = actionIndex;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkPayload)) {
            return false;
        }
        BookmarkPayload bookmarkPayload = (BookmarkPayload) obj;
        if (this.actionIndex != bookmarkPayload.actionIndex) {
            return false;
        }
        return this.state == bookmarkPayload.state;
    }

    @Override
    public final int hashCode() {
        // The boolean part uses the same 1231/1237 constants as Boolean.hashCode. For example,
        // actionIndex 2 with state true gives 2*31+1231 = 1293, so equal objects always hash
        // alike.
        return (this.actionIndex * 31) + (this.state ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BookmarkPayload(actionIndex=" + this.actionIndex + ", state=" + this.state + ")";
    }
}
