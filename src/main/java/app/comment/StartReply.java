/*
 * Coroutine body that prepares the comment input for a reply. It resets the view model's shared
 * MentionState, points it at the replied comment, and seeds the text with a bare "@" and an empty
 * query. It then launches InsertMentionJob on the view model scope with the I/O dispatcher, which
 * turns that "@" into a mention of the replied user.
 */
package app.comment;

import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StartReply extends SuspendLambda implements SuspendFunction, Function2<Object, Object, Object> {
    public final ReplyIntent intent;

    public final CommentsViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartReply) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommentsViewModel commentsViewModel = this.viewModel;
        MentionState mentionState = commentsViewModel.mentionState;
        // Clearing first drops any mentions, picked users and running search left over from
        // earlier input.
        mentionState.commentId = null;
        mentionState.inputText = "";
        mentionState.mentions.clear();
        mentionState.selectedUsers.clear();
        mentionState.active = false;
        mentionState.startIndex = -1;
        mentionState.query = "";
        ReplyIntent replyIntent = this.intent;
        mentionState.commentId = replyIntent.commentId;
        // With query "" and start index -1, the job replaces the "@" and finds it at index 0. For
        // example, user "Ann Bo" gives text "Ann_Bo " and span 0..6.
        mentionState.inputText = "@";
        mentionState.query = "";
        ShortUserEntity shortUserEntity = replyIntent.user;
        // An intent without a user throws NullPointerException here, after the state has been
        // reset but before anything is launched.
        Intrinsics.checkNotNull(shortUserEntity);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(commentsViewModel);
        // launch returns at once, so this body finishes before the mention is inserted.
        BuildersKt.launch(viewModelScope, commentsViewModel.ioDispatcher, CoroutineStart.DEFAULT, new InsertMentionJob(commentsViewModel, shortUserEntity, null));
        return Unit.INSTANCE;
    }

    public StartReply(CommentsViewModel commentsViewModel, ReplyIntent replyIntent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = commentsViewModel;
        this.intent = replyIntent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartReply(this.viewModel, this.intent, continuation);
    }
}
