package app.dordato

import app.repository.RegisterUserFlow
import app.search.ResourceCollector
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * This is a resumable state machine. Label 0 starts the registration, 1 resumes once the flow is
 * obtained, and 2 resumes after collection ends.
 */
class ArtistRegistrationCoroutine(
    val viewModel: ArtistRegistrationViewModel,
    val name: String?,
    val email: String?,
    val password: String?,
    val selectedGender: Gender?,
    val description: String?,
    val isArtist: Boolean,
    completion: Continuation<*>?
) : pb.h_2(completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    /**
     * Every captured argument is copied, so each invoke runs a fresh instance that starts at label
     * 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ArtistRegistrationCoroutine(
            this.viewModel,
            this.name,
            this.email,
            this.password,
            this.selectedGender,
            this.description,
            this.isArtist,
            completion
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ArtistRegistrationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        val flowResult: Any?
        when (this.label) {
            0 -> {
                ze.l_2.y(result)
                // Loading is posted before the repository is called, so observers see it even if
                // the call suspends. postValue also works off the main thread.
                viewModel.stateLiveData.postValue(Resource.Loading())
                val repository = viewModel.repository
                val role = if (this.isArtist) Role.Artist else Role.Client
                // The label is advanced before the call that may suspend, so a resume lands in
                // branch 1 with the flow as its result.
                this.label = 1
                val registerUser = RegisterUserFlow(
                    repository,
                    this.name,
                    this.email,
                    this.password,
                    this.selectedGender,
                    this.description,
                    role,
                    null
                )
                flowResult = le.p_2(registerUser)
                if (flowResult === suspended) return suspended
            }

            1 -> {
                ze.l_2.y(result)
                flowResult = result
            }

            2 -> {
                ze.l_2.y(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val flow = flowResult as le.h_2<*>
        val collector = ResourceCollector(viewModel, 2)
        // Set before collect so that a suspended collection resumes into branch 2 and finishes
        // with Unit.
        this.label = 2
        if (flow.collect(collector, this) === suspended) return suspended
        return Unit
    }
}
