package com.obnomex.shared.tv.builder

import drawable.icon.AlertDialogBuilderFactory
import javax.inject.Inject

/**
 * Adds no members, so all behaviour comes from AlertDialogBuilderFactory itself.
 */
class CompatAlertDialogBuilderFactory @Inject constructor() : AlertDialogBuilderFactory
