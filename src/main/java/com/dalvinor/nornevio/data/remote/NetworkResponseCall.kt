/*
 * Wraps a Retrofit call so that transport failures, HTTP errors and successful replies all reach
 * the caller's callback as a successful Response holding a Resource: Success with the body, or
 * Error with an ErrorType. enqueue hands the request to the delegate. onFailure maps exceptions to
 * error types, and onResponse maps the status and error body to error types. Known server messages
 * become specific error types. A session-invalid message also clears stored preferences,
 * unsubscribes from the "all" topic and restarts at the login screen. Only asynchronous use is
 * supported: execute throws, and the remaining Call methods forward to the delegate.
 */
package com.dalvinor.nornevio.data.remote

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dalvinor.nornevio.AppApplication
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.start.LoginActivity
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.text.Charsets

internal class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    val errorConverter: Converter<ResponseBody, ErrorFromServer>
) : Call<Resource<S>> {

    override fun enqueue(callback: Callback<Resource<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onFailure(call: Call<S>, throwable: Throwable) {

                Log.e("NetworkResponseCall", "onFailure", throwable)

                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // or timeouts would be reported as InternetConnection. ErrorType.Unknown is a
                // single shared instance, so its responseError is cleared to drop any detail left
                // by an earlier error.
                val networkResponse: Resource<S> = when (throwable) {
                    is SocketTimeoutException -> Resource.Error(ErrorType.TimeOut)
                    is IOException -> Resource.Error(ErrorType.InternetConnection)
                    else -> Resource.Error(ErrorType.Unknown.also { it.responseError = null })
                }

                // Failures are delivered through onResponse inside Response.success, so callers
                // only ever inspect the Resource and never get onFailure from this wrapper.
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(networkResponse)
                )
            }

            override fun onResponse(call: Call<S>, response: Response<S>) {
                val requestResponse = response.raw()
                val code = requestResponse.code
                // string() consumes the error body, so the text is kept here and rewrapped below
                // into a fresh ResponseBody with no media type for the converter, while the raw
                // text stays available for the Gson fallback.
                val errorResponse = response.errorBody()?.string()
                val errorBody = errorResponse?.let {
                    val buffer = Buffer()
                    buffer.writeString(it, Charsets.UTF_8)
                    ResponseBody.create(null, buffer.size, buffer)
                }

                // isSuccessful covers 2xx codes; a 2xx reply with no body (for example 204) is
                // reported as ContentError instead of Success.
                if (requestResponse.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(Resource.Success(body))
                        )
                    } else {
                        // Response is successful but the body is null
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(Resource.Error(ErrorType.ContentError))
                        )
                    }
                } else {
                    var apiResponse: ErrorFromServer? = null
                    // Empty bodies are skipped, and converter exceptions are swallowed so
                    // apiResponse stays null and the Gson fallback below runs instead.
                    if ((errorBody != null) && (errorBody.contentLength() != 0L)) {
                        try {
                            apiResponse = errorConverter.convert(errorBody) as ErrorFromServer
                        } catch (e: Exception) {
                        }
                    }
                    if (apiResponse != null) {
                        val errorName = apiResponse.message
                        // Matching is on the exact, case-sensitive message text; for example a
                        // message of "USER_NOT_FOUND" yields ErrorType.UserNotFound.
                        val message = when (errorName) {
                            "PASSWORD_INCORRECT" -> ErrorType.WrongCredentials
                            "password error" -> ErrorType.PasswordError
                            "Can't send used tickets when the event is in progress" -> ErrorType.TicketSendEventInProgress
                            "ticket already used" -> ErrorType.TicketUsed
                            "USER_IS_DELETED" -> ErrorType.UserDeleted
                            "USER_NOT_FOUND" -> ErrorType.UserNotFound
                            "Token invalido", "Unauthorized" -> {
                                // Session is no longer valid: clear local data and go back to login
                                val context = AppApplication.instance!!
                                // Order here is clear local data, unsubscribe from the "all" topic
                                // with its result ignored, then start login; the callback still
                                // receives InvalidToken afterwards.
                                AppPreferences.clear(context.applicationContext)
                                FirebaseMessaging.getInstance().unsubscribeFromTopic("all")
                                    .addOnCompleteListener { }
                                // Only a reason of exactly "Double Session" picks the
                                // double-session text; any other reason, including null, shows the
                                // invalid-token text.
                                val messageRes = if (apiResponse.reason == "Double Session") {
                                    R.string.double_session
                                } else {
                                    R.string.invalid_token
                                }
                                Intent(context, LoginActivity::class.java).apply {
                                    putExtra("message", context.getString(messageRes))
                                    // NEW_TASK is required because the context is the application,
                                    // not an activity, and CLEAR_TASK drops the existing back
                                    // stack so the user cannot navigate back into the session.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }.run(context::startActivity)
                                ErrorType.InvalidToken
                            }
                            "EMAIL_REGISTERED" -> ErrorType.UserAlreadyExists
                            "USER_ACCOUNT_DELETED" -> ErrorType.UserDeleted
                            else -> ErrorType.Unknown.also {
                                // Unrecognised messages keep the server's status code and message
                                // on the shared Unknown instance so the caller can still show
                                // them.
                                it.responseError = (
                                    ResponseError(apiResponse.statusCode, apiResponse.message)
                                )
                            }
                        }
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(Resource.Error(message))
                        )
                    } else {
                        // Fallback that reads the raw error text directly as a ResponseError; a
                        // parse exception gives null, which leads to Unknown with responseError
                        // cleared.
                        val error = try {
                            Gson().fromJson(errorResponse, ResponseError::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (error != null) {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(Resource.Error(ErrorType.Generic.also { it.responseError = error }))
                            )
                        } else {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(Resource.Error(ErrorType.Unknown.also { it.responseError = null }))
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Cloning the delegate gives a new, unexecuted call that can be enqueued again with the same
     * error converter.
     */
    override fun clone(): NetworkResponseCall<S> {
        return NetworkResponseCall(delegate.clone(), errorConverter)
    }

    /**
     * Only enqueue is supported; synchronous callers get an exception rather than a Resource.
     */
    override fun execute(): Response<Resource<S>> = throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    /**
     * isExecuted, isCanceled, cancel, request and timeout forward to the wrapped call, so its
     * state is the single source of truth.
     */
    override fun isExecuted() = delegate.isExecuted()

    override fun isCanceled() = delegate.isCanceled()

    override fun cancel() = delegate.cancel()

    override fun request() = delegate.request()

    override fun timeout() = delegate.timeout()
}
