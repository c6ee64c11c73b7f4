/*
 * Groups the selected ticket sets with the list of selected users.
 */
package com.dalvinor.nornevio.data.entities.purchases

data class ResumeSendTickets(
    val selectedTickets: List<SelectedTickets>,
    val users: List<SelectedUser>
)
