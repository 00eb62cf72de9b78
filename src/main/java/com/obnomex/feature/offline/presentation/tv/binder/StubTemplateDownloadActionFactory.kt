/*
 * Empty TV implementation of TemplateDownloadActionFactory; every member comes from interface
 * defaults.
 */
package com.obnomex.feature.offline.presentation.tv.binder

import app.tornado2.TemplateDownloadActionFactory
import javax.inject.Inject

class StubTemplateDownloadActionFactory @Inject constructor() : TemplateDownloadActionFactory
