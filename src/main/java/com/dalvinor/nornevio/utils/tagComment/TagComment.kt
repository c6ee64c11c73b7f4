/*
 * Parsed user mention; formatterName turns "Ana Lee" into "@AnaLee".
 */
package com.dalvinor.nornevio.utils.tagComment

data class TagComment(
    val userId: String,
    val name: String,
    val role: String
){
    fun formatterName(): String{
        return "@"+name.replace(" ","")
    }
}
