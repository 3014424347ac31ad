// Stand-in for the carrier SDK's operator query (a network service that is not rebuilt): it answers that the
// operator gave no result ("11128").
package carriersource

import android.content.Context
import carrier.CarrierResult
import carrier.ResultCallback

class CarrierInfoSource private constructor() {
    fun query(callback: ResultCallback) = callback.onResult(CarrierResult("11128"))

    companion object {
        private val source = CarrierInfoSource()

        fun instance(context: Context): CarrierInfoSource = source
    }
}
