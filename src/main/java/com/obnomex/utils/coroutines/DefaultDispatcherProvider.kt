/*
 * Injectable DispatcherProvider with no constructor dependencies and no members of its own.
 */
package com.obnomex.utils.coroutines

import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

public class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider
