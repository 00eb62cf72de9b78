/*
 * Marker interface that adds nothing beyond the ResultMapper contract it extends.
 */
package app.account2;

import app.mapping.ResultMapper;

public interface FormDslSource extends ResultMapper {
}
