package app.text3;

import androidx.core.util.Pair;

/**
 * Mutable pair of strings with value equality and a hash built from both parts.
 */
public class StringPair {
    public String first;
    public String second;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof StringPair)) {
            return false;
        }
        StringPair p = (StringPair)o;
        // Identical references, including both null, pass at once. Otherwise the other side's
        // value must be non-null and equal.
        if (p.first != this.first) {
            Object a = p.first;
            if (a == null || !a.equals(this.first)) {
                return false;
            }
        }
        if (p.second != this.second) {
            Object b = p.second;
            if (b == null || !b.equals(this.second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.first == null ? 0 : this.first.hashCode();
        // XOR makes ("a","b") and ("b","a") hash alike, and any pair of two equal strings hashes
        // to 0.
        return i ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
