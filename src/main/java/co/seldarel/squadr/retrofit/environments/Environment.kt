package co.seldarel.squadr.retrofit.environments

/**
 * The host of the app's own API; every service that ServiceFactory creates resolves its paths against baseUrl.
 */
data class Environment(val baseUrl: String)

/**
 * The one setting that points the app's hosts elsewhere: the system property `squadr.hosts` (e.g.
 * http://127.0.0.1:8080) replaces the scheme and host of every https:// URL, so that one server answers
 * for all of them (their paths don't overlap). Unset, each URL stays as the code gives it.
 */
fun hostUrl(url: String): String =
    System.getProperty("squadr.hosts")?.let { url.replaceFirst(Regex("^https://[^/]+"), it.trimEnd('/')) } ?: url
