package it.belrolix.base.feature.webview

import datasource.DataSource

/**
 * Keeps the push token in the data source, for the web pages to hand on to their site.
 */
class PushTokenManager private constructor() {

    /**
     * Read fresh from the data source each time, and null while no token is stored.
     */
    val token: String?
        get() = DataSource.getInstance().getString(KEY)

    fun updateToken(token: String?) {
        DataSource.getInstance().putString(KEY, token)
    }

    companion object {
        private const val KEY = "push_token"
        private val instance = PushTokenManager()

        fun getInstance(): PushTokenManager = instance
    }
}
