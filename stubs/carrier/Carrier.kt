// Stand-in for the carrier (one-click login) SDK that tasks.BackgroundTask kind 1 calls: the SIM check, the
// per-operator carrier table and the result types. The operator query itself is in carriersource.
package carrier

import android.content.Context
import android.telephony.TelephonyManager
import tasks.BackgroundTask

/** A carrier query result; "-11128" means the operator still has to be queried. */
class CarrierResult(val errorCode: String)

class CarrierInfo(var result: CarrierResult)

object CarrierUtil {
    /** Operator code ("1" mobile, "2" telecom, "3" unicom) to its carrier info. */
    val carrierMap: Lazy<Map<String, CarrierInfo>> = lazy {
        listOf("1", "2", "3").associateWith { CarrierInfo(CarrierResult("-11128")) }
    }

    /** "41128" when a SIM is ready, "11128" when none is. */
    fun simCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (tm.simState == TelephonyManager.SIM_STATE_READY) "41128" else "11128"
    }
}

/** Stores the queried result for [info] and runs [task] again with it. */
class ResultCallback(private val task: BackgroundTask, private val info: CarrierInfo) {
    fun onResult(result: CarrierResult) {
        info.result = result
        task.run()
    }
}
