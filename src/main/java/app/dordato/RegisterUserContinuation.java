/*
 * Holds the suspended state of SignInCollector.handleUserResult between resumptions: saved locals,
 * the resumed value and a state word. invokeSuspend stores the result and re-enters
 * handleUserResult with this same continuation.
 */
package app.dordato;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.UserEntity;

public final class RegisterUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public UserEntity user;

    public Resource resource;

    public Object result;

    public int state;

    /**
     * The collector whose suspended call this continuation resumes; it is fixed at construction.
     */
    public final SignInCollector repository;

    public SignInCollector sourceRepository;

    @Override
    public final Object invokeSuspend(Object obj) {

        // Stored before re-entry so handleUserResult can read the resumed value.
        this.result = obj;
        // flags the resumed call for handleUserResult
        this.state |= Integer.MIN_VALUE;
        return this.repository.handleUserResult(null, this);
    }

    public RegisterUserContinuation(SignInCollector signInCollector, kotlin.coroutines.Continuation continuation2) {

        super(continuation2);
        this.repository = signInCollector;
    }
}
