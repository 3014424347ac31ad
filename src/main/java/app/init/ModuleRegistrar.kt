package app.init

import app.adapter.AdapterBuilder
import app.model.AdapterType

object ModuleRegistrar : AdapterBuilder.() -> Unit {
	override fun invoke(builder: AdapterBuilder) {
		builder.register(AdapterType::class.java, ItemFactory(0))
	}
}
