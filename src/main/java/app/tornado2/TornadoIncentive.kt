/*
 * Groups incentive items under one variant, which TornadoIncentiveItem reads when it picks icons.
 */
package app.tornado2

import com.obnomex.tornado.template.TornadoIncentiveVariant

data class TornadoIncentive(val variant: TornadoIncentiveVariant, val items: List<TornadoIncentiveItem>)
