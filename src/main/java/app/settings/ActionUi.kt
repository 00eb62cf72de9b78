package app.settings

import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel

/** A subscription card's action as the list hands it on: the card's own action (SubscriptionsContent's click). */
typealias ActionUi = SettingsSubscriptionsModel.Action
