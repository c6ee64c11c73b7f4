/*
 * Shows the detail page of one artist. loadArtist sets the toolbar menu handler, observes the view
 * model's artist stream and asks it to fetch that artist. Each Resource that arrives goes to
 * handleResource, which swaps the spinner and the content. On success it passes the entity to
 * showArtist, which fills the image, title, HTML description, follow button, friends strip and
 * social links. The binding is inflated in getContentView, and every other method reads it, so
 * that call has to come first.
 */
package com.dalvinor.nornevio.ui.artistDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.artistdetail.ArtistMenuClickListener
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.artistdetail.ArtistBaseActivity
import app.artistdetail.ArtistDetailBackClickListener
import app.artistdetail.LoadCountryIconCoroutine
import app.artistdetail.ResourceObserver
import app.ui.adapters.ClickRouter
import app.ui.adapters.LikeClickListener
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import app.util.hide
import app.util.show
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import viewbinding.ArtistNornevioDetailBinding

class ArtistNornevioDetailActivity : ArtistBaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0

        /** Opens the page of [artist], one of the app's own artists. */
        fun newIntent(context: Context, artist: ArtistEntity): Intent =
            Intent(context, ArtistNornevioDetailActivity::class.java)
                .putExtra("artist_id", artist.id)
                .putExtra("full_name", artist.nameToShow)
                .putExtra("profile_pic", artist.profilePicture)
    }

    /**
     * Lateinit, so any access before getContentView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ArtistNornevioDetailBinding

    @JvmField var previousView: String = ""

    var dataLoaded: Boolean = false

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newIntent never puts "prev_view", so for intents built there orEmpty leaves this as the
        // empty string.
        previousView = intent.getStringExtra("prev_view").orEmpty()
    }


    override fun getContentView(): View {
        binding = ArtistNornevioDetailBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener(ArtistDetailBackClickListener(this, 0))
        return binding.root
    }

    override fun handleResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                binding.containerArtist.hide()
                binding.progress.show()
            }

            is Resource.Success -> {
                binding.containerArtist.show()
                binding.progress.hide()
                // A success must carry non-null data of type ArtistEntity: null fails the !! check
                // and any other type fails the cast.
                val entity = resource.data!! as ArtistEntity
                showArtist(entity)
            }

            is Resource.Error -> {
                // On error the content container is still shown, so whatever an earlier success
                // drew stays visible behind the dialog.
                binding.containerArtist.show()
                binding.progress.hide()
                val message = resource.errorType!!.toMessage(this)
                val positiveListener = ArtistDetailBackClickListener(this, 1)
                val positiveText = getString(R.string.confirm)
                val dialog = AppBottomSheetDialog()
                // The error text becomes the title, and the message and negative text are null,
                // leaving a single confirm button.
                dialog.arguments = bundleOf("title" to message, "message" to null).apply {
                    putBoolean("show_warning_image", true)
                    putString("positive_text", positiveText)
                    putString("negative_text", null)
                }
                dialog.positiveListener = positiveListener
                dialog.negativeListener = null
                // Not cancelable, so a back press or an outside tap does not dismiss the sheet.
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, null)
                bottomSheet = dialog
            }
        }
    }

    override fun loadArtist(artistId: String) {
        binding.toolbar.setOnMenuItemClickListener(ArtistMenuClickListener(artistId, this))
        // The activity is the lifecycle owner, so updates only reach the observer while the
        // activity is active, and the observer is removed on destroy.
        viewModel.artist.observe(this@ArtistNornevioDetailActivity, ResourceObserver(this, 0))
        viewModel.fetchArtist(artistId)
    }
    /**
     * Only name is shown; title is ignored here.
     */
    override fun showHeader(title: String?, name: String) {
        binding.tvArtist.text = name
    }

    override fun showArtist(artist: ArtistEntity) {

        // The icon load starts only when both country and its icon are non-null, and
        // lifecycleScope cancels it if the activity is destroyed.
        artist.country?.icon?.let { countryCode ->
            lifecycleScope.launch {
                LoadCountryIconCoroutine(
                    this@ArtistNornevioDetailActivity,
                    countryCode
                ).invoke()
            }
        }

        // The biography picture wins over the profile picture. For example, a null biography with
        // a set profilePicture loads the profile picture, and if both are null the image view is
        // hidden.
        val logo = artist.biography?.picture ?: artist.profilePicture
        if (logo == null) {
            binding.ivArtist.isVisible = false
        } else {
            val url = artist.biography?.picture ?: artist.profilePicture
            f_2.I(binding.ivArtist, url, R.drawable.bg_placeholder_banner, false, 12)
            binding.ivArtist.isVisible = true
        }
        val title = artist.biography?.title
        // An empty title hides the view just like a null title does.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
            binding.tvTitle.isVisible = true
        } else {
            binding.tvTitle.isVisible = false
        }

        // A missing description becomes empty text rather than leaving the previous text in place.
        binding.tvDescription.text = HtmlCompat.fromHtml(
            artist.biography?.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Shared with the click listener, which updates it when the follow state toggles
        val isFollowing = Ref.BooleanRef()
        // A null following value is treated as not following.
        isFollowing.element = artist.following ?: false
        binding.btnLike.apply {
            c_2.F(this, isFollowing.element)
            setOnClickListener(
                LikeClickListener(
                    isFollowing,
                    this@apply,
                    binding.viewFriendsAlready,
                    this@ArtistNornevioDetailActivity,
                    artist,
                    1
                )
            )
        }

        with(binding.viewFriendsAlready) {
            // The strip shows only when hasEmptyFriends is false. A null followersCount shows
            // DEFAULT_VALUE, which is 0.
            isVisible = if (artist.hasEmptyFriends.not()) {
                friends = artist.friendsPic ?: emptyList()
                updateFirstCount(artist.followersCount ?: DEFAULT_VALUE, null)
                setOnClickListener(ClickRouter(14, this@ArtistNornevioDetailActivity, artist))
                true
            } else {
                false
            }
        }

        with(binding.partialSocialNetworks) {
            val links = artist.professionalInfo
            // Spotify passes null as the third argument where the other buttons pass a domain, and
            // only the TikTok and YouTube links go through formatHandle first.
            bindLink(btnSoundCloud, links?.soundCloudLink, "soundcloud.com")
            bindLink(btnSpotify, links?.spotifyLink, null)
            bindLink(btnInstagram, links?.instagramLink, "instagram.com")
            bindLink(btnTikTok, formatHandle(links?.tiktokLink), "tiktok.com")
            bindLink(btnYouTube, formatHandle(links?.youtubeLink), "youtube.com")
        }
    }
}
