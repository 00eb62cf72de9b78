/*
 * Value type that identifies a topic by taxonomy version, model version and topic code. Equality
 * and hashing use all three fields.
 */
package topics;


public final class TopicId {
    public final long modelVersion;
    public final long taxonomyVersion;
    public final int topicCode;

    /**
     * The parameter order is taxonomyVersion, modelVersion, topicCode, which differs from the
     * field declaration order.
     */
    public TopicId(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicId)) {
            return false;
        }
        TopicId topicId = (TopicId) obj;
        if (this.taxonomyVersion == topicId.taxonomyVersion && this.modelVersion == topicId.modelVersion && this.topicCode == topicId.topicCode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long taxonomy = this.taxonomyVersion;
        // Each long is folded to an int by XORing its high and low halves, then the values are
        // combined with a factor of 31, so equal TopicIds always hash equally.
        int taxonomyHash = (int) ((taxonomy >>> 32) ^ taxonomy);
        long model = this.modelVersion;
        return (((taxonomyHash * 31) + ((int) ((model >>> 32) ^ model))) * 31) + this.topicCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        // For example, the values 1, 2, 3 give "Topic { TaxonomyVersion=1, ModelVersion=2,
        // TopicCode=3 }".
        return "Topic { " + sb.append(this.topicCode).append(" }").toString();
    }
}
