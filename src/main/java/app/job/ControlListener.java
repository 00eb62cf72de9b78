package app.job;

/**
 * Marker interface with no methods; implementing it adds no obligations.
 */
public interface ControlListener {
    /** One update job; the update task waits for the signal of every job. */
    interface Job {
        io.reactivex.rxjava3.core.SingleSource<?> signal();
    }
}
