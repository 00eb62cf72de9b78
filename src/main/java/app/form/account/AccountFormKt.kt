package app.form.account

import app.dispatch.MultiBranchLambda
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import form.domain.validator.EmailValidator
import com.obnomex.feature.form.data.AccountResourceProvider
import form.resources.FormResourceProvider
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
 * Adds one item built from both providers and block. block is passed on without being called here.
 */
fun FormStepBuilder.addFormStep(
    accountResourceProvider: AccountResourceProvider,
    formResourceProvider: FormResourceProvider,
    block: Function1<*, *>,
) {
    addItem(MultiBranchLambda(accountResourceProvider, formResourceProvider, block, 12))
}
