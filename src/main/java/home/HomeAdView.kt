package home

/** A value node of strings.StringHelper: [callback] is the value, [next] the following node. */
class HomeAdView(val kind: Int) {
    var next: HomeAdView? = null
    var callback: Any? = null
}
