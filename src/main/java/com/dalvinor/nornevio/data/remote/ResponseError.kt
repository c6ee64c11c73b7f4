package com.dalvinor.nornevio.data.remote

/**
 * Error body shape produced by the converter that ResourceAdapter passes along.
 */
class ResponseError(
	val status: Int,
	val error: String
)
