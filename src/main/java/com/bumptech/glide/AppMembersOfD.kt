package com.bumptech.glide

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The members of the shrinker-merged class `d` that the app's own code calls, built in place of
 * d.kt: that file also holds Firebase Database, Firestore and kotlin-reflect internals (by shrinker
 * names) that no served library or stand-in has, so it stays out of the build (build/never-in.txt)
 * and these members stand here with the same bodies. (y, the replies of a comment as list rows,
 * joins them once app.comment.ChildComment is in the build.)
 */
abstract class d {
    companion object {
        @JvmStatic
        fun d(concatAdapter: ConcatAdapter, commentsAdapter: RecyclerView.Adapter<*>, commentCount: Int): Int {
            var cur = 0
            // Sums item counts of the adapters before commentsAdapter, then adds commentCount. If
            // commentsAdapter is absent, the result is the total item count.
            for (i in 0 until concatAdapter.adapters.size) {
                val adapter = concatAdapter.adapters[i]
                if (adapter == commentsAdapter) {
                    cur += commentCount
                    break
                } else {
                    cur += adapter.itemCount
                }
            }
            return cur
        }

        @JvmStatic
        fun j(message: String, vararg args: Any?): Nothing {
            throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, *args))
        }

        // Returns at most five items starting at the given index.
        @JvmStatic
        fun n(paged: Int, items: List<*>): List<*> {
            val count = (items.size - paged)
            val end = (paged + 5).takeIf { count > 5 } ?: items.size
            return items.subList(paged, end).toList()
        }

        /** The app's remote configuration. */
        @JvmStatic
        fun o(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        @JvmStatic
        fun p(condition: Boolean, message: String, vararg args: Any?) {
            if (!condition) {
                j(message, *args)
            }
        }

        /** Remote configuration settings made by [init] on a new builder. */
        @JvmStatic
        fun t(init: (FirebaseRemoteConfigSettings.Builder) -> Any?): FirebaseRemoteConfigSettings {
            val builder = FirebaseRemoteConfigSettings.Builder()
            init.invoke(builder)
            return builder.build()
        }
    }
}
