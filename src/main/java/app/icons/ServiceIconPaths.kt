package app.icons

import com.obnomex.component.bundle.models.LogoSize
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.drawable.ServiceIconsProvider

/**
 * The bundle path of the icon of service [serviceCode] in variant [type], at the largest logo
 * size (the view scales it down).
 */
fun ServiceIconsProvider.getIconPath(type: ServiceIconType, serviceCode: String): String =
    buildIconName(type, serviceCode, LogoSize.LARGE.value, false)
