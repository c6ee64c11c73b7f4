package app.checkout

/**
 * The queue's error codes (QueueEvent.errorCode, from QueueListener.onError) that the cart tells
 * apart: the queue-it SDK reports its errors by the order of its Error constants, whose first is
 * the missing connection.
 */
object QueueErrorType {
    const val NO_INTERNET = 0
}
