package form4

import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable
import app.mapping.EventReporter
import io.reactivex.rxjava3.core.Completable

/**
 * Forwards each call to every wrapped repository; with none given, CompletableMergeIterable receives an empty list.
 */
internal class CompositeFormRepository(
    private vararg val repositoryCollection: EventReporter,
) : EventReporter {
    /**
     * Every repository is called in vararg order before the results reach CompletableMergeIterable.
     */
    override fun fillValueFields(payload: ArrayList<*>): Completable =
        CompletableMergeIterable(
            repositoryCollection
                .map { it.fillValueFields(payload) },
        )

    override fun saveValueFields(fromScreen: String, valueFields: List<*>): Completable =
        CompletableMergeIterable(
            repositoryCollection
                .map { it.saveValueFields(fromScreen, valueFields) },
        )
}
