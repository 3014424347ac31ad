package app.init

import adapter.AdapterBuilder
import model.AdapterType

object ModuleRegistrar : (AdapterBuilder) -> Unit {
	override fun invoke(builder: AdapterBuilder) {
		builder.register(AdapterType::class.java, PrivateSpaceItemAdapter(0))
	}
}
