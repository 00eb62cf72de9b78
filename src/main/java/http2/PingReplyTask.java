/*
 * Queued task that writes one ping with the fixed arguments 0x02, 0 and false through the
 * connection's writer. Any IOException goes to the connection's failure handler.
 */
package http2;

import java.io.IOException;
import tasks.QueuedTask;

public final class PingReplyTask extends QueuedTask {
    
	public final Http2Connection  connection;

    public PingReplyTask(String name, boolean cancelable, Http2Connection connection) {
        super(name, cancelable);
		this.connection = connection;
	}

	@Override 
    public long runOnce() {
		try {
			connection.writer.ping(0x02, 0, false);
		} catch (IOException ioe) {
			connection.handleFailure(ioe);
		}
		return -1;
	}
}
