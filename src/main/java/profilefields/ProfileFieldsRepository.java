package profilefields;

import app.mapping.EventReporter;

/**
 * The profile fields' repository: reads profile field values from the account and sends their
 * updates; adds no members to EventReporter.
 */
public interface ProfileFieldsRepository extends EventReporter {
}
