/*
 * Extends ResultMapper without declaring any members of its own.
 */
package events;

import app.mapping.ResultMapper;

public interface FormEventSource extends ResultMapper {
}
