/*
 * A singleton subtype with no data, given data-object equality and toString.
 */
package app.navigation3

data object NoAndroidDestination : Destination2()
