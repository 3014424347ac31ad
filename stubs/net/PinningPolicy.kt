// Stand-in for OkHttp's certificate pinner as IgnoreAppLambda names it (net.PinningPolicy): it only holds
// the chain cleaner that trims a peer's certificate chain for a host.
package net

import java.security.cert.Certificate

class PinningPolicy(val chainCleaner: ChainCleaner?)

/** Trims [chain] to the certificates that lead to a trusted root for [host]. */
interface ChainCleaner {
    fun g(host: String, chain: List<Certificate>): List<Certificate>
}
