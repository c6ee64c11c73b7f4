/*
 * Gathers the news-detail screen's list, toolbar and included comment bar into one object of final
 * fields. inflate creates R.layout.activity_news_detail and hands the root to bind. bind looks
 * each child up by id and wraps the comment bar in its own PartialCommentBarBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.databinding.PartialCommentBarBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_news_detail.xml: the news with its comments and the comment bar.
 */
public final class NewsDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included comment bar, so its inner views are reached through
     * footerView rather than through this class.
     */
    @NonNull
    public final PartialCommentBarBinding footerView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    public NewsDetailBinding(@NonNull LinearLayout rootView,
            @NonNull PartialCommentBarBinding footerView,
            @NonNull RecyclerView list,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated view itself and
        // not the parent. Attachment, if asked for, happens below.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static NewsDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.footerView;
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) {
                break missingId;
            }
            // The included layout is found as a plain View and handed to
            // PartialCommentBarBinding.bind; any checking of the bar's own children is left to
            // that call.
            PartialCommentBarBinding footerView =
                    PartialCommentBarBinding.bind(footerViewView);

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; another root type fails here with
            // ClassCastException.
            return new NewsDetailBinding((LinearLayout) rootView, footerView, list,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
