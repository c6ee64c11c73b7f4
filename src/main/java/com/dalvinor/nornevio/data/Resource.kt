package com.dalvinor.nornevio.data

/**
 * Only Error sets errorType; Success always passes data, while Loading and Error may carry it.
 */
sealed class Resource<out T>( val data: T? = null, val errorType: ErrorType? = null) {
    class Success<out T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data) {
        /** The form the Java callers use: data, then the default-argument mask and marker. */
        constructor(data: T?, mask: Int, marker: Any?) : this(data)
    }
    class Error<out T>(error: ErrorType, data: T? = null) : Resource<T>(data, error) {
        /** The form the Java callers use: error and data, then the default-argument mask and marker. */
        constructor(error: ErrorType, data: T?, mask: Int, marker: Any?) : this(error, data)
    }
}
