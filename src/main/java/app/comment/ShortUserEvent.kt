package app.comment

import app.actions.CoroutineLauncher
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/** The user picked from the mention suggestions. */
class ShortUserEvent(@JvmField val user: ShortUserEntity) : CoroutineLauncher()
