/*
 * Packs several FollowFragment callbacks into one Function0 and picks the behaviour by the
 * receiver code given at construction. The behaviours are resolving the list type, dispatching the
 * first search, or creating the view model with its observers.
 */
package app.follow

import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment

class FollowFragmentLambda(private val fragment: FollowFragment, private val receiver: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (receiver) {
            0 -> {
                fragment.arguments?.let {
                    if (it.getBoolean("IS_FOLLOWING")) {
                        return UserListType.FOLLOWING
                    } else {
                        return UserListType.FOLLOWERS
                    }
                }
                // This line runs only when arguments is null. Non-null arguments without
                // IS_FOLLOWING read false and give FOLLOWERS.
                return UserListType.FOLLOWERS
            }
            0x01, 0x02 -> {
                fragment.viewModel.dispatch(SearchAction(fragment.arguments?.getString("USER_ID").orEmpty(),
                    "",
                    true,
                    fragment.searchSource))
                return Unit
            }
            else -> {
                // Any other code gets the fragment-scoped FollowViewModel and attaches observers 1
                // and 2, both of which route to handleFollowsResource.
                val mViewModel = ViewModelProvider(fragment).get(FollowViewModel::class.java)
                mViewModel.followersLiveData.observe(fragment, FollowObserver(fragment, 1))
                mViewModel.followingLiveData.observe(fragment, FollowObserver(fragment, 2))
                return mViewModel
            }
        }
    }

}
