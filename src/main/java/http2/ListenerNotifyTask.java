/*
 * Queued task that passes one stream to the connection's listener. If the listener throws
 * IOException, the failure is logged at level 4 with the connection's hostname, and the stream is
 * closed with PROTOCOL_ERROR. Any IOException from that close is dropped, so runOnce returns -1 on
 * both paths.
 */
package http2;

import java.io.IOException;
import logging.TaskLogger;
import tasks.QueuedTask;

public final class ListenerNotifyTask extends QueuedTask 
{
	public final Http2Stream            stream;
	public final Http2Connection  connection;
	
	
	public ListenerNotifyTask(String name, boolean cancelable, Http2Connection connection, Http2Stream stream) {
		
        super(name, cancelable);
		this.connection = connection;
		this.stream = stream;
	}
	
	
	@Override
	public long runOnce() 
	{
        try {
            connection.listener.onStream(stream);
        } catch (IOException ioe) {
            String str = "Http2Connection.Listener failure for " + connection.hostname;
            TaskLogger.log(4, str, ioe);
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, ioe);
            } catch (IOException unused) {
            }
        }
        return -1;
    }
}
