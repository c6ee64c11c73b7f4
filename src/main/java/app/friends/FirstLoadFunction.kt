/*
 * Callback that starts friend observation on its receiver, which must be a FriendsListFragment.
 */
package app.friends

import com.dalvinor.nornevio.ui.friends.FriendsListFragment

class FirstLoadFunction (
    private val receiver: Any
) : () -> Unit {

    override fun invoke() {
        (receiver as FriendsListFragment).observeFriends();
    }
}
