/*
 * Serves both as an RxJava BiFunction that merges a pair and a list into a triple, and as a
 * Function that maps any triple to an already-completed Completable.
 */
package app.premium.subscription

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class TripleCombiner constructor(val mode: Int) :
    BiFunction<Pair<List<*>, List<*>>, List<*>, Triple<List<*>, List<*>, List<*>>>,
    Function<Triple<*, *, *>, Completable> {
    override fun apply(triple: Triple<*, *, *>): Completable = Completable.complete()

    /**
     * For example, (listA, listB) with listC gives Triple(listA, listB, listC), keeping the order.
     */
    override fun apply(
        case1: Pair<List<*>, List<*>>,
        case2: List<*>
    ): Triple<List<*>, List<*>, List<*>> =
        Triple(case1.first, case1.second, case2)

    /**
     * Three shared instances that differ only in mode.
     */
    companion object {
        @JvmField
        val combiner01 = TripleCombiner(0)

        @JvmField
        val combiner02 = TripleCombiner(1)

        @JvmField
        val combiner12 = TripleCombiner(2)
    }
}
