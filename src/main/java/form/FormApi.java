/*
 * Declares no members beyond those inherited from ResultMapper.
 */
package form;

import app.mapping.ResultMapper;

public interface FormApi extends ResultMapper {
}
