/*
 * Keeps the state of a suspended CommentsLoader.fetchComments call: the last result, the label
 * used to pick the resume point, and a Function2 slot. On resumption, invokeSuspend stores the
 * incoming result and re-enters fetchComments with placeholder arguments and itself as the
 * continuation.
 */
package app.comments;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public kotlin.jvm.functions.Function2 flow;

    public final CommentsLoader owner;

    public SuspendContinuation(CommentsLoader owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; the resumed call reads its state from this
        // continuation instead.
        return this.owner.fetchComments(null, null, 0, null, null, null, this);
    }
}
