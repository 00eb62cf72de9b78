package layout.target

import com.obnomex.component.layout.domain.core.model.Target

/**
 * True only for a Layout target whose id is "home" and type is "alias".
 */
fun Target.isHomeAlias() = this is Target.Layout && id == "home" && type == "alias"
