/*
 * Exposes the regular expression text of Android's built-in email address pattern.
 */
package app.form.account

import android.util.Patterns

object EmailValidation {
    val pattern: String = Patterns.EMAIL_ADDRESS.pattern()
}
