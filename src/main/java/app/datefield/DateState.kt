/*
 * Sealed root of a date check's result: DateValid or DateInvalid.
 */
package app.datefield

sealed class DateState
