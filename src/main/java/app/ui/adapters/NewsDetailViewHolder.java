/*
 * Inflates the news detail row and looks up its nine required child views by id, then packs them
 * into the binding field. The views are a barrier, a Lottie like button, a share button, a YouTube
 * container, an image, description and title texts, a friends view and a YouTubePlayerView. Each
 * lookup throws a NullPointerException naming the missing resource, so a layout edit that renames
 * or drops one of these views fails as soon as the first holder is built. The adapter passed in is
 * kept in the adapter field.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import viewbinding.CollapsingTabsBinding;

public final class NewsDetailViewHolder extends RecyclerView.ViewHolder {
    public final NewsDetailAdapter adapter;
    public final CollapsingTabsBinding binding;

    public NewsDetailViewHolder(NewsDetailAdapter adapter, ViewGroup parent) {
        // Passing parent supplies layout params, while false leaves attaching the row to the
        // RecyclerView.
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_adapter, parent, false));
        this.adapter = adapter;
        View itemView = this.itemView;
        // id is set before each lookup so that the exception message names exactly the view that
        // was not found.
        int id;
        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(itemView, id);
        if (barrier == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.btnLike;
        LottieAnimationView btnLike = ViewBindings.findChildViewById(itemView, id);
        if (btnLike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.btnShare;
        AppCompatButton btnShare = ViewBindings.findChildViewById(itemView, id);
        if (btnShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException. The cast
        // runs after the first three lookups, so those are checked first.
        ConstraintLayout layout = (ConstraintLayout) itemView;

        id = R.id.containerYouTube;
        FrameLayout containerYouTube = ViewBindings.findChildViewById(itemView, id);
        if (containerYouTube == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.ivNews;
        ImageView ivNews = ViewBindings.findChildViewById(itemView, id);
        if (ivNews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(itemView, id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.tvTitleNews;
        TextView tvTitleNews = ViewBindings.findChildViewById(itemView, id);
        if (tvTitleNews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.viewFriendsAlready;
        ViewFriendsAlready viewFriendsAlready = ViewBindings.findChildViewById(itemView, id);
        if (viewFriendsAlready == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        // The player view is only located here; this constructor sets nothing on it.
        id = R.id.youtubePlayerView;
        YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(itemView, id);
        if (youtubePlayerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        // layout is passed twice, once as the binding's root and once for its own named container
        // slot.
        binding = new CollapsingTabsBinding(layout, barrier, btnLike, btnShare, layout, containerYouTube, ivNews, tvDescription, tvTitleNews, viewFriendsAlready, youtubePlayerView);
    }
}
