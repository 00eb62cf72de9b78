package app.registration.flow

import Es.B_2
import zs.b

import app.account2.AccountCreationResult
import form.domain.usecase.FormSubmitState

import java.util.Objects

import us.h_2

import xs.f_2

internal class ItemSelectionMapper : f_2<FormSubmitState, Any> {
    override fun apply(u: FormSubmitState): Any {
        // A state equal to a new Success() passes through; any other is replaced by the item's
        // form result.
        val loading =
            if (u == FormSubmitState.Success()) h_2.b(u) else h_2.b(
                (item as AccountCreationResult.AccountAlreadyExistsError).formResult
            )
        // This cast runs even for Success, so the item must always be AccountAlreadyExistsError.
        val formResult = (item as AccountCreationResult.AccountAlreadyExistsError).formResult
        // A null form result throws with the message "item is null".
        Objects.requireNonNull(formResult, "item is null")
        return B_2(loading, b(formResult))
    }

    private val item: AccountCreationResult

    constructor(item: AccountCreationResult) {
        this.item = item
    }
}
