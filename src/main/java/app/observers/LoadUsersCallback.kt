/*
 * Exposes the activity's loadUsers method as a no-argument callback.
 */
package app.observers

import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity

val SelectUserActivity.loadUsersCallback: () -> Unit
    get() = this::loadUsers
