/*
 * A GridItemBinder implementation built by injection from a focusable-icons provider and a
 * dispatcher provider.
 */
package com.obnomex.tornado.tv.template.griditem

import com.obnomex.tornado.tv.drawable.FocusableIconsProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import tv.grid.GridItemBinder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class GridItemBinderImpl @Inject constructor(
    private val focusableIconsProvider: FocusableIconsProvider,
    dispatcherProvider: DispatcherProvider
) : GridItemBinder {
    /**
     * Runs on the main dispatcher, and the SupervisorJob keeps one failed child coroutine from
     * cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val cache = LinkedHashMap<Any, Any>()
}
