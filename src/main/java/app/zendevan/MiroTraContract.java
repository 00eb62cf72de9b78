/*
 * Interface that adds nothing beyond TextProvider.
 */
package app.zendevan;

import app.premium2.TextProvider;

public interface MiroTraContract extends TextProvider {

}
