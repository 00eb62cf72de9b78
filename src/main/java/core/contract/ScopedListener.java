/*
 * A ResultMapper under another name that declares no members of its own.
 */
package core.contract;

import app.mapping.ResultMapper;

public interface ScopedListener extends ResultMapper {
}
