/*
 * Resume state for ActivityViewModel.fetchData, keeping the owner, the step label and the latest
 * result between suspensions.
 */
package app.viewmodel;

// Continuation state for ActivityViewModel.fetchData
public final class CalendarLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ActivityViewModel L$0;
    public Object result;
    public int label;
    public final ActivityViewModel owner;

    public CalendarLoadContinuation(ActivityViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the label as a resume, so fetchData reuses this object
        // instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return ActivityViewModel.fetchData(this.owner, 0, this);
    }

}
