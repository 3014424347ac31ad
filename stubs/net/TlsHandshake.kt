// Stand-in for OkHttp's TLS handshake as IgnoreAppLambda names it (net.TlsHandshake): the peer's certificates.
package net

import java.security.cert.Certificate

class TlsHandshake(private val peerCertificates: List<Certificate>) {
    fun certificates(): List<Certificate> = peerCertificates
}
