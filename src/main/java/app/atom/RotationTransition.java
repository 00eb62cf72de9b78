/*
 * Value holder for one rotation step, made of an integer rotation and three float angles, with
 * value-based equality, hashing and a readable text form.
 */
package app.atom;

public final class RotationTransition {
    public final int currentRotation;
    public final float baseRotation;
    public final float endAngle;
    public final float startAngle;

    public RotationTransition(int currentRotation, float baseRotation, float endAngle, float startAngle) {
        this.currentRotation = currentRotation;
        this.baseRotation = baseRotation;
        this.endAngle = endAngle;
        this.startAngle = startAngle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RotationTransition)) {
            return false;
        }
        RotationTransition animationTransition = (RotationTransition) obj;
        if (this.currentRotation != animationTransition.currentRotation) {
            return false;
        }
        // Float.compare treats two NaN values as equal and tells 0.0f apart from -0.0f, so such
        // pairs compare as the hash code expects.
        if (Float.compare(this.baseRotation, animationTransition.baseRotation) != 0) {
            return false;
        }
        if (Float.compare(this.endAngle, animationTransition.endAngle) != 0) {
            return false;
        }
        return Float.compare(this.startAngle, animationTransition.startAngle) == 0;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over all four fields: with currentRotation 1 and all angles
        // 0.0f (bit pattern 0), the result is ((1*31+0)*31+0)*31+0 = 29791.
        int i = ((this.currentRotation * 31 + Float.floatToIntBits(this.baseRotation)) * 31 + Float.floatToIntBits(this.endAngle)) * 31;
        return Float.floatToIntBits(this.startAngle) + i;
    }

    @Override
    public final String toString() {
        return "RotationTransition(currentRotation=" + this.currentRotation + ", baseRotation=" + this.baseRotation + ", endAngle=" + this.endAngle + ", startAngle=" + this.startAngle + ")";
    }
}
