/*
 * Interface that joins the form DSL contract to ResultMapper and adds no members of its own.
 */
package app.form.dsl;

import app.mapping.ResultMapper;

public interface FormDslContract extends ResultMapper {
}
