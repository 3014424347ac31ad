// Stand-in for OkHttp's server address as IgnoreAppLambda names it (net.ServerAddress): the server's URL.
package net

import java.net.URL

class ServerAddress(val url: URL)
