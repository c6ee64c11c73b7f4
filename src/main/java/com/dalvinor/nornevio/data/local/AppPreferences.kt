/*
 * Keeps the current user, two order lists, a deep link, a Firebase token and a notification flag
 * in one private SharedPreferences file. Each companion function opens that file and reads or
 * writes a single key, and every write uses apply, so it lands asynchronously. Order lists are
 * stored as Gson JSON under the upcoming and finished keys. The user goes through the CurrentUser
 * object, whose get and set serialize with Moshi, using the Kotlin reflection factory plus an enum
 * adapter for Gender.
 */
package com.dalvinor.nornevio.data.local

import android.content.Context
import com.google.gson.Gson
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Every key, for this class and the companion, lives in the one private "nornevio" preferences file.
 */
sealed class AppPreferences<DATA> (
    private val key: String,
    private val classExpected: Class<DATA>,
) {

    /**
     * Binds the key_user entry to UserEntity, which matches the UserEntity casts inside get and
     * set.
     */
    object CurrentUser : AppPreferences<UserEntity>(KEY_USER, UserEntity::class.java)


    companion object {
        private const val FIREBASE_TOKEN_RULE = "firebase_token_rule"

        private const val PREFS_NAME = "nornevio"
        private const val DEEP_LINK = "link"

        private const val KEY_USER = "key_user"
        private const val UPCOMING_PURCHASES = "upcoming"
        private const val FINISHED_PURCHASES = "finished"

        private const val UPDATE_NOTIFICATION_READ = "update_notification_read"
        private const val MODE = Context.MODE_PRIVATE

        private val userTypeConverter by lazy { UserTypeConverter() }

        /**
         * Removes every key in the file at once, including the user, both order lists and the
         * token.
         */
        fun clear(context: Context) {
            context.getSharedPreferences(PREFS_NAME, MODE)
                .edit()
                .clear()
                .apply()
        }

        fun getDeeplink(context: Context): String?{
            return context.getSharedPreferences(PREFS_NAME, MODE)
                .getString(DEEP_LINK, null)
        }

        /**
         * With a non-null type, that string is used directly as the key, so it must be "upcoming"
         * or "finished" to match saveOrders. With a null type it reads upcoming and falls back to
         * finished; for example, if only finished holds a list, that list is returned.
         */
        fun getOrders(context: Context, type: String?): List<UserPurchasedTickets>? {

            try {
                // The TypeToken keeps the generic element type, so Gson builds
                // UserPurchasedTickets objects rather than maps.
                val listOrderType: Type = object : TypeToken<List<UserPurchasedTickets?>?>() {}.type
                val sharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE)
                if(type!=null) {
                    val json = sharedPreferences
                        .getString(type, null)
                    // A missing key gives a null json string, and Gson returns null for it.
                    return Gson().fromJson(json, listOrderType)
                }else {
                    val jsonUp = sharedPreferences
                        .getString(UPCOMING_PURCHASES, null)
                    val jsonFi = sharedPreferences
                        .getString(FINISHED_PURCHASES, null)
                    val list = Gson().fromJson<List<UserPurchasedTickets>>(jsonUp, listOrderType)
                    // A stored empty list "[]" is non-null, so upcoming wins and finished is never
                    // read.
                    if(list!=null) return list
                    else
                        return Gson().fromJson(jsonFi, listOrderType)
                }
            }catch (e: Exception) {
                // Parse failures are swallowed, so the caller sees null just as for a missing key.
                e.printStackTrace()
                return null
            }


        }

        fun getUser(context: Context): UserEntity? {
            return CurrentUser.get(context, userTypeConverter)
        }

        fun updateNotificationRead(context: Context): Boolean {

            return context.getSharedPreferences(PREFS_NAME, MODE)
                .getBoolean(UPDATE_NOTIFICATION_READ, false)
        }

        /**
         * A stored empty string counts the same as having no token.
         */
        fun hasFirebaseToken(context: Context): Boolean {
            return !(context.getSharedPreferences(PREFS_NAME, MODE)
                .getString(FIREBASE_TOKEN_RULE, null)).isNullOrEmpty()
        }

        fun saveFirebaseToken(context: Context, token: String) {
            context.getSharedPreferences(PREFS_NAME, MODE)
                .edit()
                .putString(FIREBASE_TOKEN_RULE, token)
                .apply()
        }

        /**
         * Any type other than "upcoming" is written to the finished key, and a null list is stored
         * as the JSON text null.
         */
        fun saveOrders(context: Context, list: List<UserPurchasedTickets>?, type: String) {
            if(type==UPCOMING_PURCHASES) {
                context.getSharedPreferences(PREFS_NAME, MODE)
                    .edit()
                    .putString(UPCOMING_PURCHASES, Gson().toJson(list))
                    .apply()
            }else {
                context.getSharedPreferences(PREFS_NAME, MODE)
                    .edit()
                    .putString(FINISHED_PURCHASES, Gson().toJson(list))
                    .apply()
            }
        }

        /**
         * Passing null for link makes putString behave like remove for this key.
         */
        fun setDeepLink(context: Context, link: String?) {
            context.getSharedPreferences(PREFS_NAME, MODE)
                .edit()
                .putString(DEEP_LINK, link)
                .apply()
        }

        fun setUpdateNotificationRead(context: Context, read: Boolean) {
            context.getSharedPreferences(PREFS_NAME, MODE)
                .edit()
                .putBoolean(UPDATE_NOTIFICATION_READ, read)
                .apply()
        }

        fun setUser(context: Context, user: UserEntity) {
            return CurrentUser.set(context, user, userTypeConverter)
        }
    }

    /**
     * Returns null when key_user is absent. Otherwise it builds a fresh Moshi for each call and
     * returns the parsed user through an unchecked cast to DATA.
     */
    fun get(context: Context, converter: UserTypeConverter): DATA? {
        val json = context.getSharedPreferences(PREFS_NAME, MODE).getString(key, null)
        return json?.let {
            // Stored values are always read back as a UserEntity
            val builder = Moshi.Builder()
            builder.add(KotlinJsonAdapterFactory())
            // nullSafe lets a null Gender field be read as JSON null instead of throwing.
            builder.add(Gender::class.java, EnumJsonAdapter.create(Gender::class.java).nullSafe())
            builder.build().adapter(UserEntity::class.java).fromJson(it)
        } as DATA?
    }

    fun set(context: Context, data: DATA?, converter: UserTypeConverter) {
        // Storing null deletes the key, so getUser afterwards returns null.
        if (data == null) {
            context.getSharedPreferences(PREFS_NAME, MODE).edit().remove(key).apply()
            return
        }

        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        builder.add(Gender::class.java, EnumJsonAdapter.create(Gender::class.java).nullSafe())
        // The cast throws ClassCastException if data is not a UserEntity.
        val asJson = builder.build().adapter(UserEntity::class.java).toJson(data as UserEntity)
        context.getSharedPreferences(PREFS_NAME, MODE).edit().putString(key, asJson).apply()
    }
}
