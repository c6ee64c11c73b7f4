package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.Resource
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The chat's message calls: a message to one contact, or the same message to several users. The
 * server keeps the message and pushes it to the receivers.
 */
interface MessageService {

    @POST("messages/send")
    suspend fun sendMessage(
        @Header("Authorization") authorization: String,
        @Body request: SendMessageRequest,
    ): Resource<SendMessageResponse>

    @POST("messages/send_multiple")
    suspend fun sendMultipleMessage(
        @Header("Authorization") authorization: String,
        @Body request: SendMultipleMessageRequest,
    ): Resource<List<SendMessageResponse>>
}
