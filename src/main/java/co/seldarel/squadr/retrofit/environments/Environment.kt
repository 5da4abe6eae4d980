package co.seldarel.squadr.retrofit.environments

/**
 * The host of the app's own API; every service that ServiceFactory creates resolves its paths against baseUrl.
 */
data class Environment(val baseUrl: String)
