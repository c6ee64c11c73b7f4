/*
 * Turns comment text that embeds JSON user mentions or bare web addresses into clickable spans.
 * For mentions, bomberLinkWrapper first puts a profile-opening span over each raw JSON match. It
 * then replaces each match with its @name, and returns null if the span step throws. Each matched
 * fragment is parsed by Gson into a TagComment, and the role map turns its role string into a
 * Role. webSiteLinkWrapper works on its own, marking each address match with a span that opens it
 * in a browser.
 */
package com.dalvinor.nornevio.utils.tagComment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import app.util.ViewUtils
import java.util.regex.Pattern

class TagCommentProcessor {
    private val gson = Gson()

    /**
     * Matches only the exact key order and spacing, e.g. {"userId": "7", "name": "Ana Lee",
     * "role": "Artist"}; the lazy .*? keeps one match from running into the next object.
     */
    private val bomberPattern = "\\{\"userId\": .*?, \"name\": .*?, \"role\": .*?\\}"
    /**
     * Matches an optional scheme and www, then host labels and a top-level part of 2+ letters,
     * then path segments; "example.com/a" matches, but query strings and underscores stop the
     * match.
     */
    private val webSitePattern = "(https?://)?(www\\.)?[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\.[a-zA-Z]{2,})?(/[a-zA-Z0-9.-]+)*"

    /**
     * An unknown role string gets null from this map, and that null is what ShortUserEntity
     * receives.
     */
    val role: Map<String, Role> = mapOf(
        "Artist" to Role.Artist,
        "Client" to Role.Client,
        "Admin" to Role.Admin,
        "Leader" to Role.Leader,
        "Seller" to Role.Seller,
        "Producer" to Role.Producer,
        "User" to Role.User,
        "Validator" to Role.Validator
    )

    private fun createClickableSpan(
        context: Context,
        onClick: () -> Unit
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            /**
             * super runs first so the base link paint is kept; only the color and underline are
             * overridden.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#AC38DD")
                ds.isUnderlineText = false
            }
        }
    }

    private fun navigateToUrl(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Uri.parse("http://$url")
        } else Uri.parse(url)
        context.startActivity(intent)
    }

    private fun navigateToUserProfile(
        context: Context,
        entity: ShortUserEntity
    ) {
        context.startActivity(ViewUtils.profileIntent(context,entity))
    }

    private fun replacePatternWithBomberHyperlink(
        inputText: String,
        context: Context
    ): SpannableString? {
        // Any failure, such as malformed JSON in a match, gives null, which bomberLinkWrapper
        // passes on.
        try {
            val ssb = SpannableStringBuilder(inputText)
            val regex = Regex(bomberPattern)
            val matches = regex.findAll(inputText)

            for (match in matches) {
                val start = match.range.first
                // range.last is inclusive, and setSpan needs an exclusive end.
                val end = match.range.last + 1
                val jsonObjString = match.value
                val tagComment = toTagComment(jsonObjString)
                // Only the id and the mapped role reach the profile screen.
                val user = ShortUserEntity(
                    id = tagComment.userId,
                    role = role[tagComment.role],
                )
                ssb.setSpan(
                    createClickableSpan(context) {
                        navigateToUserProfile(context, user)
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return SpannableString.valueOf(ssb)
        } catch (e: Exception) {
            Log.e("TagCommentProcessor", "Error in replacePatternWithHyperlink: ${e.message}")
            return null
        }
    }

    private fun replacePatternWithHyperlink(
        spannableString: SpannableString,
        context: Context
    ): SpannableString {
        try {
            val pattern = Pattern.compile(webSitePattern)
            val matcher = pattern.matcher(spannableString)

            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val url = matcher.group()

                // Set the clickable span for opening the URL
                spannableString.setSpan(
                    createClickableSpan(context) {navigateToUrl(url, context)},
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The url String itself is also attached as a span object over the same range.
                spannableString.setSpan(
                    url,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            Log.e("TagCommentProcessor", "Error in replacePatternWithHyperlink: ${e.message}")
        }

        return spannableString
    }


    private fun replaceWithTagName(input: SpannableString): SpannableString {
        try {
            // Matches are found in the original text while the builder changes length. So if a
            // match at 10..60 becomes "@AnaLee" (7 chars), the offset becomes -43 and a later
            // match at 80 maps to 37.
            var offsetCorrection = 0
            val pattern = Pattern.compile(bomberPattern)
            val matcher = pattern.matcher(input.toString())
            val spannableBuilder = SpannableStringBuilder(input)

            while (matcher.find()) {
                val start = matcher.start() + offsetCorrection
                val end = matcher.end() + offsetCorrection
                val jsonObjString = matcher.group()
                // Replace the JSON-like string with the formatted tag name
                val tag = SpannableString.valueOf(toTagComment(jsonObjString).formatterName())
                spannableBuilder.replace(start, end, tag)
                // Update the offset correction based on the length difference
                offsetCorrection += tag.length - (end - start)
            }
            return SpannableString.valueOf(spannableBuilder)
        } catch (e: Exception) {
            Log.e("TagCommentProcessor", "Error in replaceWithTagName: ${e.message}")
            // Returns the input as given, dropping any replacements already made in the builder.
            return input
        }

    }


    private fun toTagComment(str: String): TagComment {
        return gson.fromJson(str, TagComment::class.java)
    }

    /**
     * Spans must be set before the names are replaced, because the regex positions refer to the
     * raw JSON text.
     */
    fun bomberLinkWrapper(inputText: String, context: Context): SpannableString?{
        val spa = replacePatternWithBomberHyperlink(
            inputText, context
        )
        return if(spa != null) replaceWithTagName(spa) else null
    }

    /**
     * Adds spans to the passed object itself and returns that same object.
     */
    fun webSiteLinkWrapper(spannableString: SpannableString, context: Context): SpannableString {
        return replacePatternWithHyperlink(spannableString, context)
    }

    fun webSiteLinkWrapper(inputText: String, context: Context): SpannableString {
        return replacePatternWithHyperlink(SpannableString(inputText), context)
    }
}
