/*
 * Suspending action contract: run takes a ContinuationImpl and returns an Object.
 */
package app.installation;

public interface SuspendAction {
    Object run(kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
