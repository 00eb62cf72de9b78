/*
 * Keeps weighted float samples, trims them so that after each addSample the total weight is at
 * most maxWeight, and reports a weighted median. addSample and median sort the same list with
 * different comparators. sortMode records the current order (-1 at start, 1 after addSample, 0
 * after median), so a re-sort happens only when switching between the two methods. Samples removed
 * by trimming go into a pool of up to five for reuse.
 */
package stats;

import player.codec.SampleComparator;

import java.util.ArrayList;
import java.util.Collections;

public class WeightedMedian {
    public static final SampleComparator ascendingComparator = new SampleComparator(18);
    public static final SampleComparator descendingComparator = new SampleComparator(19);
    public final ArrayList samples;
    public final Sample[] pool;
    public final int maxWeight;
    public int poolSize;
    public int sequence;

    public int totalWeight;
    public int sortMode;

    public WeightedMedian(int maxWeight) {
        this.maxWeight = maxWeight;
        pool = new Sample[5];
        samples = new ArrayList();
        this.sortMode = -1;
    }

    public final void addSample(float value, int weight) {
        if (this.sortMode != 1) {
            Collections.sort(this.samples, ascendingComparator);
            this.sortMode = 1;
        }
        int free = this.poolSize;
        Sample sample;
        Sample[] recycled = this.pool;
        // Reuses the most recently pooled Sample when one exists instead of allocating a new one.
        if (free > 0) {
            this.poolSize = free - 1;
            sample = recycled[free - 1];
        } else {
            sample = new Sample();
        }
        int seq = this.sequence;
        this.sequence = seq + 1;
        sample.sequence = seq;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Trim the oldest samples until the total weight fits the limit again.
        while (true) {
            int total = this.totalWeight;
            int limit = this.maxWeight;
            if (total <= limit) {
                return;
            }
            // For example, with maxWeight 10 and a total of 12, excess is 2. A first sample of
            // weight 3 shrinks to 1 and the total becomes 10; a first sample of weight 2 is
            // removed instead.
            int excess = total - limit;
            Sample oldest = (Sample) this.samples.get(0);
            if (oldest.weight <= excess) {
                this.totalWeight -= oldest.weight;
                this.samples.remove(0);
                // When five samples are already pooled, the removed sample is not kept.
                if (this.poolSize < 5) {
                    int slot = this.poolSize;
                    this.poolSize = slot + 1;
                    recycled[slot] = oldest;
                }
            } else {
                oldest.weight -= excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float median() {
        if (this.sortMode != 0) {
            Collections.sort(this.samples, descendingComparator);
            this.sortMode = 0;
        }
        // For example, a total of 10 gives a half of 5. Weights 3, 4, 3 in descending order reach
        // 7 at the second sample, whose value is returned.
        float halfWeight = this.totalWeight * 0.5f;
        int weight = 0;
        for (int i = 0; i < this.samples.size(); i++) {
            Sample sample = (Sample) this.samples.get(i);
            weight += sample.weight;
            if (((float) weight) >= halfWeight) {
                return sample.value;
            }
        }
        // With no samples the loop is skipped and NaN is returned.
        return this.samples.isEmpty() ? Float.NaN : ((Sample) this.samples.get(this.samples.size() - 1)).value;
    }
}
