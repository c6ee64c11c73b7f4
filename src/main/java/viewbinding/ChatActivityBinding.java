/*
 * Binds the chat screen. bind looks up thirteen child views, covering the profile header, the
 * message list and progress bar, the input row, and the blur and panel views, and the constructor
 * keeps them with the FrameLayout root as final fields. inflate builds the tree detached, may
 * attach it to a parent, and always ends in bind. A child missing from the layout stops binding
 * with a NullPointerException naming its id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvinor.nornevio.R;
import app.chat.PanelLayout;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding for activity_chat.xml: one chat, its contact on top and the field to write below.
 */
public final class ChatActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout profileLayout;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton btnOptions;

    @NonNull
    public final RecyclerView messagesRv;

    @NonNull
    public final ProgressBar mProgress;

    @NonNull
    public final LinearLayout anchorView;

    @NonNull
    public final EditText editMessage;

    @NonNull
    public final ImageButton btnSend;

    /**
     * Typed as the blurview library's BlurView, so the layout must declare that class or a
     * subclass under R.id.blurView.
     */
    @NonNull
    public final BlurView blurView;

    /**
     * Typed as the app's own PanelLayout. findChildViewById's generic result is cast on
     * assignment, so a view of another class under R.id.panelLayout throws ClassCastException in
     * bind.
     */
    @NonNull
    public final PanelLayout panelLayout;

    public ChatActivityBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout profileLayout,
            @NonNull ImageButton btnBack,
            @NonNull ImageView ivProfile,
            @NonNull TextView tvFullName,
            @NonNull TextView titleText,
            @NonNull ImageButton btnOptions,
            @NonNull RecyclerView messagesRv,
            @NonNull ProgressBar mProgress,
            @NonNull LinearLayout anchorView,
            @NonNull EditText editMessage,
            @NonNull ImageButton btnSend,
            @NonNull BlurView blurView,
            @NonNull PanelLayout panelLayout) {
        this.rootView = rootView;
        this.profileLayout = profileLayout;
        this.btnBack = btnBack;
        this.ivProfile = ivProfile;
        this.tvFullName = tvFullName;
        this.titleText = titleText;
        this.btnOptions = btnOptions;
        this.messagesRv = messagesRv;
        this.mProgress = mProgress;
        this.anchorView = anchorView;
        this.editMessage = editMessage;
        this.btnSend = btnSend;
        this.blurView = blurView;
        this.panelLayout = panelLayout;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and never attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // Only valid with a non-null parent, since addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ChatActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the header, list, progress, input row and panel order. A failed check
        // breaks out with id at that view; for example, if editMessage and btnSend are both
        // absent, the message names editMessage only.
        missingId: {
            id = R.id.profileLayout;
            LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.btnOptions;
            ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnOptions == null) {
                break missingId;
            }

            id = R.id.messagesRv;
            RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
            if (messagesRv == null) {
                break missingId;
            }

            id = R.id.mProgress;
            ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
            if (mProgress == null) {
                break missingId;
            }

            id = R.id.anchorView;
            LinearLayout anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.editMessage;
            EditText editMessage = ViewBindings.findChildViewById(rootView, id);
            if (editMessage == null) {
                break missingId;
            }

            id = R.id.btnSend;
            ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.panelLayout;
            // Last lookup. Only if all thirteen children were found does control reach the return
            // below.
            PanelLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            // The thirteen children are passed in the constructor's parameter order. The root is
            // cast to FrameLayout without a check, so another root type throws ClassCastException.
            return new ChatActivityBinding((FrameLayout) rootView, profileLayout, btnBack, ivProfile, tvFullName, titleText, btnOptions, messagesRv, mProgress, anchorView, editMessage, btnSend, blurView, panelLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
