/*
 * Runs a coroutine body that asks the view model's firebaseConversation for the messages of one
 * conversation. It passes the current typingState value as the second argument, plus two
 * ConversationCallback objects built with codes 2 and 3. invoke builds a fresh copy bound to the
 * given continuation through create and runs invokeSuspend on it at once. The body makes one call
 * and returns Unit without suspending.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FetchMessagesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;
    public final String conversationId;

    public FetchMessagesSuspend(ChatViewModel chatViewModel, String conversationId, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = chatViewModel;
        this.conversationId = conversationId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchMessagesSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new FetchMessagesSuspend(this.viewModel, this.conversationId, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume that carries a failure is rethrown here, so the request is sent only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        String value = (String) this.viewModel.typingState.getValue();
        // typingState must already hold a value; if it is null, checkNotNull throws a
        // NullPointerException before any request goes out.
        Intrinsics.checkNotNull(value);
        this.viewModel.firebaseConversation.getMessages(this.conversationId, value, new ConversationCallback(this.viewModel, 2), new ConversationCallback(this.viewModel, 3));
        return Unit.INSTANCE;
    }
}
