package app.layout2;

/**
 * Marks a reporter factory that AbstractLayoutReporterRegistry checks against the device consents
 * before it asks the factory for a reporter.
 */
public interface BlockLayout {}
