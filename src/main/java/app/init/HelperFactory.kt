package app.init

import app.ads.RewardAdLoader

object HelperFactory : () -> RewardAdLoader {
	override fun invoke(): RewardAdLoader {
		return RewardAdLoader()
	}
}
