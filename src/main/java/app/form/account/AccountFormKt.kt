package app.form.account

import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import form.domain.validator.EmailValidator
import com.obnomex.feature.form.data.AccountResourceProvider
import formdata.FormStorageInfo
import com.obnomex.plugin.gigya.common.FormGigyaStorageInfo
import form3.TextInputProfileBuilder
import form3.EmailInputBuilder
import form3.FormStepBuilder

// Adds a required email field checked by [emailValidator], then lets [block] configure it.
fun FormStepBuilder.addEmailField(
    accountResourceProvider: AccountResourceProvider,
    emailValidator: EmailValidator,
    block: EmailInputBuilder.() -> Unit,
) {
    // Defaults are set before block runs, so block can override label, validator or required.
    EmailInputBuilder()
        .apply {
            label = (accountResourceProvider as DefaultAccountResourceProvider).context.getString(2132017865)
            validator = emailValidator
            required = true
            block()
        }
        .also { items.add(it.build()) }
}

/**
 * Adds the optional zip code field, stored under the zip key of [formResourceProvider]; block runs
 * last, so it can override these defaults.
 */
fun FormStepBuilder.addFormStep(
    accountResourceProvider: AccountResourceProvider,
    formResourceProvider: FormStorageInfo,
    block: (TextInputProfileBuilder) -> Unit,
) {
    addTextField { builder: TextInputProfileBuilder ->
        val context = (accountResourceProvider as DefaultAccountResourceProvider).context
        builder.label = context.getString(2132017888)
        builder.required = false
        builder.hint = context.getString(2132017889)
        builder.maxLength = 2
        builder.errorMessage = context.getString(2132017887)
        builder.storageInfo = (formResourceProvider as FormGigyaStorageInfo).zipInfo
        block(builder)
    }
}
