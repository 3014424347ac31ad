package app.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object MainScopeFactory : () -> CoroutineScope {
	override fun invoke(): CoroutineScope {
		return CoroutineScope(Dispatchers.Main)
	}
}
