// Stand-in for the carrier SDK's result sink that tasks.BackgroundTask kind 1 reports to: it keeps the last result.
package remoteconfig

import carrier.CarrierResult

object RemoteConfigStore {
    var last: CarrierResult? = null

    fun report(result: CarrierResult) {
        last = result
    }
}
