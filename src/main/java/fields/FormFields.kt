/*
 * Filters an untyped list down to the items of one form field class each, keeping list order;
 * filterIsInstance drops nulls and every other type, so an empty list results when nothing
 * matches.
 */
package fields

import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField

/**
 * The items of a form of one field type, in form order.
 */
internal fun List<*>.emailInputFields(): List<EmailInputField> = filterIsInstance<EmailInputField>()

fun List<*>.passwordInputFields(): List<PasswordInputField> = filterIsInstance<PasswordInputField>()

fun List<*>.textInputProfileFields(): List<TextInputProfileField> = filterIsInstance<TextInputProfileField>()

fun List<*>.restrictedInputFields(): List<RestrictedInputField> = filterIsInstance<RestrictedInputField>()

/**
 * The check is on the class alone, whatever the field's type argument.
 */
fun List<*>.profileFields(): List<ProfileField<*>> = filterIsInstance<ProfileField<*>>()
