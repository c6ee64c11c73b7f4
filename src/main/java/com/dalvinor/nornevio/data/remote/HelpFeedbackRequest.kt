package com.dalvinor.nornevio.data.remote

/**
 * Sent to help and feedback alike: a title and the message text.
 */
data class HelpFeedbackRequest(val titulo: String, val mensaje: String)
