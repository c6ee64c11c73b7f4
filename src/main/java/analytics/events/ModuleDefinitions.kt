/*
 * Holds the build lambdas of the Koin bindings; Koin runs each one only when its type is first
 * asked for, not when the modules load. View models take androidApplication(), which needs Koin
 * started with an Android context, and the other types take their dependencies through get(),
 * resolved by type from the same bindings.
 */
package analytics.events

import app.artistdetail.ProfileViewModel
import app.comment.CommentsViewModel
import app.comment.DeleteComment
import app.comments.CommentSorter
import app.comments.CommentsLoader
import app.comments.ModerationHelper
import app.comments.RemoteServiceHolder
import app.comments.ReplyHelper
import app.comments.ReplyInserter
import app.comments.ServiceHolder
import app.comments.VoteRepository
import app.follow.FollowViewModel
import app.photodetail.PhotoDetailViewModel
import app.repository.CommentRepository
import app.repository.TicketRepository
import app.repository.UserRepository
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.NornevioService
import content.ContentViewModel
import content.TicketsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * How each binding of the two Koin modules (ModuleLambda.defineModule) is built: view models on
 * the application, repositories and comment helpers on the network service and on each other.
 */
object ModuleDefinitions {

    @JvmField
    val PHOTO_DETAIL_VIEW_MODEL: Definition<PhotoDetailViewModel> = { PhotoDetailViewModel(androidApplication()) }

    @JvmField
    val ARTIST_EVENTS_VIEW_MODEL: Definition<ProfileViewModel> = { ProfileViewModel(androidApplication()) }

    /**
     * Hands out the one shared NornevioNetwork.nornevio instead of building a service, so every
     * repository that asks for NornevioService receives the same object.
     */
    @JvmField
    val NORNEVIO_SERVICE: Definition<NornevioService> = { NornevioNetwork.nornevio }

    @JvmField
    val USER_REPOSITORY: Definition<UserRepository> = { UserRepository(get()) }

    @JvmField
    val COMMENT_REPOSITORY: Definition<CommentRepository> = { CommentRepository(get()) }

    @JvmField
    val TICKET_REPOSITORY: Definition<TicketRepository> = { TicketRepository(get()) }

    /**
     * These classes come from the repositories package; two of them share simple names with
     * app.repository classes, so they are written in full, and because Koin keys bindings by
     * class, both UserRepository bindings and both TicketRepository bindings can exist side by
     * side.
     */
    @JvmField
    val CONTENT_HOLDER: Definition<repositories.EventRepository> = { repositories.EventRepository(get()) }

    @JvmField
    val CONTENT_DATA: Definition<repositories.TicketRepository> = { repositories.TicketRepository(get()) }

    @JvmField
    val CONTENT_JOB: Definition<repositories.SendRepository> = { repositories.SendRepository(get()) }

    @JvmField
    val CONTENT_FLOW: Definition<repositories.UserRepository> = { repositories.UserRepository(get()) }

    @JvmField
    val CONTENT_BOOK: Definition<repositories.PurchaseRepository> = { repositories.PurchaseRepository(get()) }

    @JvmField
    val FOLLOW_VIEW_MODEL: Definition<FollowViewModel> = { FollowViewModel(androidApplication()) }

    @JvmField
    val TICKET_SERVICE: Definition<VoteRepository> = { VoteRepository() }

    @JvmField
    val COMMENTS_LOADER: Definition<CommentsLoader> = { CommentsLoader(get()) }

    @JvmField
    val REMOTE_SERVICE_HOLDER: Definition<RemoteServiceHolder> = { RemoteServiceHolder(get()) }

    /**
     * ReplyInserter is an object, so this hands out that single instance each time instead of
     * constructing one.
     */
    @JvmField
    val REPLY_INSERTER: Definition<ReplyInserter> = { ReplyInserter }

    @JvmField
    val COMMENT_SERVICE: Definition<ReplyHelper> = { ReplyHelper() }

    @JvmField
    val ARTIST_SERVICE: Definition<ModerationHelper> = { ModerationHelper() }

    @JvmField
    val ARTIST_HELPER: Definition<CommentSorter> = { CommentSorter() }

    @JvmField
    val SERVICE_HOLDER: Definition<ServiceHolder> = { ServiceHolder(get()) }

    /**
     * The nine get() calls are resolved by type in the order of the constructor's parameters; if
     * any of those types has no binding, Koin fails when this view model is created.
     */
    @JvmField
    val COMMENTS_VIEW_MODEL: Definition<CommentsViewModel> = {
        CommentsViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    @JvmField
    val TICKETS_VIEW_MODEL: Definition<TicketsViewModel> = {
        TicketsViewModel(androidApplication(), get(), get(), get(), get(), get())
    }

    /** The delete action of a comment, built from the parameters given: screen type, comment id, container id. */
    @JvmField
    val COMMENT_DELETE_CALLBACK: Definition<DeleteComment> = { params -> DeleteComment(params.get(), params.get(), params.get()) }

    @JvmField
    val CONTENT_VIEW_MODEL: Definition<ContentViewModel> = { ContentViewModel(androidApplication(), get()) }
}
