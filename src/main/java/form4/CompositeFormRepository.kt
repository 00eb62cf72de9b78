package form4

import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import io.reactivex.rxjava3.core.Completable

/**
 * Forwards each call to every wrapped repository; with none given, CompletableMergeIterable receives an empty list.
 */
internal class CompositeFormRepository(
    private vararg val repositoryCollection: FormRepository2,
) : FormRepository2 {
    /**
     * Every repository is called in vararg order before the results reach CompletableMergeIterable.
     */
    override fun sendClickTracking(payload: ArrayList<ValueField<*>>): Completable =
        CompletableMergeIterable(
            repositoryCollection
                .map { it.sendClickTracking(payload) },
        )

    override fun sendErrorTracking(fromScreen: String, valueFields: List<ValueField<*>>): Completable =
        CompletableMergeIterable(
            repositoryCollection
                .map { it.sendErrorTracking(fromScreen, valueFields) },
        )
}
