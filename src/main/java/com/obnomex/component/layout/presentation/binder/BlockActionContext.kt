package com.obnomex.component.layout.presentation.binder

/**
 * What a block view reports with a click (with the clicked position); only its type is named in
 * the tree.
 */
interface BlockActionContext
