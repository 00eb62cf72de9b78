package apprating

/**
 * The app-rating preferences that AndroidAppRatingPreferencesHelper implements (a DataStore kept under the
 * old SharedPreferences file). No caller in the tree reads a member of it yet.
 */
interface AppRatingPreferences
