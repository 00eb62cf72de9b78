/*
 * One row of the retrieval dialog: an offer name paired with its retrieval status.
 */
package premium.subscription.retrieve

import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus

class RetrievableOfferModel(
    val name: String,
    val state: RetrieveSubscriptionStatus
) {
    /**
     * Two models are equal when both name and state match, so a status change makes the row
     * compare as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is RetrievableOfferModel) return false;
        if (this.name != other.name) return false;
        if (this.state != other.state) return false;
        return true;
    };

    /**
     * Uses the same two fields as equals, so equal models always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode();
        result = (result * 31 + state.hashCode());
        return result;
    };

    override fun toString(): String {
        return "RetrievableOfferModel(name=" + name + ", state=" + state + ")";
    };
}
