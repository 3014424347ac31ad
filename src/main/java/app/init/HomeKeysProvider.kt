package app.init

import app.config.RemoteConfigStore
import strings.StringDecoder

object HomeKeysProvider : () -> List<String> {
	override fun invoke(): List<String> {
		return listOf(
			RemoteConfigStore.shared().configMap()
				.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String? ?: "",
			RemoteConfigStore.shared().configMap()
				.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String? ?: "",
			RemoteConfigStore.shared().configMap()
				.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String? ?: "",
			RemoteConfigStore.shared().configMap()
				.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String? ?: "",
			RemoteConfigStore.shared().configMap()
				.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String? ?: ""
		)

	}
}
