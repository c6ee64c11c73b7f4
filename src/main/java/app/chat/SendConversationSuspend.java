/*
 * Runs a coroutine body that passes one ConversationEntity to a stored callback. invoke creates a
 * new instance bound to the given continuation and runs invokeSuspend on it right away. The body
 * calls the callback once and completes without suspending.
 */
package app.chat;

import com.dalvinor.nornevio.data.entities.ConversationEntity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SendConversationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final ConversationEntity conversation;

    public SendConversationSuspend(Function1 clickCallback, ConversationEntity conversationEntity, Continuation continuation2) {
        super(2, continuation2);
        this.callback = clickCallback;
        this.conversation = conversationEntity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendConversationSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new SendConversationSuspend(this.callback, this.conversation, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown, so the callback is skipped in that case.
        ResultKt.throwOnFailure(result);
        // Whatever the callback returns is discarded; the coroutine finishes with Unit.
        this.callback.invoke(this.conversation);
        return Unit.INSTANCE;
    }
}
