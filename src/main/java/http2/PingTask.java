/*
 * Queued task that writes one ping through the connection's writer, using the stored streamId and
 * payload with the flag set to true. An IOException is passed to the connection's failure handler
 * instead of escaping runOnce.
 */
package http2;

import java.io.IOException;
import tasks.QueuedTask;

public final class PingTask extends QueuedTask {
	public final int payload;
	public final Http2Connection connection;
	public final int streamId;

    public PingTask(String name, boolean cancelable, Http2Connection connection, int streamId, int payload) {
        super(name, cancelable);
		this.connection = connection;
		this.streamId = streamId;
		this.payload = payload;
	}

	@Override public long runOnce() {
		try 
		{
			connection.writer.ping(streamId, payload, true);
		} 
        catch (IOException ioe) {
			connection.handleFailure(ioe);
		}
		return -1;
	}
}
