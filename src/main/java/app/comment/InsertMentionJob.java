/*
 * Coroutine body that completes an active mention with a picked user. It records the user and
 * replaces the typed "@query" in the view model's shared MentionState text. It then adds a mention
 * span, posts the new text with all mentions to resultLiveData, and resets the search fields.
 * invoke builds a fresh instance through create and runs invokeSuspend at once; the body contains
 * no suspending call.
 */
package app.comment;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;

public final class InsertMentionJob extends SuspendLambda implements SuspendFunction, Function2<Object, Object, Object> {
    public final ShortUserEntity user;

    public final CommentsViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertMentionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommentsViewModel commentsViewModel = this.viewModel;
        ArrayList selectedUsers = commentsViewModel.mentionState.selectedUsers;
        ShortUserEntity user = this.user;
        selectedUsers.add(user);
        MentionState mentionState = commentsViewModel.mentionState;
        // The typed "@query" is replaced by the user's name, with spaces turned into underscores
        String newText = StringsKt.replace(mentionState.inputText, "@" + mentionState.query,
                StringsKt.replace(user.getNameToShow(), " ", "_", false).concat(" "), false);
        // The span starts at the "@" of the active mention in the text as it was before the
        // replacement, searching from the mention's start index.
        int start = StringsKt.indexOf(mentionState.inputText, '@', mentionState.startIndex, false);
        // The end is the start plus the name's length, and underscores keep that length. For
        // example, "hi @jo" with query "jo", start index 3 and name "Jo Li" gives "hi Jo_Li " and
        // span 3..8.
        int end = user.getNameToShow().length() + start;
        MentionSpan mentionSpan = new MentionSpan(user, new Pair(new Integer(start), new Integer(end)));
        mentionState.mentions.add(mentionSpan);
        // The stored inputText is not changed here; only the posted value carries the new text.
        commentsViewModel.resultLiveData.postValue(new TextWithMentions(newText, mentionState.mentions));
        // The search fields are reset after posting, so the next keystroke is not taken as part of
        // this query.
        mentionState.active = false;
        mentionState.startIndex = -1;
        mentionState.query = "";
        return Unit.INSTANCE;
    }

    public InsertMentionJob(CommentsViewModel commentsViewModel, ShortUserEntity shortUserEntity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = commentsViewModel;
        this.user = shortUserEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertMentionJob(this.viewModel, this.user, continuation);
    }
}
