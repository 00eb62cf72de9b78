package app.layout9

import app.entity.ZalraTiaConfig
import app.entity.LayoutContent
import app.navigation3.NavigationGuard
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel

/**
 *  The state of the Block when it is initialized
 */
internal data class Initialized(
    val viewModel: ZalraTiaViewModel,
    val request: LayoutContent.SectionData,
    val config: ZalraTiaConfig,
    val interceptor: NavigationGuard
) : BlockLayout
