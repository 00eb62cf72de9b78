package app.source.combined;

import app.mapping.EventReporter;

import app.source.base.BaseSource;

/**
 * Combines EventReporter and BaseSource into one type and adds no members.
 */
public interface CombinedConsentSource extends EventReporter, BaseSource {
}
