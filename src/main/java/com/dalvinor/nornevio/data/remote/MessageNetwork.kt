package com.dalvinor.nornevio.data.remote

/**
 * The chat's message service, on the same Retrofit client (base URL, converters, call adapter)
 * as NornevioNetwork.
 */
object MessageNetwork {
    val service: MessageService by lazy {
        NornevioNetwork.retrofit.create(MessageService::class.java)
    }
}
