package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.Resource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands Retrofit a ResourceAdapter for every service method that returns Resource<T> (a suspend
 * function's Call<Resource<T>>), so failures arrive as Resource.Error instead of exceptions. Error
 * bodies are read as ErrorFromServer with the Retrofit's own converters.
 */
class ResourceCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Resource::class.java || callType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, callType)
        val errorBodyConverter =
            retrofit.nextResponseBodyConverter<ErrorFromServer>(null, ErrorFromServer::class.java, annotations)
        return ResourceAdapter<Any>(successType, errorBodyConverter)
    }
}
