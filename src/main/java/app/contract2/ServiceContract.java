package app.contract2;

import app.accounturl.UserAccountUrlProvider;

/**
 * Marker interface that adds nothing beyond UserAccountUrlProvider.
 */
public interface ServiceContract extends UserAccountUrlProvider {

}
