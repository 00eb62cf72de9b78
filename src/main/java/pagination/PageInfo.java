/*
 * Immutable value describing one page: its number, the page count and an item index range.
 * Equality, hashing and text are all based on those four ints.
 */
package pagination;

public final class PageInfo {
    public final int page;
    public final int pageCount;
    public final int fromItemIndex;
    public final int toItemIndex;

    public PageInfo(int page, int pageCount, int fromItemIndex, int toItemIndex) {
        this.page = page;
        this.pageCount = pageCount;
        this.fromItemIndex = fromItemIndex;
        this.toItemIndex = toItemIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null.
        if (!(o instanceof PageInfo)) return false;
        PageInfo other = (PageInfo) o;
        if (this.page != other.page) return false;
        if (this.pageCount != other.pageCount) return false;
        if (this.fromItemIndex != other.fromItemIndex) return false;
        return this.toItemIndex == other.toItemIndex;
    }

    @Override
    public final int hashCode() {
        // 31-based fold over the four fields. For example, (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
        // = 31810, and large values wrap silently.
        int result = this.page;
        result = result * 31 + this.pageCount;
        result = result * 31 + this.fromItemIndex;
        result = result * 31 + this.toItemIndex;
        return result;
    }

    @Override
    public final String toString() {
        return "PageInfo(page=" + this.page + ", pageCount=" + this.pageCount + ", fromItemIndex=" + this.fromItemIndex + ", toItemIndex=" + this.toItemIndex + ")";
    }
}
