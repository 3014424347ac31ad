// Stand-in for the ad SDK (the IAdSdk implementation that valronex.AdSdkFactory builds). It never has an ad:
// the app's ad code goes on as it does when no ad is ready.
package adsdk

class AdConfig
