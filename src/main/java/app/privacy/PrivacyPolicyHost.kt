package app.privacy

/**
 * The host of the privacy policy screen (a parent fragment or the activity): the screen's continue
 * button goes on to the device consent through it and then closes it.
 */
interface PrivacyPolicyHost
