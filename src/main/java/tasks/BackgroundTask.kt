package tasks

import android.content.Context
import android.os.IBinder
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.util.Log
import app.config.DrawableLoader
import app.util.ensureNull
import carrier.CarrierInfo
import carrier.CarrierResult
import carrier.CarrierUtil
import carrier.ResultCallback
import carriersource.CarrierInfoSource
import com.bumptech.glide.Helpers
import concurrent.ListenableTask
import executor.TaskConfig
import futures.CompletedTask
import futures.FailedResult
import futures.FutureCallback
import futures.PingTask
import home.ValueNode
import org.json.JSONObject
import remoteconfig.RemoteConfigStore
import strings.StringHelper
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class BackgroundTask(val kind: Int, val param: Any?, val param2: Any?) : Runnable {

    constructor(param2: Any?, param: Any?, kind: Int) : this(kind, param, param2)

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    System.currentTimeMillis()
                    val holder = param as? BinderHolder
                    val entry = param2 as? IBinder
                    holder?.binderQueue?.offer(entry)
                } catch (e: Throwable) {
                }
            }
            1 -> {
                var carrierResult: CarrierResult? = null
                var operatorCode = ""
                try {
                    val code = CarrierUtil.simCode(param2 as Context)
                    if (code != "41128") {
                        if (param == null) return
                        carrierResult = CarrierResult(code)
                    } else {
                        val opName: String = ((param2 as Context).getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let { tm ->
                            val simOperator = tm.simOperator
                            if (tm.simState == TelephonyManager.SIM_STATE_READY) {
                                simOperator
                            } else {
                                ""
                            }
                        }
                        when (opName) {
                            "46000", "46002", "46004", "46007", "46008" -> {
                                operatorCode = "1"
                            }
                            "46001", "46006", "46009" -> {
                                operatorCode = "3"
                            }
                            "46003", "46005", "46011" -> {
                                operatorCode = "2"
                            }
                            else -> {
                                operatorCode = "0"
                            }
                        }

                        val mapCarriers = CarrierUtil.carrierMap.value
                        val carrierInfo = mapCarriers[operatorCode]
                        if (carrierInfo != null) {
                            val cachedResult = carrierInfo.result
                            if (cachedResult.errorCode == "-11128") {
                                // 请求运营商
                                val carrierSource = CarrierInfoSource.instance(param2 as Context)
                                carrierSource.query(ResultCallback(this, carrierInfo))
                                return
                            } else {
                                if (param == null) return
                                carrierResult = cachedResult
                            }
                        } else {
                            if (param == null) return
                            carrierResult = CarrierResult("11128")
                        }
                    }
                    RemoteConfigStore.report(carrierResult!!)
                } catch (ex: Exception) {
                    if (param != null) {
                        val msg = ex.message ?: "unknow"
                        RemoteConfigStore.report(CarrierResult(msg))
                    }
                }
            }
            2 -> {
                val body = param2 as JSONObject
                val tag = param as String

                val t = StringBuilder()
                t.append("start request cost: ").append(System.currentTimeMillis() - DrawableLoader.requestStartMillis).append("ms")

                var httpURLConnection: HttpURLConnection? = null
                var bufferedOutputStream: OutputStream? = null
                var bufferedInputStream: InputStream? = null

                try {
                    val url = URL("https://analytics.oceanengine.com/sdk/app/")
                    httpURLConnection = url.openConnection() as HttpURLConnection
                    httpURLConnection.requestMethod = "POST"
                    httpURLConnection.useCaches = false
                    httpURLConnection.connectTimeout = 5000
                    httpURLConnection.readTimeout = 5000
                    httpURLConnection.setRequestProperty("enable-encrypt", "1")
                    httpURLConnection.setRequestProperty("Content-Type", "application/json")
                    httpURLConnection.doOutput = true
                    httpURLConnection.doInput = true

                    httpURLConnection.connect()
                    bufferedOutputStream = httpURLConnection.outputStream
                    val enctxt = Helpers.encodeBody(body, tag).toString()
                    bufferedOutputStream.write(enctxt.toByteArray())
                    bufferedOutputStream.close()

                    bufferedInputStream = httpURLConnection.inputStream
                    val inStr = bufferedInputStream.readBytes()
                    JSONObject(String(inStr))
                    bufferedInputStream.close()

                    val m = "post: response: ${httpURLConnection.responseCode}\t${httpURLConnection.getHeaderField("X-Tt-Logid")}"

                } catch (e: Exception) {
                    e.printStackTrace()
                    val m = "request error" + e.message

                    val jsonObject = JSONObject()
                    val errCode = "-1"
                    jsonObject.put("err_code", errCode)
                    jsonObject.put("err_msg", e.message)
                } finally {
                    httpURLConnection?.disconnect()
                    bufferedOutputStream?.close()
                    bufferedInputStream?.close()
                }
            }
            3 -> {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                (param2 as Runnable).run()
            }
            4 -> {
                val config = param as TaskConfig
                if (config.strictMode) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    (param2 as Runnable).run()
                } catch (t: Throwable) {
                    when (config.errorPolicy.code) {
                        13 -> {
                            // IGNORE
                        }
                        14 -> {
                            if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                            }
                        }
                        else -> {
                            throw RuntimeException("Request threw uncaught throwable", t)
                        }
                    }
                }
            }
            5 -> {
                var exceptCause: Throwable? = null
                val future = param2 as Future<*>
                if (future is ListenableTask) {
                    val pComp = future as CompletedTask
                    if (pComp is PingTask) {
                        val failedResult = pComp.result
                        if (failedResult is FailedResult) {
                            exceptCause = failedResult.cause
                        }
                    }
                    if (exceptCause != null) {
                        (param as FutureCallback).onFailure(exceptCause)
                        return
                    }
                }
                val output = try {
                    Helpers.awaitResult(future)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    (param as FutureCallback).onFailure(cause)
                    return
                } catch (th: Throwable) {
                    (param as FutureCallback).onFailure(th)
                    return
                }
                (param as FutureCallback).onSuccess(output)
            }
            6 -> {
                val objt = param2
                ensureNull(objt)
            }
            else -> {
                val contin = (param2 as Continuation<Any?>).intercepted()
                val error = param as Exception
                contin.resumeWith(Result.failure(error))
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            5 -> {
                val helper = StringHelper(BackgroundTask::class.java.simpleName)
                val property = param as FutureCallback
                val valueNode = ValueNode(7)
                helper.tail.next = valueNode
                helper.tail = valueNode
                valueNode.value = property
                helper.toString()
            }
            else -> super.toString()
        }
    }
}
