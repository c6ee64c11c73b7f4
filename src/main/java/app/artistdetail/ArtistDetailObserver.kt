/*
 * Routes each Resource emitted to one observed stream into ArtistDetailActivity, picking a branch
 * by the kind fixed at construction so that one class serves several streams. Kind 0 and any
 * unlisted kind pass the resource to handleResource. Kind 1 builds the profile screen, kind 2
 * shows an error bottom sheet, kind 3 reports an outcome, and kinds 4 and 5 set or clear the
 * blocked flag on the shown artist and reload tickets. In kinds 1 and 3 to 5, Loading opens the
 * activity's loading dialog and later emissions close it before touching the UI.
 */
package app.artistdetail

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import app.util.BundleFactory
import app.util.ViewUtils
import app.util.attachTabs
import app.util.hide
import app.util.show
import androidx.core.os.bundleOf
import app.ui.userdetail.DateFormatter

/**
 * Each observed stream needs its own instance built with the matching kind, and the activity is
 * held for as long as the observer is registered.
 */
internal class ArtistDetailObserver(
    private val activity: ArtistDetailActivity,
    private val kind: Int
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        val activity = activity
        val kind = kind
        // Kinds that are not listed fall through to the else branch, which acts the same as kind
        // 0.
        when (kind) {
            0 -> {
                activity.handleResource(resource)
            }
            1 -> {
                if (resource is Resource.Loading<*>) {
                    // While the activity's enabled flag is true, a Loading emission on this stream
                    // shows no dialog.
                    if (!activity.enabled) {
                        activity.showLoading(null)
                    }
                } else if (resource is Resource.Success<*>) {
                    activity.dismissLoadingDialog()
                    // The cast allows a null payload, so a Success without a profile only closes
                    // the dialog.
                    val profile = resource.data as UserProfileEntity?
                    if (profile != null) {
                        // A missing follower count is shown as 0.
                        val followersCount = profile.followersCount ?: 0L
                        activity.binding.motionLayout.followersText.text =
                            DateFormatter.formatCount(followersCount)
                        // The locked path is taken only for a private profile whose following is
                        // exactly false or whose follow request is pending; a null following falls
                        // to the open path.
                        if (profile.isPrivate == true && (profile.following == false || profile.isFollowPending)) {
                            activity.setupViews()
                        } else {
                            // On the open path the pager is shown and the locked container hidden
                            // before the tabs are built.
                            activity.binding.viewPager.show()
                            activity.binding.containerLocked.hide()
                            // Both listeners use the same class and profile and are told apart
                            // only by the trailing 0 or 1.
                            activity.binding.motionLayout.followersText.setOnClickListener(
                                FollowClickListener(
                                    activity,
                                    profile,
                                    0
                                )
                            )
                            activity.binding.motionLayout.shareButton.setOnClickListener(
                                FollowClickListener(
                                    activity,
                                    profile,
                                    1
                                )
                            )
                            // Every Success on this path builds a new adapter keyed by profile.id,
                            // along with a new mediator.
                            val pagerAdapter = ArtistPagerAdapter(activity, false, profile.id)
                            activity.binding.viewPager.adapter = pagerAdapter
                            // TabLayoutMediator.attach requires the ViewPager2 to have an adapter
                            // already, which is why the adapter is assigned on the line above.
                            TabLayoutMediator(
                                activity.binding.tabLayout,
                                activity.binding.viewPager,
                                BoundCallback(pagerAdapter, 1)
                            ).attach()
                            activity.binding.tabLayout.attachTabs(activity.binding.viewPager)
                        }
                        // This runs on both paths, so the follow button reflects following (null
                        // read as false), the pending request and the private flag whether or not
                        // the profile is locked.
                        activity.setupFollowButton(
                            activity.binding.motionLayout.btnFollow,
                            activity.binding.motionLayout.followersText,
                            profile.following ?: false,
                            profile.isFollowPending,
                            profile.isPrivate
                        )
                    }
                }
            }
            2 -> {
                // Only Error emissions act on this stream; Loading and Success are ignored.
                if (resource is Resource.Error<*>) {
                    val errorType = resource.errorType
                    // A null errorType stops here with NullPointerException instead of showing a
                    // sheet without a title.
                    if (errorType == null) {
                        throw NullPointerException()
                    }
                    val message = errorType.toMessage(activity)
                    var listener: ArtistDetailClickListener? =
                        ArtistDetailClickListener(activity, 1)
                    val string = activity.getString(R.string.confirm)
                    val supportFragmentManager = activity.supportFragmentManager
                    // The sheet uses the error text as its title, has no message body, shows a
                    // warning image and has only a positive button labelled with R.string.confirm;
                    // it is cancelable and shown at once.
                    val buildArguments = {
                        val dialogFragment = AppBottomSheetDialog()
                        val extras = bundleOf(
                            "title" to message,
                            "message" to null,
                            "show_warning_image" to true,
                            "positive_text" to string,
                            "negative_text" to null
                        )
                        dialogFragment.arguments = extras
                        dialogFragment.positiveListener = listener
                        dialogFragment.negativeListener = null
                        dialogFragment.isCancelable = true
                        dialogFragment.show(supportFragmentManager, null)
                        dialogFragment
                    }
                    val bottomSheet = buildArguments()
                    // The shown sheet replaces any earlier reference in the activity's bottomSheet
                    // field.
                    activity.bottomSheet = bottomSheet
                }
            }
            3 -> {
                // Unlike kind 1, Loading here shows the dialog whatever the enabled flag holds.
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    ViewUtils.showMessage(activity, activity.getString(R.string.reported))
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    // errorType is asserted non-null, so an Error without one throws.
                    ViewUtils.showMessage(
                        activity,
                        resource.errorType!!.toMessage(activity)
                    )
                }
            }
            4 -> {
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    // The Success payload is not used; the artist comes from the view model's
                    // current search result, and nothing is redrawn if that value or its data is
                    // null.
                    val artistResource = activity.getViewModel().getSearchResult().value
                    if (artistResource != null) {
                        val artist = artistResource.data as ArtistEntity?
                        if (artist != null) {
                            // The flag is set on the held entity in place, so the object inside
                            // the search result value now reads as blocked.
                            artist.blocked = true
                            activity.showArtist(artist)
                        }
                    }
                    // Tickets reload after any Success, even when there was no artist to update.
                    activity.getViewModel().loadTickets()
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    ViewUtils.showMessage(
                        activity,
                        resource.errorType!!.toMessage(activity)
                    )
                }
            }
            // Mirrors kind 4 but clears the blocked flag.
            5 -> {
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    val artistResource = activity.getViewModel().getSearchResult().value
                    if (artistResource != null) {
                        val artist = artistResource.data as ArtistEntity?
                        if (artist != null) {
                            artist.blocked = false
                            activity.showArtist(artist)
                        }
                    }
                    activity.getViewModel().loadTickets()
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    ViewUtils.showMessage(
                        activity,
                        resource.errorType!!.toMessage(activity)
                    )
                }
            }
            else -> {
                activity.handleResource(resource)
            }
        }
    }
}
