/*
 * Holds Firestore collection names and page-size limits as compile-time constants shared by the
 * data layer.
 */
package com.dalvinor.nornevio.data.firebase

class DataBaseConstant {
    companion object {
        const val CHATS = "chats"
        const val MESSAGES = "messages"
        const val APP_VERSIONS  = "app_versions"

        const val PAGE_CONVERSATION = 20L
        const val PAGE_MESSAGE = 30L
    }
}
