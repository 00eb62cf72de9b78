/*
 * Queued task that writes one window update through the connection's writer, using the stored
 * stream id and increment. An IOException goes to the connection's failure handler, so runOnce
 * never throws it.
 */
package http2;

import java.io.IOException;
import tasks.QueuedTask;

public final class WindowUpdateTask extends QueuedTask {
    public final Http2Connection connection;
	public final long increment;
	public final int streamId;

    public WindowUpdateTask(String name, boolean cancelable, Http2Connection connection, int streamId, long increment) {
        super(name, cancelable);
		this.connection = connection;
		this.streamId = streamId;
		this.increment = increment;
	}

	@Override public long runOnce() {
		try {
			connection.writer.windowUpdate(streamId, increment);
		} catch (IOException e) {
			connection.handleFailure(e);
		}
		return -1;
	}
}
