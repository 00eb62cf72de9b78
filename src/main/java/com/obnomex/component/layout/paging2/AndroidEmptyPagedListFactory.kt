package com.obnomex.component.layout.paging2

import app.aldadex.BasePagedListFactory
import javax.inject.Inject

/**
 * Internal and injectable, with no constructor dependencies.
 */
internal class AndroidEmptyPagedListFactory @Inject constructor() : BasePagedListFactory
