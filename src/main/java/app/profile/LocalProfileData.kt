/*
 * Holds a section string and a profile UID as one record compared by value.
 */
package app.profile

data class LocalProfileData(val section: String, val profileUid: String)
