/*
 * Declares string getters for consent labels, messages and links; three of them take a
 * ConsentDetails and return text for it.
 */
package consent2;

import com.obnomex.feature.consent.common.model.ConsentDetails;

public interface ConsentTextProvider {
    String getAcceptLabel();

    String getDescription(ConsentDetails consentDetails);

    String getRejectLabel();

    String getSaveLabel();

    String getNotLoggedMessage();

    String getPolicyLink();

    String getTypeTitle(ConsentDetails consentDetails);

    String getPrivacyUrl();

    String getTypeDescription(ConsentDetails consentDetails);
}
