/*
 * Lists the kinds of failure and turns each into a user-facing string from resources through
 * toMessage. Only Generic reads the attached responseError, and it falls back to the default
 * message when there is none.
 */
package com.dalvinor.nornevio.data

import android.content.Context
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.remote.ResponseError

enum class ErrorType(
    var responseError: ResponseError? = null
) {

    UserAlreadyExists,
    UserNotFound,
    UserDeleted,
    WrongCredentials,
    PasswordError,
    TimeOut,
    InternetConnection,
    Unknown,

    TicketUsed,
    TicketSendEventInProgress,
    ContentError,
    InvalidToken,
    PurchaseLimit,

    Generic,
    Failure;

    fun toMessage(context: Context): String {
        // This when covers every constant, so a new constant needs a branch here to compile.
        return when (this) {
            UserAlreadyExists -> context.getString(R.string.error_user_already_exists)
            UserNotFound -> context.getString(R.string.error_user_not_found)
            UserDeleted -> context.getString(R.string.error_user_deleted)
            WrongCredentials -> context.getString(R.string.error_wrong_credentials)
            PasswordError -> context.getString(R.string.error_password)
            TimeOut -> context.getString(R.string.error_time_out)
            InternetConnection -> context.getString(R.string.error_internet)
            Unknown -> context.getString(R.string.error_default_message)
            TicketUsed -> context.getString(R.string.ticket_used)
            TicketSendEventInProgress -> context.getString(R.string.ticket_send_event_in_progress)
            ContentError -> context.getString(R.string.content_error)
            PurchaseLimit -> context.getString(R.string.purchase_time_limit_error)
            // InvalidToken shows the same default message as Unknown.
            InvalidToken -> context.getString(R.string.error_default_message)

            Failure -> context.getString(R.string.error_failure)
            // If responseError.error is "x", the result is "x". A null responseError or a null
            // error gives the default string.
            Generic -> responseError?.error ?: context.getString(R.string.error_default_message)
        }
    }
}
