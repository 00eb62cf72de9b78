/*
 * Declares the one method that returns an RxJava SingleFlatMap flow.
 */
package app.consent5;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

public interface FlowProvider {
    SingleFlatMap getFlow();
}
