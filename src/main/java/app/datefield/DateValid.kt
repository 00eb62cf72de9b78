/*
 * One shared instance stands for every date that passed the check.
 */
package app.datefield

object DateValid: DateState()
