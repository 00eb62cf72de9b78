package com.obnomex.shared.tv.feature.account.viewmodel

/** The account information could not be shown: the screen clears the user's name and e-mail (AccountInfoHandler). */
object Error : AccountInformationViewModel.State()
