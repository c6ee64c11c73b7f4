/*
 * Shows an artist's profile with an edit action, built on ArtistBaseActivity. getContentView
 * inflates and assigns the binding, so it has to run before showHeader, loadArtist or showArtist
 * touch it. loadArtist wires the pager tabs and subscribes to the view model's searchResult,
 * fetch, refreshResult and sellsState streams, and then starts the loads. Every artist that
 * arrives is drawn by showArtist, which fills the banner, avatar, name, booking, links and player.
 * A successful edit, launched through editLauncher, recreates the activity so the whole load runs
 * again.
 */
package com.dalvinor.nornevio.ui.profile.artistProfile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.artistdetail.showUserActions
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.preview.PreviewFromImageViewActivity
import app.profile.ui.ArtistProfileActionListener
import app.profile.ui.ArtistProfileObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bumptech.glide.f_2
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEntity
import ie.addVerificationIconSpan
import app.util.attachTabs
import app.util.hide
import ie.normalizeStorageUrl
import app.util.show
import viewbinding.ActivityMyArtistProfileBinding
import app.artistdetail.ArtistBaseActivity
import app.artistdetail.ArtistPagerAdapter
import app.artistdetail.ToolbarOffsetListener

class ArtistProfileActivity : ArtistBaseActivity() {

    /**
     * Registered as a field initializer, so it exists before the activity starts, as registration
     * requires. Only RESULT_OK rebuilds the screen; a cancelled edit leaves it as it is.
     */
    val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                recreate()
            }
        }

    /** The account edit (ArtistProfileClickListener) comes back through the same launcher. */
    @JvmField val profileLauncher: ActivityResultLauncher<Intent> = editLauncher

    /**
     * Left empty because views are wired in getContentView and loadArtist.
     */
    override fun setupViews() {}

    override fun getContentView(): View {
        // This assigns the lateinit binding; any member reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = ActivityMyArtistProfileBinding.inflate(layoutInflater)
        setupRootView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.appbar.addOnOffsetChangedListener(ToolbarOffsetListener(this))
        return binding.root
    }

    override fun showHeader(photoName: String?, nameToShow: String) {
        binding.motionLayout.apply {
            tvNameBig.text = nameToShow
            binding.tvNameSmall.text = nameToShow
            f_2.I(ivProfile, photoName, R.drawable.bg_placeholder_smile, false, 12)
        }
    }

    override fun loadArtist(artistId: String) {
        // Initial UI setup before data is loaded
        binding.motionLayout.apply {
            btnSendMessage.hide()
            tvFollowers.setOnClickListener(ArtistProfileActionListener(this@ArtistProfileActivity, artistId))
        }

        // Share button in the toolbar
        binding.btnShare.setOnClickListener(ArtistProfileActionListener(artistId, this))

        // The mediator uses each tab position as an index into pageTitles, so the adapter needs a
        // title for every page.
        val adapter = ArtistPagerAdapter(this, true, artistId)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(adapter.pageTitles[position])
        }.attach()
        binding.tabLayout.attachTabs(binding.viewPager)

        // Observe and load data
        viewModel.searchResult.observe(this, ArtistProfileObserver(this, 0))
        // The observer is attached first; LiveData would still deliver a value that was set
        // earlier.
        viewModel.searchArtists(artistId)
        // The artist as a user: the follower count.
        viewModel.getFetchResult().observe(this, ArtistProfileObserver(this, 1))
        viewModel.reloadUser(false)

        // A null refresh, or a Resource whose data is null, leaves the screen unchanged.
        viewModel.refreshResult.observe(this) { artist ->
            artist?.let {
                ((it as Resource<*>).data as ArtistEntity?)?.let { loaded -> showArtist(loaded) }
            }
        }

        // Only the exact string "buy" shows the button; null or any other value hides it.
        // showArtist relabels the same button to edit, so the label depends on which update
        // arrives last.
        viewModel.sellsState.observe(this) { sells ->

            if(sells == "buy"){
                binding.motionLayout.btnFollow.apply {
                    text = "BUY"
                    show()
                }
            }else {
                binding.motionLayout.btnFollow.hide()
            }
        }

    }

    override fun showArtist(artist: ArtistEntity) {
        binding.tvNameSmall.text = artist.nameToShow
        binding.motionLayout.apply {
            ivBanner.apply {
                // A null normalized URL falls back to the placeholder banner drawable.
                val coverUri = artist.coverPicture.normalizeStorageUrl()
                f_2.F(this, coverUri ?: R.drawable.bg_placeholder_banner,
                    R.color.colorBackgroundPicture)
            }

            ivProfile.apply {
                f_2.I(this, artist.profilePicture, R.drawable.bg_placeholder_smile, false, 12)
                // With no picture the click listener is removed, so tapping never opens an empty
                // preview.
                if(artist.profilePicture.isNullOrEmpty()) this.setOnClickListener(null)
                else this.setOnClickListener { photoUrl(artist) }
            }

            tvNameBig.apply {
                text = artist.nameToShow
                // Comparing with true treats a null isVerified as not verified.
                if(artist.isVerified == true){
                    addVerificationIconSpan(this@ArtistProfileActivity)
                    tvVerifyLabel.text = this@ArtistProfileActivity.resources
                        .getString(R.string.artist_profile_verification_label)
                }
            }

            // Booking
            val bookingUrl = artist.professionalInfo?.booking
            // A null booking makes the when subject null and lands in else, which binds the same
            // way as URL. Only EMAIL makes the text clickable, and that click goes to sendEmail.
            when (bookingUrl?.let { classifyLink(it) }) {
                LinkType.URL -> tvBooking.bindLink(artist.professionalInfo?.booking, "")
                LinkType.EMAIL -> {
                    val booking = artist.professionalInfo?.booking
                    tvBooking.bindClickable(booking) { sendEmail(booking) }
                }
                else -> tvBooking.bindLink(artist.professionalInfo?.booking, "")
            }

            btnFollow.setText(R.string.edit)
            btnFollow.setOnClickListener { editArtist() }

            val flag = artist.country?.icon
            ivCountry.apply {
                // The flag view is visible only for a non-empty icon; otherwise it is hidden and
                // nothing is loaded into it here.
                isVisible = if (!flag.isNullOrEmpty()) {
                    f_2.F(this, flag, R.color.colorBackgroundPicture)
                    true
                } else false
            }

            // Description or spacer
            artist.professionalInfo?.description.let { description ->
                if(description.isNullOrEmpty()) {
                    // A zero height keeps the view in the layout but gives it no vertical space.
                    tvDescription.height = 0
                }else tvDescription.text = artist.professionalInfo?.description
            }

            // set country flag if available
            f_2.F(ivCountry, artist.country?.icon, R.color.colorBackgroundLight)

            partialSocialNetworks.apply {
                // The second argument is the link's domain. Spotify passes null, and TikTok and
                // YouTube values go through formatHandle first.
                btnSoundCloud.bindLink(artist.professionalInfo?.soundCloudLink, "soundcloud.com")
                btnSpotify.bindLink(artist.professionalInfo?.spotifyLink, null)
                btnInstagram.bindLink(artist.professionalInfo?.instagramLink, "instagram.com")
                btnTikTok.bindLink(artist.professionalInfo?.tiktokLink.formatHandle(), "tiktok.com")
                btnYouTube.bindLink(artist.professionalInfo?.youtubeLink.formatHandle(), "youtube.com")
            }

            // A SoundCloud track link takes priority over the song URL; if both are null or blank,
            // the player container is removed from the layout.
            val trackUrl =
                artist.professionalInfo?.soundCloudTrackLink ?: artist.professionalInfo?.song?.url
            if(!trackUrl.isNullOrBlank()) {
                // Call loadTrack on the fragment
                binding.motionLayout.playerFragment.getFragment<SongFragment>().loadTrack(trackUrl)
            }else containerPlayer.visibility = View.GONE

        }
    }

    lateinit var binding: ActivityMyArtistProfileBinding

    /** The artist loaded (ArtistProfileObserver kind 0). */
    fun onObservedArtist(resource: Resource<*>?) {
        (resource?.data as ArtistEntity?)?.let { showArtist(it) }
    }

    /** Shows the artist's profile picture full screen. */
    fun photoUrl(artist: ArtistEntity) {
        startActivity(PreviewFromImageViewActivity.createIntent(this, artist.profilePicture))
    }

    /** Writes to the artist's booking address. */
    fun sendEmail(address: String?) {
        // A null or empty address does nothing.
        if (!address.isNullOrEmpty()) ViewUtils.showUserActions(this, address)
    }

    /** Opens the edit of the artist's profile; a saved edit rebuilds this screen (editLauncher). */
    fun editArtist() {
        editLauncher.launch(Intent(this, EditArtistProfileActivity::class.java))
    }

    /** Lets the system bars' insets pad the root layout. */
    fun setupRootView(root: View) = applyWindowInsets(root as ViewGroup)

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}
