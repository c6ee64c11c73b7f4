package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.dto.user.pictures.PictureCommentsResponse

/**
 * One page of picture comments, in the picture endpoint's own row shape, and the total count.
 */
data class GetPictureCommentsResponse(
    val rows: List<PictureCommentsResponse>,
    val total: Int?
)
