/*
 * Collects up to ten keyed points, each an integer position with three values and a wave shape,
 * and builds a CurveFitter over them. Callers add points with addPoint and then call build. build
 * sorts the points by position, drops repeated positions, scales positions by 0.01, and passes
 * positions, values and a duration to CurveFitter.create. waveform maps a position through the
 * shape picked by waveType, and toString lists the stored points.
 */
package motion;


import java.lang.reflect.Array;
import java.text.DecimalFormat;

public abstract class SplineCurve {
    /**
     * Set by build; a build with no points leaves it as it was.
     */
    public CurveFitter fitter;
    public boolean dirty;
    public float[] scratch = new float[3];
    public long duration;
    public String name;
    /**
     * Number of filled entries in times and points, and the index the next addPoint writes.
     */
    public int pointCount;
    /**
     * Fixed capacity of 10 entries, matched by points; build reorders both arrays together.
     */
    public final int[] times = new int[10];
    public final float[][] points = (float[][]) Array.newInstance(float.class, 10, 3);
    /**
     * Largest shape passed to addPoint, selecting the waveform branch; 0 and values above 6 give
     * the sine branch.
     */
    public int waveType = 0;
    public float lastValue = Float.NaN;

    /**
     * Shape 1 returns the sign of position, 2 peaks at 1 at zero and falls linearly, 3 is a rising
     * sawtooth, 4 a falling one, 5 cosine and 6 an inverted squared triangle. For shape 3,
     * position 0.25 gives (0.5 + 1) % 2 − 1 = 0.5.
     */
    public final float waveform(float position) {
        switch (this.waveType) {
            case 1:
                return Math.signum(position * 6.2831855f);
            case 2:
                return 1.0f - Math.abs(position);
            case 3:
                return ((position * 2.0f) + 1.0f) % 2.0f - 1.0f;
            case 4:
                return 1.0f - ((position * 2.0f) + 1.0f) % 2.0f;
            case 5:
                return (float) Math.cos(position * 6.2831855f);
            case 6: {
                // For position 0.25 the triangle term is 1 − |1 − 2| = 0, giving 1; for 0.5 it is
                // 1, giving 0.
                float triangle = 1.0f - Math.abs(((position * 4.0f) % 4.0f) - 2.0f);
                return 1.0f - triangle * triangle;
            }
            default:
                return (float) Math.sin(position * 6.2831855f);
        }
    }

    /**
     * Writes at index pointCount without a bounds check, so an eleventh point throws
     * ArrayIndexOutOfBoundsException; the three values are copied into the row that already
     * exists.
     */
    public void addPoint(float v0, float v1, float v2, int position, int shape) {
        this.times[this.pointCount] = position;
        float[] point = this.points[this.pointCount];
        point[0] = v0;
        point[1] = v1;
        point[2] = v2;
        // The curve keeps the largest shape number seen, so a point with a lower shape never
        // changes it.
        this.waveType = Math.max(this.waveType, shape);
        this.pointCount++;
    }

    /**
     * Must follow at least one addPoint; with none it prints an error and returns without touching
     * fitter.
     */
    public void build(int duration) {
        int count = this.pointCount;
        if (count == 0) {
            System.err.println("Error no points added to " + this.name);
            return;
        }
        int[] times = this.times;
        float[][] points = this.points;
        int[] stack = new int[times.length + 10];
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        // iterative quicksort of the points by position; the stack holds (high, low) pairs
        while (top > 0) {
            int low = stack[top - 1];
            int high = stack[top - 2];
            // Partitions around the last position in the range, moving each point row with its
            // position so the two arrays stay aligned. The left part replaces the current range
            // and the right part is pushed.
            if (low < high) {
                int pivot = times[high];
                int store = low;
                for (int k = low; k < high; k++) {
                    int time = times[k];
                    if (time <= pivot) {
                        int swapTime = times[store];
                        times[store] = time;
                        times[k] = swapTime;
                        float[] swapPoint = points[store];
                        points[store] = points[k];
                        points[k] = swapPoint;
                        store++;
                    }
                }
                int swapTime = times[store];
                times[store] = times[high];
                times[high] = swapTime;
                float[] swapPoint = points[store];
                points[store] = points[high];
                points[high] = swapPoint;
                stack[top - 2] = store - 1;
                stack[top - 1] = low;
                stack[top] = high;
                stack[top + 1] = store + 1;
                top += 2;
            } else {
                top -= 2;
            }
        }
        // Positions equal to their predecessor after sorting are counted once, so positions 0, 50,
        // 50, 100 give 3.
        int distinct = 1;
        for (int k = 1; k < this.pointCount; k++) {
            if (times[k] != times[k - 1]) {
                distinct++;
            }
        }
        if (distinct == 0) {
            distinct = 1;
        }
        double[] positions = new double[distinct];
        double[][] values = (double[][]) Array.newInstance(double.class, distinct, 3);
        int index = 0;
        for (int k = 0; k < this.pointCount; k++) {
            // Only the first entry of each run of equal positions after sorting is kept, and
            // positions are scaled by 0.01, so 50 becomes 0.5.
            if (k <= 0 || times[k] != times[k - 1]) {
                positions[index] = times[k] * 0.01d;
                double[] value = values[index];
                float[] point = points[k];
                value[0] = point[0];
                value[1] = point[1];
                value[2] = point[2];
                index++;
            }
        }
        // The fitter receives the duration argument of build, not the duration field.
        this.fitter = CurveFitter.create(duration, positions, values);
    }

    /**
     * Appends, after the name, one bracketed group per point with its position and each value to
     * at most two decimals.
     */
    @Override
    public final String toString() {
        String str = this.name;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            str = new StringBuilder().append(str).append("[")
                    .append(this.times[i])
                    .append(" , ")
                    .append(decimalFormat.format(this.points[i][0]))
                    .append(", ")
                    .append(decimalFormat.format(this.points[i][1]))
                    .append(", ")
                    .append(decimalFormat.format(this.points[i][2]))
                    .append("] ")
                    .toString();
        }
        return str;
    }
}
