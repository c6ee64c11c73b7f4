package app.chat;

import com.dalvinor.nornevio.data.entities.ConversationEntity;

import ie.CoroutineScope;
import jb.Unit;
import nb.Continuation2;
import pb.SuspendLambda;
import ub.ClickCallback;
import ub.SuspendFunction;
import ze.ResultKt;

/**
 * Coroutine body that hands one conversation to the captured callback, so the callback runs inside
 * the launching coroutine's scope.
 */
public final class SendConversationSuspend extends SuspendLambda implements SuspendFunction {
    public final ClickCallback callback;
    public final ConversationEntity conversation;

    public SendConversationSuspend(ClickCallback clickCallback, ConversationEntity conversationEntity, Continuation2 continuation2) {
        super(continuation2);
        this.callback = clickCallback;
        this.conversation = conversationEntity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance for the new continuation and runs it immediately.
        return ((SendConversationSuspend) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        return new SendConversationSuspend(this.callback, this.conversation, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.y(result);
        // The body never suspends, so it completes in one step after the callback returns.
        this.callback.invoke(this.conversation);
        return Unit.a;
    }
}
