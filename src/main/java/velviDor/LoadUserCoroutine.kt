/*
 * Fetches the current user's recent events through userRepository and posts the returned Resource
 * unchanged to eventsLiveData.
 */
package velviDor

internal class LoadUserCoroutine(
    private val owner: VelviDorViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        owner.eventsLiveData.postValue(
            owner.userRepository.getEvents(
                owner.currentUser().accessToken,
                owner.currentUser().id,
                recent = true
            )
        )
    }
}
