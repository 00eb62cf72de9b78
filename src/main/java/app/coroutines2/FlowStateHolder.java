/*
 * Declares no members and only implements the Y4.d_2 interface.
 */
package app.coroutines2;

public final class FlowStateHolder implements Y4.d_2 {

}
