package app.ui.sheets

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import y5.a_2

/**
 * Subclassing fixes List<ShortUserEntity> as the generic argument recorded in the class signature.
 */
class ShortUserListType : a_2<List<ShortUserEntity>>()
