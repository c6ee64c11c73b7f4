/*
 * Holds one required, non-null reason string and no other fields.
 */
package com.dalvinor.nornevio.data.dto.user.pictures.report

data class ReportPictureRequest(
    val reason: String
)
