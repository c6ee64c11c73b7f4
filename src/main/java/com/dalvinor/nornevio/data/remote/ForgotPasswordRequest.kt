/*
 * Request body carrying the email address for a password reset.
 */
package com.dalvinor.nornevio.data.remote

data class ForgotPasswordRequest(val email: String)
