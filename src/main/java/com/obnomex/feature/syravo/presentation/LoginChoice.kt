package com.obnomex.feature.syravo.presentation

/** The wall's login button (SyravoActionHandler: every code but 0 and 1). */
data object LoginChoice : SyravoViewModel.Choice()
