/*
 * Holds one UV index reading with its value, category, text, time and links; each property carries
 * a b_2 annotation with a capitalized key, and @Keep stops code shrinking from removing the class.
 */
package com.teltario.weathertime.network.accu.data

import androidx.annotation.Keep
import t9.b_2

@Keep
data class UVExtra(

    @b_2("Name")
    val name: String,

    @b_2("ID")
    val id: Int,

    @b_2("Ascending")
    val isAscending: Boolean,

    @b_2("LocalDateTime")
    val localDateTime: String,

    @b_2("EpochDateTime")
    val epochDateTime: Long,

    @b_2("Value")
    val uvValue: Float,

    @b_2("Category")
    val category: String,

    @b_2("CategoryValue")
    val categoryValue: Int,

    @b_2("Text")
    val description: String,

    @b_2("MobileLink")
    val browserLink: String,


    @b_2("Link")
    val link: String,
)
