package layout.target

import com.obnomex.component.layout.domain.core.model.Target

/**
 * True only for a Layout target whose key is "home" and alias is "alias".
 */
fun Target.isHomeAlias() = this is Target.Layout && key == "home" && alias == "alias"
