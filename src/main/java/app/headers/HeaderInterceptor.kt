/*
 * Attaches client metadata to every outgoing OkHttp request. collectInfo reads identifiers, risk
 * values and timestamps, mostly from AppEnv preferences, and encodes most of them. It packs them
 * with the app version, channel and stored location into a DeviceInfo. intercept serialises that
 * with Gson and Base64-encodes it into Client-Info, then adds extraHeaders, a rewritten User-Agent
 * and, outside debug builds, a Protocol marker plus a timestamp/nonce pair with its SHA-1
 * signature. extraHeaders is shared mutable state read on each request, so entries added to it
 * apply to all later calls.
 */
package app.headers

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.model.DeviceInfo
import com.bumptech.glide.PlatformUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

object HeaderInterceptor : Interceptor {

    /**
     * Looked up once on first access and then cached. It is null when the package manager cannot
     * find this package, and collectInfo then reports version "0" and code 0.
     */
    private val packageInfo: Lazy<PackageInfo?> = lazy {
        val context = AppEnv.context()
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    val gson = Gson()

    /**
     * Copied onto each request before the other headers are set. Because header() replaces rather
     * than appends, an entry named Client-Info, User-Agent or Protocol is overwritten by the
     * values set afterwards.
     */
    val extraHeaders = mutableMapOf<String, String>()

    /**
     * Builds a fresh snapshot on each call, so preference changes show up on the next request.
     * Missing string keys become empty strings before encode(), while mac1 and the device id are
     * passed through without encode().
     */
    fun collectInfo(): DeviceInfo {
        val prefs = AppEnv.preferences()
        val imei = prefs.getString("imei", "").orEmpty().encode()
        val oaid = prefs.getString("oaid", "").orEmpty().encode()
        val mac = prefs.getString("mac", "").orEmpty().encode()
        val mac1 = prefs.getString("mac1", "").orEmpty()
        val rid = AppEnv.deviceId()
        val clientId = AppEnv.clientId().encode()
        val bid = prefs.getString("bdid", "").orEmpty().encode()
        val packageInfo = this.packageInfo.value
        var location = DeviceInfo.LocationInfo()
        val locationJson = prefs.getString("location", "").orEmpty()
        if (!TextUtils.isEmpty(locationJson)) {
            // a stored location that cannot be parsed falls back to an empty one
            try {
                location = Gson().fromJson(locationJson, object : TypeToken<DeviceInfo.LocationInfo>() {}.type)
            } catch (e: Throwable) {
            }
        }
        val activationTime = prefs.getString("activation_time", "").orEmpty().encode()
        val marketCode = prefs.getString("market_code", "").orEmpty().encode()
        // contains() separates an absent value from a stored 0: an absent key yields null rather
        // than 0, and risk_score below is handled the same way.
        val riskLevel = if (prefs.contains("risk_level")) prefs.getInt("risk_level", 0) else null
        val channel = DeviceInfo.ChannelInfo(channel = AppEnv.channel, marketCode = marketCode)
        val bdid = prefs.getString("bdid", "").orEmpty().encode()
        val atid = prefs.getString("atid", "").orEmpty().encode()
        val dmid = prefs.getString("dmid", "").orEmpty().encode()
        val installTime = prefs.getString("install_time", "").orEmpty().encode()
        // Unlike the other keys, a missing anti_code falls back to AppEnv.defaultAntiCode instead
        // of an empty string.
        val antiCode = prefs.getString("anti_code", AppEnv.defaultAntiCode).orEmpty().encode()
        val riskAdvice = prefs.getString("risk_advice", "").orEmpty().encode()
        val riskScore = if (prefs.contains("risk_score")) prefs.getInt("risk_score", 0) else null
        val riskTags = prefs.getString("risk_tags", "").orEmpty().encode()
        val alyTags = prefs.getString("aly_tags", "").orEmpty().encode()
        val alyScore = prefs.getString("aly_score", "").orEmpty().encode()
        return DeviceInfo(
            deviceInfo = DeviceInfo.IdentityInfo(
                imei = imei,
                oaid = oaid,
                gcp = mac,
                wax = mac1,
                fqi = rid,
                drc = clientId,
                eff = bid,
                bdid = bdid,
                atid = atid,
                dmid = dmid
            ),
            effectInfo = DeviceInfo.StateInfo(state = AppEnv.stateValue),
            appInfo = DeviceInfo.AppInfo(
                pkg = AppEnv.appId,
                pkgDes = AppEnv.context().packageName,
                version = packageInfo?.versionName ?: "0",
                vc = packageInfo?.versionCode ?: 0,
                next = activationTime,
                prs = installTime
            ),
            channelInfo = channel,
            locationInfo = location,
            riskInfo = DeviceInfo.RiskInfo(
                predictCode = riskLevel,
                antiCode = antiCode,
                policy = riskAdvice,
                score = riskScore,
                tag = riskTags,
                aly = alyTags,
                alyScore = alyScore
            )
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Logs the plain JSON only in debug builds; this builds a separate snapshot from the one
        // that is sent.
        if (AppEnv.debug) {
            Log.d("HeaderInterceptor", gson.toJson(collectInfo()))
        }
        // Debug builds send plain Base64 of the JSON, so the header can be read while debugging;
        // release builds use PlatformUtils.base64NoWrap instead.
        val clientInfo = if (AppEnv.debug) {
            Base64.encode(gson.toJson(collectInfo()).toByteArray(), Base64.NO_WRAP).decodeToString()
        } else {
            PlatformUtils.base64NoWrap(gson.toJson(collectInfo()).toByteArray()).decodeToString()
        }
        val request = chain.request()
        val newRequest = request.newBuilder()
        for ((key, value) in extraHeaders) {
            newRequest.header(key, value)
        }
        newRequest.header("Client-Info", clientInfo)
        // The Protocol marker is sent only by non-debug builds, matching the encoding choice
        // above.
        if (!AppEnv.debug) {
            newRequest.header("Protocol", "MCTLS/1.0")
        }
        val context = AppEnv.context()
        // Starts from the platform's http.agent property, or from an empty string when it is
        // unset.
        val array = (System.getProperty("http.agent") ?: "")
        var i = 0
        val sb = StringBuffer()
        // keep printable ASCII, escape everything else as \uXXXX
        while (i < array.length) {
            val c: Char = array[i]
            if (c.code > 31 && c.code < 127) {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", Integer.valueOf(c.code)))
            }
            i++
        }
        val childSb = sb.toString()
        val indexOf = childSb.indexOf(' ', 0)
        // Splitting on spaces makes token 0 the original product token, which is replaced with
        // package/version before ClientId/<id> is appended. "Dalvik/2.1.0 (Linux; U; ...)" thus
        // becomes "<package>/<version> (Linux; U; ...) ClientId/<id>". An empty agent still yields
        // one empty token to replace.
        val split = childSb.split(" ").toMutableList()
        val appAgent = context.packageName + "/" +
                try {
                    // Queried afresh here rather than through the cached packageInfo; if the
                    // lookup fails, the token becomes "<package>/".
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
        split[0] = appAgent
        split.add("ClientId/" + AppEnv.clientId())
        newRequest.header("User-Agent", split.joinToString(" "))
        if (!AppEnv.debug) {
            val random = Random()
            val sb = StringBuilder()
            // Builds a 16-character nonce from uppercase letters and digits, drawn with
            // java.util.Random.
            for (i in 0 until 16) {
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".length)])
            }
            // The timestamp and nonce are sent together as a JSON array in Request-Param. If Gson
            // fails, that header is an empty string, but the signature is still computed from the
            // same list.
            val parameter = listOf(System.currentTimeMillis().toString(), sb.toString())
            val parameterString = kotlin.runCatching {
                Gson().toJson(parameter)
            }.getOrElse {
                it.printStackTrace()
                ""
            }
            // SHA-1 over the sorted parameters together with the signing secret
            val sign = kotlin.run {
                // The secret is inserted into a copy of the list, which is sorted in natural
                // String order and joined with no separator. Checking the signature therefore
                // needs the same ordering, and the secret itself is never placed in a header.
                val str = with(parameter.toMutableList()) {
                    if (!contains("YOUR_SIGNING_SECRET")) {
                        add(0, "YOUR_SIGNING_SECRET")
                    }
                    this.sortedBy { it }.joinToString("")
                }
                var digest: ByteArray? = null
                try {
                    val messageDigest = MessageDigest.getInstance("SHA-1")
                    messageDigest.update(str.toByteArray())
                    digest = messageDigest.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }

                var sign = ""
                for (i in digest!!.indices) {
                    // Masking with 0xFF maps signed bytes to 0..255, and single digits are
                    // zero-padded, so byte -1 gives "ff" and 10 gives "0a". The 20-byte SHA-1
                    // digest yields 40 lowercase hex characters.
                    val hex = Integer.toHexString(digest[i].toInt() and 0xFF)
                    if (hex.length == 1) {
                        sign += "0$hex"
                    } else {
                        sign += hex
                    }
                }
                sign
            }
            mapOf(
                "Request-Param" to parameterString,
                "Request-Signature" to sign
            ).forEach {
                newRequest.header(it.key, it.value)
            }
        }
        return chain.proceed(newRequest.build())
    }

}
