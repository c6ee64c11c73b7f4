package viewbinding

import com.dalvinor.nornevio.ui.views.ViewFriendsAlready

/** The friends view of the news row (variant 18, see SocialLinksBinding.inflateNewsItem). */
val SocialLinksBinding.viewFriendsAlready: ViewFriendsAlready
    get() = btnSpotify as ViewFriendsAlready
