/*
 * Builds a Maybe of FormSubmitState from a submit state and a stored AccountCreationResult. A
 * state equal to a new FormSubmitState.Success is emitted as is; any other state is replaced by
 * the stored result's formResult. The result is typed Any but is a Maybe.
 */
package app.registration.flow

import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorReturn
import io.reactivex.rxjava3.internal.functions.Functions

import app.account2.AccountCreationResult
import form.domain.usecase.FormSubmitState

import java.util.Objects

import io.reactivex.rxjava3.core.Maybe

import io.reactivex.rxjava3.functions.Function

internal class ItemSelectionMapper : Function<FormSubmitState, Any> {
    override fun apply(u: FormSubmitState): Any {
        val loading =
            if (u == FormSubmitState.Success()) Maybe.just(u) else Maybe.just(
                (item as AccountCreationResult.AccountAlreadyExistError).formResult
            )
        // This cast runs even for Success, so the item must always be AccountAlreadyExistError.
        val formResult = (item as AccountCreationResult.AccountAlreadyExistError).formResult
        Objects.requireNonNull(formResult, "item is null")
        // If the source Maybe errors, MaybeOnErrorReturn emits formResult in place of the error,
        // through a function that returns that fixed value for any Throwable.
        return MaybeOnErrorReturn(loading, Functions.justFunction<Throwable, FormSubmitState>(formResult))
    }

    private val item: AccountCreationResult

    constructor(item: AccountCreationResult) {
        this.item = item
    }
}
