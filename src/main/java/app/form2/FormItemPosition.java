/*
 * A value type that locates a form item by step index and item index. Equality, hashing and text
 * are based on both fields, so positions work as map or set keys.
 */
package app.form2;

public final class FormItemPosition {
    public final int itemIndex;
    public final int stepIndex;

    /**
     * Arguments come in the order step, then item, which is the reverse of the field declarations.
     */
    public FormItemPosition(int stepIndex, int itemIndex) {
        this.stepIndex = stepIndex;
        this.itemIndex = itemIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormItemPosition)) {
            return false;
        }
        FormItemPosition formItemPosition = (FormItemPosition) obj;
        if (this.stepIndex != formItemPosition.stepIndex) {
            return false;
        }
        if (this.itemIndex != formItemPosition.itemIndex) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: step 2, item 3 hashes to 2*31+3 = 65; step 1, item 34 also gives 65, so equals
        // decides between them.
        return (this.stepIndex * 31) + this.itemIndex;
    }

    public final String toString() {
        return "FormItemPosition(stepIndex=" + this.stepIndex + ", itemIndex=" + this.itemIndex + ")";
    }
}
