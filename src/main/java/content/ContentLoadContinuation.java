/*
 * Resume state for TicketsViewModel.markSendFinished, keeping the step label, the last result, the
 * view model and the ticket id between suspensions.
 */
package content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for TicketsViewModel.markSendFinished
public final class ContentLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TicketsViewModel viewModel;
    public String ticketId;
    public final TicketsViewModel owner;

    public ContentLoadContinuation(TicketsViewModel owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Passes the saved ticketId back in; the sign bit set above tells markSendFinished to
        // resume from label rather than start fresh.
        return this.owner.markSendFinished(this.ticketId, this);
    }

}
