/*
 * Supplies the application identifier and the API key used to configure a search client.
 */
package app.archive;

import application.ApplicationId;

import com.algolia.search.model.APIKey;

public interface ApiConfigProvider {

    ApplicationId getConfig();
    APIKey getApiKey();
}
