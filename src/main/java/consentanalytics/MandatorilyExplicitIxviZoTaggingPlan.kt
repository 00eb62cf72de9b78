package consentanalytics

/**
 * Tags the account consents that must be given explicitly (those whose default is false).
 */
interface MandatorilyExplicitIxviZoTaggingPlan
