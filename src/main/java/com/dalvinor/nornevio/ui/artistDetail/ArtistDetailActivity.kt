/*
 * Shows an artist's profile screen: it inflates the layout and keeps its binding, hands the artist
 * id to two view models and reacts to their LiveData. onCreate requests content transitions before
 * the base class runs, and getContentView assigns the lateinit binding. Every other member that
 * reads binding needs that call to have happened first, or Kotlin throws
 * UninitializedPropertyAccessException. loadArtist sets up the pager, tabs and seven observers,
 * and showHeader and showArtist write artist data into the views. showArtist hands artists flagged
 * isNornevioArtist to ArtistNornevioDetailActivity and finishes this one.
 */
package com.dalvinor.nornevio.ui.artistDetail

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.profile.artistProfile.SongFragment
import app.ui.userdetail.UserProfileViewModel
import app.ui.adapters.ClickRouter
import app.artistdetail.ArtistBaseActivity
import app.artistdetail.ArtistClickListener
import app.artistdetail.ArtistDetailClickListener
import app.artistdetail.ArtistDetailObserver
import app.artistdetail.BoundCallback
import app.artistdetail.ReportDialogAction
import app.artistdetail.ArtistPagerAdapter
import com.dalvinor.nornevio.ui.profile.artistProfile.LinkType
import com.google.android.material.tabs.TabLayoutMediator
import app.artistdetail.ToolbarOffsetListener
import app.util.ViewUtils
import viewbinding.UserProfileBinding

class ArtistDetailActivity : ArtistBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val userViewModel: UserProfileViewModel by viewModels()

    lateinit var binding: UserProfileBinding

    override val enabled: Boolean
        get() = true

    override fun setupViews() {
        ViewUtils.disableSwipe(binding.viewPager)
        ViewUtils.hide(binding.lockedContainer)

        // Passing null removes any click listener from both follower views, so tapping them runs
        // no handler.
        binding.binding.tvFollowers.setOnClickListener(null)
        binding.binding.mFollowers.setOnClickListener(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enable content transitions for this window: a window feature must be requested before
        // the base class adds any content to the window, or it throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    @Suppress("detekt:MagicNumber")
    override fun getContentView(): View {
            // Inflating with no parent and attachToRoot false returns the bare layout root, which
            // is then bound and returned as the content view.
            val layout = layoutInflater.inflate(R.layout.activity_artist_detail, null, false)
            binding = UserProfileBinding.bind(layout)

            applyWindowInsets(binding.coordinatorRoot)

            binding.backButton.run {
                setOnClickListener(ArtistDetailClickListener(this@ArtistDetailActivity, 0))
            }

            // moreButton is made visible here and gets its click listener only later, in
            // showArtist.
            binding.moreButton.visibility = View.VISIBLE

            binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this, 0))

            return binding.coordinatorRoot
        }

    override fun loadArtist(userId: String) {
        // The view model gets the Artist role and this id before any pager or observer is set up.
        userViewModel.updateUserIdAndRole(Role.Artist, userId)
        binding.shareButton.setOnClickListener(ClickRouter(15, userId, this))

        val pagerAdapter = ArtistPagerAdapter(this, false, userId)
        // The adapter must be set before attach on the next line, because TabLayoutMediator.attach
        // throws IllegalStateException when the ViewPager2 has no adapter.
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, BoundCallback(pagerAdapter, 0)).attach()

        ViewUtils.attachTabs(binding.tabLayout, binding.viewPager)

        with(detailViewModel()) {
            // Each observer registered in this block gets a distinct integer from 0 to 6; user is
            // observed twice, with 0 here and with 6 after the other LiveData.
            user.observe(this@ArtistDetailActivity, ArtistDetailObserver(this@ArtistDetailActivity, 0))
            loadUser(userId)

            followStatus.observe(
                this@ArtistDetailActivity,
                ArtistDetailObserver(this@ArtistDetailActivity, 1),
            )
            blockStatus().observe(
                this@ArtistDetailActivity,
                ArtistDetailObserver(this@ArtistDetailActivity, 2),
            )
            followResult.observe(
                this@ArtistDetailActivity,
                ArtistDetailObserver(this@ArtistDetailActivity, 3),
            )
            chatResult.observe(
                this@ArtistDetailActivity,
                ArtistDetailObserver(this@ArtistDetailActivity, 4),
            )
            blockResult.observe(
                this@ArtistDetailActivity,
                ArtistDetailObserver(this@ArtistDetailActivity, 5),
            )

            user.observe(this@ArtistDetailActivity, ArtistDetailObserver(this@ArtistDetailActivity, 6))
            // After loadUser(userId) above, this calls reloadUser with false once every observer
            // is registered.
            reloadUser(false)
        }
    }

    override fun showHeader(
        userProfilePicture: String?,
        name: String,
    ) = with(binding) {
        // Both name views get the same text, so the large and small titles show the same name.
        binding.tvNameBig.text = name
        nameSmall.text = name
        // showArtist makes the same call with the same arguments for ivProfile.
        f_2.I(
            binding.ivProfile,
            userProfilePicture,
            R.drawable.bg_placeholder_smile,
            false,
            12,
        )
    }

    @Suppress("detekt:LongMethod")
    override fun showArtist(artist: ArtistEntity) {
        // The == true comparison treats a null isNornevioArtist the same as false.
        if (artist.isNornevioArtist == true) {
            // Artists with the flag set are shown by a different activity, built from the whole
            // entity through newIntent.
            startActivity(
                ArtistNornevioDetailActivity.newIntent(this@ArtistDetailActivity, artist),
            )
            // finish() only schedules the activity to close, so return here rather than bind the
            // views.
            finish()
            return
        }

        binding.nameSmall.text = artist.nameToShow

        // load artist images
        binding.binding.run {
            // When orNull returns null for coverPicture, the banner placeholder drawable id is
            // passed instead.
            f_2.F(
                ivBanner,
                ViewUtils.orNull(artist.coverPicture) ?: R.drawable.bg_placeholder_banner,
                R.color.colorBackgroundPicture,
            )

            f_2.I(
                ivProfile,
                artist.profilePicture,
                R.drawable.bg_placeholder_smile,
                false,
                12,
            )
            // A null or empty profilePicture clears the listener, so only a real picture can be
            // tapped.
            if (artist.profilePicture.isNullOrEmpty()) {
                ivProfile.setOnClickListener(null)
            } else {
                ivProfile.setOnClickListener(
                    ArtistClickListener(
                        this@ArtistDetailActivity,
                        artist,
                        0,
                    ),
                )
            }
        }

        binding.binding.run {
            // set name
            val nameToShow = artist.nameToShow
            tvNameBig.text = nameToShow
            // Null counts as unverified here, and then tvVerifyLabel keeps whatever text it
            // already had.
            if (artist.isVerified == true) {
                ViewUtils.showVerifiedBadge(tvNameBig, this@ArtistDetailActivity)
                val verifyLabel = resources.getString(R.string.artist_profile_verification_label)
                binding.binding.tvVerifyLabel.text = verifyLabel
            }

            tvBooking.run {
                // A null professionalInfo or booking makes the subject null, which falls to else.
                // The URL and else branches make the same bindLink call, so only EMAIL gets a
                // click action.
                when (artist.professionalInfo?.booking?.let { classifyLink(it) }) {
                    LinkType.URL -> bindLink(
                        this,
                        artist.professionalInfo?.booking,
                        "",
                    )
                    LinkType.EMAIL ->
                        bindClickable(
                            this,
                            artist.professionalInfo?.booking.orEmpty(),
                            ReportDialogAction(
                                this@ArtistDetailActivity,
                                artist.professionalInfo?.booking.orEmpty(),
                                2,
                            ),
                        )
                    else -> bindLink(
                        this,
                        artist.professionalInfo?.booking,
                        "",
                    )
                }
            }

            // country
            with(ivCountry) {
                val icon = artist.country?.icon
                // The flag icon is shown only for a non-empty icon string, and the view is GONE
                // otherwise.
                if (!icon.isNullOrEmpty()) {
                    f_2.F(
                        this,
                        icon,
                        R.color.colorBackgroundPicture,
                    )
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // description
            tvDescription.run {
                if (artist.professionalInfo?.description.isNullOrEmpty()) {
                    // An empty description collapses the text view to zero pixels high, while it
                    // stays VISIBLE.
                    setHeight(0)
                } else {
                    text = artist.professionalInfo?.description
                }
            }

            // load artist country
            f_2.F(
                ivCountry,
                artist.country?.icon,
                R.color.colorBackgroundLight,
            )

            // social networks
            with(partialSocialNetworks) {
                // The third argument differs per network: a host string for most and null for
                // Spotify. Only the TikTok and YouTube values pass through formatHandle first.
                bindLink(btnSoundCloud, artist.professionalInfo?.soundCloudLink, "soundcloud.com")
                bindLink(btnSpotify, artist.professionalInfo?.spotifyLink, null)
                bindLink(btnInstagram, artist.professionalInfo?.instagramLink, "instagram.com")
                bindLink(btnTikTok, artist.professionalInfo?.tiktokLink.formatHandle(), "tiktok.com")
                bindLink(btnYouTube, artist.professionalInfo?.youtubeLink.formatHandle(), "youtube.com")
            }

            // load track
            (artist.professionalInfo?.soundCloudTrackLink ?: artist.professionalInfo?.song?.url)?.let { song ->
                if (song.isBlank()) {
                    // soundCloudTrackLink is used first, then song.url. When both are null the run
                    // branch hides the player, a blank link hides it here, so only a non-blank
                    // link reaches loadTrack. The cast throws ClassCastException if playerFragment
                    // holds anything other than a SongFragment.
                    containerPlayer.visibility = View.GONE
                    return@let
                }

                (playerFragment.getFragment<Fragment>() as SongFragment).loadTrack(song)
            } ?: run { containerPlayer.visibility = View.GONE }

            // send message button
            btnSendMessage.apply {
                // A heBlockedMe of null counts as not blocked, so the button is hidden only for an
                // explicit true.
                visibility = if (artist.heBlockedMe == true) View.GONE else View.VISIBLE
            }
            if (artist.heBlockedMe == true) {
                val error = getString(R.string.content_error)
                // The same true value that hides the button also shows the content_error warning
                // dialog.
                showWarningDialog(error)
            }
            binding.moreButton.run {
                // isVisible reads the visibility set just above, so this block runs exactly when
                // heBlockedMe is not true.
                if (btnSendMessage.isVisible) {
                    btnSendMessage.run {
                        // A blocked value of true labels the button unblock, while false or null
                        // labels it send message.
                        text =
                            if (artist.blocked == true) {
                                getString(R.string.unblock)
                            } else {
                                getString(R.string.send_message)
                            }
                        setOnClickListener(
                            ArtistClickListener(
                                artist,
                                this@ArtistDetailActivity,
                            ),
                        )
                    }
                }
                // moreButton gets this listener whether or not the send message button was set up.
                setOnClickListener(ArtistClickListener(this@ArtistDetailActivity, artist, 2))
            }
        }
    }
}
