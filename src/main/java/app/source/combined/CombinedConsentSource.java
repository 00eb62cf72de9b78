package app.source.combined;

import app.mapping.EventReporter;


/**
 * The profile fields' value repository, under its own key; adds no members to EventReporter.
 */
public interface CombinedConsentSource extends EventReporter {
}
