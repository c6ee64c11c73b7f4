/*
 * Login request body; both fields go out under their own property names.
 */
package com.dalvinor.nornevio.data.remote

data class LoginRequest(val email: String, val password: String)
