/*
 * Drives a comments screen: it loads comment pages, posts new comments and replies, searches users
 * to mention, and adds or removes reply rows. Every outcome is published as an event object on the
 * single resultLiveData. The flat adapterItems list and the comments list are shared state: the
 * tree, sorting and moderation helpers receive both, plus an updater object built around this view
 * model. The page counter and mentionState carry state between calls: page moves forward before a
 * "more" request, and mentionState is cleared only after a post succeeds.
 */
package app.comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.CoroutineLauncher
import app.comments.CommentSorter
import app.comments.CommentsLoader
import app.comments.ModerationHelper
import app.comments.RemoteServiceHolder
import app.comments.ReplyHelper
import app.comments.ReplyInserter
import app.comments.ServiceHolder
import app.comments.VoteRepository
import app.repository.CommentRepository
import app.ui.adapters.BindingLambda
import app.ui.adapters.CallbackDispatcher
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.comment.AddComment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the loaders, network services and list helpers that the actions below dispatch to; the
 * constructor takes them and creates none of them.
 */
class CommentsViewModel(
    val application: Application,
    val commentRepository: CommentsLoader,
    val apiService: CommentRepository,
    val addRepository: RemoteServiceHolder,
    val replyRepository: ServiceHolder,
    val commentTreeHelper: ReplyInserter,
    val replyHelper: ReplyHelper,
    val moderationHelper: ModerationHelper,
    val commentSorter: CommentSorter,
    val voteRepository: VoteRepository
): ViewModel() {

    /**
     * Network and repository work is launched on this dispatcher; only the success branch of a
     * send switches to Main.
     */
    @JvmField val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Built on the first getUser call and reused for the life of the view model, so each request
     * uses the same user's token and id.
     */
    val currentUser: Lazy<UserEntity> = lazy(BindingLambda(this, 6))
    fun getUser(): UserEntity = currentUser.value

    /**
     * One stream carries loaded, posted, error and mention events, so observers must branch on the
     * event type. postValue is used because most writers run on IO threads; if several values are
     * posted before the main thread handles them, only the last is delivered.
     */
    @JvmField val resultLiveData= MutableLiveData<Any>()

    var comments: List<CommentEntity> = emptyList()
    var adapterItems: List<CommentsAdapterItem> = emptyList()



    /**
     * Starts at 1; FetchMoreComments raises it and a failed fetch lowers it, never below 1.
     */
    var page = 1

    @JvmField val mentionState = MentionState()

    /**
     * Backslashes are doubled before quotes are escaped; in the other order, the backslash added
     * for a quote would be doubled too. Example: a"b becomes a\"b.
     */
    private fun jsonEscape(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * Stores the query in mentionState first, then requests matching users for the current user
     * and maps the resource state to an event.
     */
    fun searchMentions(query: String) = viewModelScope.launch(ioDispatcher) {
        mentionState.query = query
        val accessToken = app.util.ViewUtils.authHeader(getUser().accessToken)

        val resource= replyRepository.service.getMentions(
            accessToken,
            search=query,
            userId=getUser().id
        )
        when(resource) {
            is Resource.Error -> {
                resultLiveData.postValue(CommentError(resource.errorType))
            }
            is Resource.Loading -> {
                resultLiveData.postValue(CommentSendingEvent)
            }
            is Resource.Success -> {
                // Mention search results travel in a ReviewsLoaded event.
                resultLiveData.postValue(ReviewsLoaded(resource.data))
            }

            // A null resource posts nothing, so the observer gets no event for this search.
            null -> {}
        }


    }

    /**
     * Requests the current page and posts either CommentsLoaded or CommentError; commentId is
     * non-null only when the screen is opened on one comment's thread.
     */
    private suspend fun fetchComments(
        screenType: CommentActions,
        postId: String,
        commentId: String?


    ) {

        // The UpdateCommentsFunction built around this view model is handed to the loader together
        // with the page number.
        val resource = commentRepository.fetchComments(
            getUser().accessToken,
            postId,
            page,
            screenType,
            UpdateCommentsFunction(this),
            commentId
        )

        when (resource) {
            is Resource.Loading -> {
            }



            is Resource.Success -> {

                if (resource.data != null) {

                    var indexForUpdate: Int? = null


                    // When a thread is opened, adapterItems must already hold a ParentCommentItem
                    // at index 1; otherwise the access or cast throws.
                    if (commentId !=null) {
                        val parentItemIndex = 1
                        val parentItem = adapterItems[parentItemIndex] as ParentCommentItem


                        // If the opened comment is that parent itself, the row to refresh is index
                        // 2 and no replies are inserted.
                        if(parentItem.entity.id==commentId){

                            indexForUpdate=2
                        }
                        else{
                            commentTreeHelper.insertReplies(
                                comments,
                                adapterItems,
                                parentItem,
                                parentItemIndex,
                                AdapterItemsUpdater(this, 1)
                            )

                            // After insertion, index 3 is refreshed when the list has more than
                            // two rows and index 2 otherwise; for example, 5 rows give 3.
                            indexForUpdate = if (adapterItems.size > 2) 3 else 2

                        }


                    }

                    resultLiveData.postValue(
                        CommentsLoaded(
                            adapterItems, resource.data!!.total,
                            indexForUpdate
                        )
                    )


                } else {
                    // A success with no data counts as a failure: the page is stepped back so a
                    // retry asks for the same page, and the error defaults to Generic.
                    if (page > 1) page--
                    resultLiveData.postValue(
                        CommentError(
                            resource.errorType?:ErrorType.Generic
                        )
                    )
                }


            }

            is Resource.Error -> {
                if (page > 1) page--
                resultLiveData.postValue(
                    CommentError(resource.errorType?:ErrorType.Generic)
                )
            }


        }


    }

    /**
     * Inserts the stored replies under the parent at index and posts the index returned by
     * insertReplies. It runs on the caller's thread, which is Main when called after a send.
     */
    fun refreshCommentsAt(index: Int, parentItem: ParentCommentItem) {

        val indexForUpdate =
            commentTreeHelper.insertReplies(
                comments,
                adapterItems,
                parentItem,
                index,
                AdapterItemsUpdater(this, 2)
            )

        resultLiveData.postValue(ChildCommentInsert(adapterItems, index, indexForUpdate))
    }

    /**
     * Maps each UI action to a coroutine on the IO dispatcher or to a direct synchronous list
     * change.
     */
    fun handleAction(action: CoroutineLauncher) {


        when (action) {
            is FetchComments -> {
                viewModelScope.launch(ioDispatcher) {

                    fetchComments(
                        screenType = action.screenType,
                        postId = action.id,
                        commentId = action.commentId,


                    )
                }
            }

            is FetchMoreComments -> {

                // The page is incremented before the launch, so this request reads the next page.
                // FetchComments never resets it; a failed request steps it back.
                page++
                viewModelScope.launch(ioDispatcher) {

                    // Paging always passes a null commentId, so the thread-specific refresh index
                    // is never computed for later pages.
                    fetchComments(
                        screenType = action.screenType,

                        postId = action.id,
                        commentId = null,


                    )
                }


            }

            is SendComment -> {

                viewModelScope.launch(ioDispatcher) {



                    var text = action.comment


                    // Replaces each visible mention with the JSON description of the mentioned user
                    val mentionedUsersMap = mutableMapOf<String, String>()

                    // First pass: maps each mention's visible text to a JSON description of the
                    // selected user whose name matches once underscores become spaces, so
                    // "Ann_Lee" matches "Ann Lee".
                    for (mentionRange in mentionState.mentions) {
                        // Ranges are start-inclusive and end-exclusive offsets into the typed
                        // text; a range past the text's end throws.
                        val visibleText = text.substring(mentionRange.range.first, mentionRange.range.second)
                        val matchingUser = mentionState.selectedUsers.firstOrNull {
                            it.nameToShow == visibleText.replace("_", " ")
                        }

                        matchingUser?.let {
                            // Only the display name goes through jsonEscape. If two mentions show
                            // the same text, the later entry overwrites the earlier one.
                            mentionedUsersMap[visibleText] =
                                """{"userId": "${it.id}", "name": "${jsonEscape(it.nameToShow)}", "role": "${it.role}"}"""
                        }
                    }


                    for (mentionRange in mentionState.mentions.sortedByDescending { it.range.first }) {
                        // Only the recorded ranges are replaced, from last to first, so earlier
                        // offsets stay valid.
                        val visible = text.substring(mentionRange.range.first, mentionRange.range.second)
                        // A mention with no matching selected user keeps its visible text.
                        val injected = mentionedUsersMap[visible] ?: continue
                        text = text.replaceRange(mentionRange.range.first, mentionRange.range.second, injected)
                    }




                    // The sending event is posted before the request so the UI can show progress.
                    resultLiveData.postValue(CommentSendingEvent)
                    val accessToken = getUser().accessToken
                    val commentId = mentionState.commentId

                    // mentionState.commentId is passed unchanged as the reply target.
                    val resource = addRepository.service.postComment(
                        accessToken,
                        action.id,
                        text,
                        commentId,
                         action.screenType
                    )




                    when (resource) {
                        is Resource.Error -> {
                            resultLiveData.postValue(
                                CommentError(resource.errorType)
                            )
                        }

                        is Resource.Loading -> {
                            resultLiveData.postValue(CommentSendingEvent)
                        }

                        is Resource.Success -> withContext(Dispatchers.Main) {

                            if(resource.data!=null){
                            val newComment = resource.data as CommentEntity


                            val strategy = CallbackDispatcher(this@CommentsViewModel, 6)
                            val result = commentSorter.addComment(
                                newComment,
                                adapterItems,
                                comments,
                                mentionState.commentId,
                                strategy
                            )


                            // Replies whose siblings are not shown yet trigger a full reply
                            // insertion, replies under an expanded parent post AddChild, and a
                            // top-level comment posts CommentPosted.
                            when (result) {
                                is AddComment.AddingNonDisplayedChildComments -> {
                                    refreshCommentsAt(result.position, result.parentComment)
                                }

                                is AddComment.UpDatingDisplayedChildComments -> {
                                    resultLiveData.postValue(AddChild(adapterItems, result.childPosition))
                                }

                                is AddComment.AddParentComment -> {
                                    resultLiveData.postValue(CommentPosted(adapterItems, result.position))
                                }
                            }


                            // Mention state is reset only after a successful post; after an error
                            // the text's mentions and reply target stay, so a resend keeps them. A
                            // startIndex of -1 means no mention is being typed.
                            mentionState.commentId = null
                            mentionState.inputText=""

                            mentionState.mentions.clear()
                            mentionState.selectedUsers.clear()

                            mentionState.active = false
                            mentionState.startIndex = -1
                            mentionState.query = ""



                        }
                    }

                        null -> {}
                    }
                }


            }
            is FetchChildCommentsForParent->{

                // Runs synchronously on the caller's thread, unlike the network actions.
                refreshCommentsAt(action.parentPosition, action.parentComment)





            }
            is FetchChildComments->{
                val strategy = AdapterItemsUpdater(this, 3)


                // The count returned by the helper is posted with the child position so the
                // observer knows how many rows were added.
                val insertedCount = replyHelper.insertChildReplies(
                    comments,
                    adapterItems,
                    action.childComment,
                    action.childPosition,
                    strategy
                )

                resultLiveData.postValue(AddComments(adapterItems, action.childPosition, insertedCount))




            }

            is DeleteChildComments->{

                val strategy = AdapterItemsUpdater(this, 0)

                // The parent position is read from the child before deleteChildren runs and is
                // posted with the removed count.
                val parentPosition = action.childComment.parentPosition

                val deleteCount = moderationHelper.deleteChildren(
                    action.childComment,
                    adapterItems,
                    comments,
                    strategy
                )



                resultLiveData.postValue(CommentRemovedEvent(adapterItems, parentPosition, deleteCount))




            }

            is ReplyIntent -> {


                    // StartReply is launched as the coroutine body, with this view model, the
                    // action and a null final argument.
                    viewModelScope.launch(ioDispatcher, block = StartReply(this,action, null) as suspend CoroutineScope.() -> Unit)



            }
            is ShortUserEvent -> {



                    // The selected user is handed to InsertMentionJob, which is launched in the
                    // same way on the IO dispatcher.
                    viewModelScope.launch(  ioDispatcher, block = InsertMentionJob(this,action.user, null) as suspend CoroutineScope.() -> Unit)



            }

            is InputText -> {

                // The cursor position comes before the view model and the text in
                // ProcessInputChange's argument order.
                viewModelScope.launch(ioDispatcher ,
                    block = ProcessInputChange(action.cursorPosition,this,action.inputText, null) as suspend CoroutineScope.() -> Unit)



            }

            is DeleteComment -> {

                // The delete runs on the IO dispatcher with the screen type, comment id and
                // container id taken from the action.
                viewModelScope.launch(ioDispatcher) { DeleteCommentCoroutine(
                    this@CommentsViewModel,
                    action.screenType,
                    action.commentId,
                    action.containerId).run() }





            }
        }

    }
}
