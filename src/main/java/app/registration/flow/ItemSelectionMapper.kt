package app.registration.flow

import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext
import io.reactivex.rxjava3.internal.functions.Functions

import app.account2.AccountCreationResult
import form.domain.usecase.FormSubmitState

import java.util.Objects

import io.reactivex.rxjava3.core.Maybe

import io.reactivex.rxjava3.functions.Function

internal class ItemSelectionMapper : Function<FormSubmitState, Any> {
    override fun apply(u: FormSubmitState): Any {
        // A state equal to a new Success() passes through; any other is replaced by the item's
        // form result.
        val loading =
            if (u == FormSubmitState.Success()) Maybe.just(u) else Maybe.just(
                (item as AccountCreationResult.AccountAlreadyExistsError).formResult
            )
        // This cast runs even for Success, so the item must always be AccountAlreadyExistsError.
        val formResult = (item as AccountCreationResult.AccountAlreadyExistsError).formResult
        // A null form result throws with the message "item is null".
        Objects.requireNonNull(formResult, "item is null")
        return MaybeOnErrorNext(loading, Functions.justFunction(formResult))
    }

    private val item: AccountCreationResult

    constructor(item: AccountCreationResult) {
        this.item = item
    }
}
