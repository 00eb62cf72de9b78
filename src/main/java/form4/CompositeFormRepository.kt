package form4

import Cs.s_2
import com.obnomex.feature.form.domain.model.item.field.ValueField
import io.reactivex.rxjava3.core.Completable

/**
 * Forwards each call to every wrapped repository; with none given, s_2 receives an empty list.
 */
internal class CompositeFormRepository(
    private vararg val repositoryCollection: FormRepository2,
) : FormRepository2 {
    /**
     * Every repository is called in vararg order before the results reach s_2.
     */
    override fun sendClickTracking(payload: ArrayList<ValueField<*>>): Completable =
        s_2(
            repositoryCollection
                .map { it.sendClickTracking(payload) },
        )

    override fun sendErrorTracking(fromScreen: String, valueFields: List<ValueField<*>>): Completable =
        s_2(
            repositoryCollection
                .map { it.sendErrorTracking(fromScreen, valueFields) },
        )
}
