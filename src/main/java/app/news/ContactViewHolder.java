/*
 * Binds one contact row, whose layout depends on whether the contact is linked to an app user.
 * Linked contacts show the user's picture and display name with the contact name beneath, and the
 * whole row is clickable. Unlinked contacts show an invite checkbox whose text, icon and checked
 * state follow the contact's inviting flag. Every bind resets the views and listeners of the
 * branch it takes, because the holder may be recycled between the two kinds of row. The check icon
 * is created on first use and then reused.
 */
package app.news;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.Lazy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.Contact;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.belnonia.holders.BaseViewHolder;
import app.nornevio.main.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.SocialLinksBinding;
import app.ui.items.DrawableFactory;

public final class ContactViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final SocialLinksBinding binding;
    public final Function1 onClickUser;
    public final Function2 onSelect;
    public final Lazy checkIcon;

    public ContactViewHolder(SocialLinksBinding binding, Function1 onClickUser, Function2 onSelect) {
        super(binding.asLinearLayout());
        Intrinsics.checkNotNullParameter(onClickUser, "onClickUser");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");

        this.binding = binding;
        this.onClickUser = onClickUser;
        this.onSelect = onSelect;
        // DrawableFactory with code 5 supplies the icon; LazyKt.lazy runs it on the first getValue
        // call only and caches the result for later binds.
        this.checkIcon = LazyKt.lazy(new DrawableFactory(this, 5));
    }

    @Override
    public final void bind(Object item) {
        bindContact((Contact) item);
    }

    public final void bindContact(Contact item) {
        Intrinsics.checkNotNullParameter(item, "item");
        SocialLinksBinding binding = this.binding;
        ShapeableImageView contactImageView = (ShapeableImageView) binding.btnSpotify;
        Intrinsics.checkNotNullExpressionValue(contactImageView, "ivProfile");
        Object photo;
        ShortUserEntity user = item.getUser();
        if (user != null) {
            photo = user.getProfilePicture();
        } else {
            photo = null;
        }
        // Falls back to the address-book photo when there is no linked user or the user has no
        // profile picture.
        if (photo == null) {
            photo = item.getPhoto();
        }
        com.bumptech.glide.f_2.I(contactImageView, photo, R.drawable.ic_smile_profile, true, 8);

        TextView contactNameView = (TextView) binding.btnYouTube;
        String name;
        ShortUserEntity user2 = item.getUser();
        if (user2 != null) {
            name = user2.getNameToShow();
        } else {
            name = null;
        }
        // The name uses the same fallback: the user's display name first, then the contact's own
        // name.
        if (name == null) {
            name = item.getName();
        }
        contactNameView.setText(name);

        TextView tvContactName = (TextView) binding.btnTikTok;
        tvContactName.setText(item.getName());

        final ShortUserEntity user3 = item.getUser();
        ImageView appView = (ImageView) binding.btnInstagram;
        CheckBox inviteViw = (CheckBox) binding.cardView;

        if (user3 != null) {
            Intrinsics.checkNotNullExpressionValue(tvContactName, "tvContactName");
            tvContactName.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(appView, "ivApp");
            appView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(inviteViw, "cbInvite");
            inviteViw.setVisibility(View.GONE);
            itemView.setOnClickListener(new ClickDispatcher(22, item, this));
        } else {
            Intrinsics.checkNotNullExpressionValue(appView, "ivApp");
            appView.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(inviteViw, "cbInvite");
            inviteViw.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(tvContactName, "tvContactName");
            tvContactName.setVisibility(View.GONE);
            // The row listener and the checkbox listener are cleared before the state is set, so
            // setChecked below does not fire a listener left over from the row this holder showed
            // before.
            itemView.setOnClickListener(null);
            inviteViw.setOnCheckedChangeListener(null);
            setInviteText(item.getInviting());
            // The icon goes on the start side only while inviting. When the lazy factory produced
            // no drawable, the compound drawables are left untouched.
            if ((Drawable) this.checkIcon.getValue() != null) {
                inviteViw.setCompoundDrawablesWithIntrinsicBounds(item.getInviting() ? (Drawable) this.checkIcon.getValue() : null, (Drawable) null, (Drawable) null, (Drawable) null);
            }

            inviteViw.setChecked(item.getInviting());
            inviteViw.setOnCheckedChangeListener(new ContactCheckedListener(item, this, binding));
        }

    }

    /**
     * A true flag selects the invite string and false selects plus_invite; the text is written
     * straight into the checkbox.
     */
    public final void setInviteText(boolean inviting) {
        ((CheckBox) this.binding.cardView).setText(this.itemView.getContext().getString(inviting ? R.string.invite : R.string.plus_invite));
    }
}
