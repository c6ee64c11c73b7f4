package velviDor

import app.repository.TeamRepository
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.NornevioNetwork

/**
 * The service under the team repository, as the admin tickets screen calls it directly: the
 * repository keeps its service private, and it is the app's one service (NornevioNetwork.nornevio,
 * which VelviDorViewModel builds the repository with).
 */
val TeamRepository.api: NornevioService
    get() = NornevioNetwork.nornevio
