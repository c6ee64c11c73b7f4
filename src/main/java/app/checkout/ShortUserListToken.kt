package app.checkout

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import reflection.GenericTypeToken

/**
 * The subclass keeps the generic List<ShortUserEntity> type readable at runtime despite erasure.
 */
class ShortUserListToken : GenericTypeToken<List<ShortUserEntity>>()
