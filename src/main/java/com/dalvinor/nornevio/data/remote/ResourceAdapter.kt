/*
 * Retrofit call adapter: responseType makes Retrofit parse successful bodies as successType, and
 * adapt wraps each call in NetworkResponseCall with the error-body converter, giving a
 * Call<Resource<S>>.
 */
package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.Resource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

internal class ResourceAdapter<S : Any>(
	private val successType: Type,
	private val errorBodyConverter: Converter<ResponseBody, ErrorFromServer>
) : CallAdapter<S, Call<Resource<S>>> {

	override fun responseType(): Type = successType

	override fun adapt(call: Call<S>): Call<Resource<S>> {
		return NetworkResponseCall<S>(call, errorBodyConverter)
	}
}
