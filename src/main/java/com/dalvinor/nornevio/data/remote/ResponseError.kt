package com.dalvinor.nornevio.data.remote

/**
 * Error body shape read by Gson when an error body is not an ErrorFromServer.
 */
class ResponseError(
	val status: Int,
	val error: String
)
