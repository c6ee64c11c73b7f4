package app.ui.tickets

import com.dalvinor.nornevio.data.Resource

/**
 * Posted while the users tickets can be sent to (the signed-in user's sending status) are being
 * fetched: the Loading state the select-users screen shows a progress for.
 */
@JvmField
val UserStatusLoading: Resource<Nothing> = Resource.Loading()
