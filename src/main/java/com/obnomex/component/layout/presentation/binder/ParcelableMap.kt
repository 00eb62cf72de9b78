package com.obnomex.component.layout.presentation.binder

/**
 * The values a block's form submits (with the block id); only its type is named in the tree.
 */
interface ParcelableMap
