/*
 * Description-only request body; Moshi leaves a null description out of the JSON.
 */
package com.dalvinor.nornevio.data.remote

data class ChangeDescpictureRequest(val description: String?)
