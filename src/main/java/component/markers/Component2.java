/*
 * Marker interface that adds nothing beyond what ResultMapper declares.
 */
package component.markers;

import app.mapping.ResultMapper;

public interface Component2 extends ResultMapper { }
