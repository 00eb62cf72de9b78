/*
 * Empty interface that adds nothing beyond the ResultMapper contract it extends.
 */
package app.binding;

import app.mapping.ResultMapper;

public interface ServiceBinding extends ResultMapper {}
