/*
 * Bundles many small callbacks into one Function1 class, where the integer kind picks which branch
 * invoke runs. The companion holds one shared instance for each kind from 0 to 29. Kinds 0 and 1
 * take a Koin Module and register dependency definitions through defineModule. Kinds 12, 25 and 26
 * take a Remote Config settings builder and set its fetch interval. Other kinds format a value
 * into text, return a field, test a string, or just cast their argument and return Unit. Each
 * branch casts p1 first, so an argument of the wrong type (or null, where the target type is
 * non-null) throws before any other work runs.
 */
package analytics.events

import androidx.activity.OnBackPressedCallback
import app.artistdetail.ProfileViewModel as ArtistEventsViewModel
import app.comment.DeleteComment as CommentDeleteCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.FreeTicketInfo
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.RewardEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.remote.NornevioService
import app.comment.CommentsViewModel
import repositories.PurchaseRepository as ContentBook
import repositories.TicketRepository as ContentData
import repositories.UserRepository as ContentFlow
import repositories.EventRepository as ContentHolder
import repositories.SendRepository as ContentJob
import app.follow.FollowViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import app.photodetail.PhotoDetailViewModel
import app.repository.CommentRepository
import app.repository.TicketRepository
import app.repository.UserRepository
import app.comments.CommentSorter as ArtistHelper
import app.comments.ModerationHelper as ArtistService
import app.comments.ReplyHelper as CommentService
import app.comments.CommentsLoader
import app.comments.RemoteServiceHolder
import app.comments.ReplyInserter
import app.comments.ServiceHolder
import app.comments.VoteRepository as TicketService
import content.ContentViewModel
import content.TicketsViewModel
import app.ui.widgets.TicketRecipient

// Shared function object; [kind] selects which behaviour invoke() runs.
class ModuleLambda(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?>
{
    /**
     * Callers take these instances by kind instead of building new ones; the only state an
     * instance has is kind.
     */
    companion object
    {
        @JvmField val MODULE_0 = ModuleLambda(0)
        @JvmField val MODULE_1 = ModuleLambda(1)
        @JvmField val MODULE_2 = ModuleLambda(2)
        @JvmField val MODULE_3 = ModuleLambda(3)
        @JvmField val MODULE_4 = ModuleLambda(4)
        @JvmField val MODULE_5 = ModuleLambda(5)
        @JvmField val MODULE_6 = ModuleLambda(6)
        @JvmField val MODULE_7 = ModuleLambda(7)
        @JvmField val MODULE_8 = ModuleLambda(8)
        @JvmField val MODULE_9 = ModuleLambda(9)
        @JvmField val MODULE_10 = ModuleLambda(10)
        @JvmField val MODULE_11 = ModuleLambda(11)
        @JvmField val MODULE_12 = ModuleLambda(12)
        @JvmField val MODULE_13 = ModuleLambda(13)
        @JvmField val MODULE_14 = ModuleLambda(14)
        @JvmField val MODULE_15 = ModuleLambda(15)
        @JvmField val MODULE_16 = ModuleLambda(16)
        @JvmField val MODULE_17 = ModuleLambda(17)
        @JvmField val MODULE_18 = ModuleLambda(18)
        @JvmField val MODULE_19 = ModuleLambda(19)
        @JvmField val MODULE_20 = ModuleLambda(20)
        @JvmField val MODULE_21 = ModuleLambda(21)
        @JvmField val MODULE_22 = ModuleLambda(22)
        @JvmField val MODULE_23 = ModuleLambda(23)
        @JvmField val MODULE_24 = ModuleLambda(24)
        @JvmField val MODULE_25 = ModuleLambda(25)
        @JvmField val MODULE_26 = ModuleLambda(26)
        @JvmField val MODULE_27 = ModuleLambda(27)
        @JvmField val MODULE_28 = ModuleLambda(28)
        @JvmField val MODULE_29 = ModuleLambda(29)
    }

    /**
     * Kinds 9, 15 and 22 call this after casting, and the body is empty, so those kinds only check
     * for a non-null String and return Unit.
     */
    fun onText(text: String)
    {
        // The text callbacks ignore their argument.
    }

    /**
     * Kind 0 registers the first group of five definitions. Any other kind registers the second
     * group, and invoke reaches that path only with kind 1.
     */
    fun defineModule(module: Module)
    {
        when (kind)
        {
            0 ->
            {
                // Koin creates a single definition once per container and returns that same
                // instance on each lookup.
                module.single<PhotoDetailViewModel>(definition = ModuleDefinitions.PHOTO_DETAIL_VIEW_MODEL)
                module.single<ArtistEventsViewModel>(definition = ModuleDefinitions.ARTIST_EVENTS_VIEW_MODEL)
                module.single<NornevioService>(definition = ModuleDefinitions.NORNEVIO_SERVICE)
                module.single<UserRepository>(definition = ModuleDefinitions.USER_REPOSITORY)
                module.single<CommentRepository>(definition = ModuleDefinitions.COMMENT_REPOSITORY)
            }

            else ->
            {
                // A factory definition builds a new instance on each lookup, unlike the single
                // entries around it.
                module.factory<TicketRepository>(definition = ModuleDefinitions.TICKET_REPOSITORY)
                module.single<ContentHolder>(definition = ModuleDefinitions.CONTENT_HOLDER)
                module.single<ContentData>(definition = ModuleDefinitions.CONTENT_DATA)
                module.single<ContentJob>(definition = ModuleDefinitions.CONTENT_JOB)
                module.single<ContentFlow>(definition = ModuleDefinitions.CONTENT_FLOW)
                module.single<ContentBook>(definition = ModuleDefinitions.CONTENT_BOOK)
                module.single<FollowViewModel>(definition = ModuleDefinitions.FOLLOW_VIEW_MODEL)
                module.single<TicketService>(definition = ModuleDefinitions.TICKET_SERVICE)
                module.single<CommentsLoader>(definition = ModuleDefinitions.COMMENTS_LOADER)
                module.single<RemoteServiceHolder>(definition = ModuleDefinitions.REMOTE_SERVICE_HOLDER)
                module.single<ReplyInserter>(definition = ModuleDefinitions.REPLY_INSERTER)
                module.single<CommentService>(definition = ModuleDefinitions.COMMENT_SERVICE)
                module.single<ArtistService>(definition = ModuleDefinitions.ARTIST_SERVICE)
                module.single<ArtistHelper>(definition = ModuleDefinitions.ARTIST_HELPER)
                module.single<ServiceHolder>(definition = ModuleDefinitions.SERVICE_HOLDER)
                // The three view models and the delete callback are factories, so each lookup
                // yields a separate instance with no state shared between them.
                module.factory<CommentsViewModel>(definition = ModuleDefinitions.COMMENTS_VIEW_MODEL)
                module.factory<TicketsViewModel>(definition = ModuleDefinitions.TICKETS_VIEW_MODEL)
                module.factory<CommentDeleteCallback>(definition = ModuleDefinitions.COMMENT_DELETE_CALLBACK)
                module.factory<ContentViewModel>(definition = ModuleDefinitions.CONTENT_VIEW_MODEL)
            }
        }
    }

    /**
     * All three branches set the same value. With a minimum fetch interval of 0, Remote Config
     * does not skip a fetch because an earlier fetch happened recently.
     */
    fun FirebaseRemoteConfigSettings.Builder.configureRemoteConfig()
    {
        when (kind)
        {
            12 -> minimumFetchIntervalInSeconds = 0L
            25 -> minimumFetchIntervalInSeconds = 0L
            else -> minimumFetchIntervalInSeconds = 0L
        }
    }

    /**
     * The result is Unit for side-effect kinds, a String or id for the formatting kinds, and a
     * boxed Boolean for the string-test kinds.
     */
    override fun invoke(p1: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                defineModule(p1 as Module)
                Unit
            }
            // This passes through the same defineModule as kind 0, but kind 1 falls into its else
            // branch and registers the second group.
            1 ->
            {
                defineModule(p1 as Module)
                Unit
            }
            2 ->
            {
                // A null count counts as 0. For example, entered 3, notEntered null and name "VIP"
                // give "3 VIP".
                p1 as FreeTicketInfo
                "${(p1.entered ?: 0) + (p1.notEntered ?: 0)} ${p1.name ?: ""}"
            }
            3 ->
            {
                // Each element is turned into text with toString, and null elements become "null".
                // For example, Pair(1, "a") gives "1 a".
                p1 as Pair<*, *>
                p1.first.toString() + " " + p1.second.toString()
            }
            4 ->
            {
                // This is only a type check. A non-null value of another type throws
                // ClassCastException, and null throws NullPointerException.
                p1 as ArtistEventEntity
                Unit
            }
            5 ->
            {
                // For example, an entry with key "a" and value 2 gives "a: 2".
                p1 as Map.Entry<*, *>
                p1.key.toString() + ": " + p1.value.toString()
            }
            6 ->
            {
                p1 as Boolean
                Unit
            }
            7 ->
            {
                p1 as ShortUserEntity
                Unit
            }
            8 ->
            {
                p1 as ArtistEntity
                Unit
            }
            9 ->
            {
                onText(p1 as String)
                Unit
            }
            10 ->
            {
                p1 as TicketRecipient
                Unit
            }
            // This returns the argument unchanged, typed as String, and throws if it is null or
            // not a String.
            11 -> p1 as String
            12 ->
            {
                (p1 as FirebaseRemoteConfigSettings.Builder).configureRemoteConfig()
                Unit
            }
            // This returns the conversation's id and throws NullPointerException when the id is
            // null.
            13 -> (p1 as ConversationEntity).id!!
            14 ->
            {
                p1 as EventEntity
                Unit
            }
            15 ->
            {
                onText(p1 as String)
                Unit
            }
            16 ->
            {
                p1 as OnBackPressedCallback
                Unit
            }
            // This forwards to the typed overload below, and its Boolean comes back boxed as Any?.
            17 -> invoke(p1 as String?)
            18 -> invoke(p1 as String?)
            19 -> invoke(p1 as String?)
            20 ->
            {
                p1 as OnBackPressedCallback
                Unit
            }
            21 ->
            {
                p1 as RewardEntity
                Unit
            }
            22 ->
            {
                onText(p1 as String)
                Unit
            }
            23 ->
            {
                p1 as NewsEntity
                Unit
            }
            24 ->
            {
                p1 as EventEntity
                Unit
            }
            25 ->
            {
                (p1 as FirebaseRemoteConfigSettings.Builder).configureRemoteConfig()
                Unit
            }
            // Kind 26 has no branch of its own in configureRemoteConfig and takes the else path,
            // which sets the same value.
            26 ->
            {
                (p1 as FirebaseRemoteConfigSettings.Builder).configureRemoteConfig()
                Unit
            }
            27 -> invoke(p1 as String?)
            // Kind 29 and any kind outside 0 to 28 end up here. A non-String argument then throws
            // ClassCastException.
            28 -> invoke(p1 as String?)
            else -> invoke(p1 as String?)
        }
    }

    /**
     * This overload is reached from invoke(Any?) for kinds 17, 18, 19, 27, 28 and the fallback.
     * Every branch returns the same test: "abc" gives true and null gives false.
     */
    fun invoke(s: String?): Boolean
    {
        return when (kind)
        {
            17 -> !s.isNullOrEmpty()
            18 -> !s.isNullOrEmpty()
            19 -> !s.isNullOrEmpty()
            27 -> !s.isNullOrEmpty()
            28 -> !s.isNullOrEmpty()
            else -> !s.isNullOrEmpty()
        }
    }
}
