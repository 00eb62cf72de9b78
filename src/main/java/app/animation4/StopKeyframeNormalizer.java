/*
 * Holds gradient keyframes for a GradientAnimation. Before storing them, it rewrites any keyframe
 * whose start and end colors have different stop counts so that both share one stop layout. The
 * rewrite runs once, inside the constructor's super call, and edits the passed list in place. The
 * list must therefore be mutable, and the caller sees the changes.
 */
package app.animation4;

import java.util.Arrays;
import java.util.List;

import animatable.BaseAnimatableValue;
import animation.GradientAnimation;
import animation.KeyframeAnimation;
import model.GradientColor;
import value.Keyframe;

public class StopKeyframeNormalizer extends BaseAnimatableValue {
    public StopKeyframeNormalizer(List<Keyframe> list) {
        super(normalizeStops(list), 1);
    }

    // Gives the start and end color of each keyframe the same merged, sorted set of stop positions.
    private static List<Keyframe> normalizeStops(List<Keyframe> list) {
        for (int i = 0; i < list.size(); i++) {
            Keyframe keyframe = list.get(i);
            GradientColor startColor = (GradientColor) keyframe.startValue;
            GradientColor endColor = (GradientColor) keyframe.endValue;
            if (startColor != null && endColor != null) {
                float[] startPositions = startColor.positions;
                // Only differing stop counts trigger a rewrite. Equal counts are left alone even
                // when their positions differ.
                if (startPositions.length != endColor.positions.length) {
                    int length = startPositions.length;
                    float[] endPositions = endColor.positions;
                    float[] merged = new float[length + endPositions.length];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    Arrays.sort(merged);
                    // NaN never equals any float, so the first sorted position is always kept.
                    float last = Float.NaN;
                    int count = 0;
                    // Example: start positions [0, 0.5, 1] and end positions [0, 1] merge and sort
                    // to [0, 0, 0.5, 1, 1]. This pass compacts them in place to [0, 0.5, 1] with
                    // count 3.
                    for (int j = 0; j < merged.length; j++) {
                        float position = merged[j];
                        if (position != last) {
                            merged[count] = position;
                            count++;
                            last = merged[j];
                        }
                    }
                    float[] uniquePositions = Arrays.copyOfRange(merged, 0, count);
                    keyframe = new Keyframe(startColor.withPositions(uniquePositions), endColor.withPositions(uniquePositions));
                }
            }
            // Unchanged keyframes are written back too, so an immutable list throws
            // UnsupportedOperationException even when nothing needed rewriting.
            list.set(i, keyframe);
        }
        return list;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new GradientAnimation((List) this.keyframes);
    }
}
