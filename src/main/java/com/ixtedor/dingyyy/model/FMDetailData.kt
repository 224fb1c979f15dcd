package com.ixtedor.dingyyy.model

/** One FM programme row: cover image, name, duration text and author. */
data class FMDetailData(
    val avator: String,
    val name: String,
    val mp3TimeStr: String,
    val author: String
)
