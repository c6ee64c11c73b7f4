/*
 * Dispatches a view click to one of 28 numbered branches or a fallback branch, chosen by an
 * integer kind fixed at construction, so one OnClickListener class serves list adapters, view
 * holders, activities, fragments and dialogs. Each creator passes the kind plus two objects whose
 * types depend on it; onClick casts them back, null-checks them, and then forwards an item to a
 * stored callback, flips some state held by the target, or starts a view-model action, share sheet
 * or activity. Several branches also dismiss an open bottom sheet after acting. The router itself
 * keeps no state between clicks; all changes land in the objects it was given.
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ArtistEntity;
import com.dalvinor.nornevio.data.entities.ArtistEventEntity;
import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.data.entities.EventPictureEntity;
import com.dalvinor.nornevio.data.entities.FreeOrderInfo;
import com.dalvinor.nornevio.data.entities.LabelEntity;
import com.dalvinor.nornevio.data.entities.NewsEntity;
import com.dalvinor.nornevio.data.entities.NotificationEntity;
import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata;
import com.dalvinor.nornevio.data.entities.ReviewEntity;
import com.dalvinor.nornevio.data.entities.RewardEntity;
import com.dalvinor.nornevio.data.entities.Sale;
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity;
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity;
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment;
import com.dalvinor.nornevio.ui.base.AppDatePickerBottomSheetDialog;
import com.dalvinor.nornevio.ui.chat.ConversationActivity;
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog;
import com.dalvinor.nornevio.ui.dialogs.RemoveArtistBottomSheetDialog;
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity;
import com.dalvinor.nornevio.ui.forgotPassword.ForgotPasswordActivity;
import com.dalvinor.nornevio.ui.friends.FriendsActivity;
import com.dalvinor.nornevio.ui.main.MainActivity;
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.artistdetail.ArtistBaseActivity;
import app.artistdetail.LoadArtistEventCoroutineKt;
import app.artistdetail.ProfileViewModel;
import app.auth.ForgotPasswordCoroutineKt;
import app.auth.ForgotPasswordViewModel;
import app.nornevio.callbacks.MultiActionCallback;
import app.comment.CommentsAdapterItem.ChildComment;
import app.comment.CommentActions;
import app.comment.CommentsAdapter;
import app.comment.CommentsViewModel;
import app.comment.SendComment;
import app.belnonia.holders.DatePickerPresenter;
import app.friends.FriendsViewModel;
import app.stats.DatePickerTarget;
import app.ui.sheets.TicketClickCallback;
import app.ui.userdetail.DateFormatter;
import app.ui.widgets.SpanishLocale;
import analytics.AnalyticsHolder;
import viewbinding.ItemViewBinding;
import viewbinding.ScreenBinding;
import viewbinding.SocialLinksBinding;
import viewbinding.StatsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.ViewUtils;
import app.chat.ChatIntentFactory;
import proto.RecyclerViewSetup;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The pairing of kind with target and payload is not checked when the router is built; a
 * mismatched pair only fails with a ClassCastException when the view is clicked.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Values 0 to 27 select the numbered cases; any other value falls into the default branch,
     * which expects a MainActivity target and a UserEntity payload.
     */
    public final int kind;
    /**
     * Usually the owning adapter, view holder, activity, fragment or dialog; for kind 7 it is the
     * click callback itself, and for kinds 5, 15, 25 and 26 it holds the item, id or binding while
     * payload holds the owner.
     */
    public final Object target;
    /**
     * The clicked item or helper object for most kinds; see target for the kinds where the two
     * roles are swapped.
     */
    public final Object payload;

    public ClickRouter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Fields are read once into locals, and every branch returns on its own, so no case falls
        // through to the next.
        int i = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                MixedItemAdapter mixedAdapter = (MixedItemAdapter) target;
                ShortUserEntity user = (ShortUserEntity) payload;
                // Every branch null-checks its cast objects before any side effect, so a null
                // target or payload throws instead of half-running a handler.
                Intrinsics.checkNotNullParameter(mixedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                // Hands the bound user straight to the adapter's callback; the adapter does no
                // work of its own here.
                mixedAdapter.callback.invoke(user);
                return;
            case 1:
                EventDetailAdapter detailAdapter = (EventDetailAdapter) target;
                LottieAnimationView animationView = (LottieAnimationView) payload;
                int headerType = EventHeaderViewHolder.viewType;
                Intrinsics.checkNotNullParameter(detailAdapter, "this$0");
                Intrinsics.checkNotNullParameter(animationView, "$this_with");
                // The flag is flipped before the animation call and the callback, so both see the
                // new value: a click while attending is false sends true to onEventClick.
                detailAdapter.attending = !detailAdapter.attending;
                if (detailAdapter.attending) {
                    // The call differs by the new attending state, one when it became true and
                    // another when it became false.
                    com.bumptech.glide.c_2.W(animationView);
                } else {
                    com.bumptech.glide.c_2.Z(animationView);
                }
                detailAdapter.onEventClick.invoke(detailAdapter.attending);
                return;
            case 2:
                EventNewsAdapter eventNewsAdapter = (EventNewsAdapter) target;
                EventEntity event = (EventEntity) payload;
                int searchType = EventNewsSearchViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(eventNewsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$item");
                // Search rows and news rows of the same adapter use different callbacks: kind 2
                // passes an EventEntity to the item-click callback, kind 3 passes a NewsEntity to
                // the item-action callback.
                eventNewsAdapter.getOnItemClick().invoke(event);
                return;
            case 3:
                EventNewsAdapter newsAdapter = (EventNewsAdapter) target;
                NewsEntity news = (NewsEntity) payload;
                int newsType = EventNewsItemViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(newsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(news, "$item");
                newsAdapter.getOnItemAction().invoke(news);
                return;
            case 4:
                EventPictureViewHolder pictureHolder = (EventPictureViewHolder) target;
                EventPictureEntity eventPicture = (EventPictureEntity) payload;
                int pictureType = EventPictureViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(pictureHolder, "this$0");
                Intrinsics.checkNotNullParameter(eventPicture, "$item");
                // Forwards the picture to the holder's listener; kind 8 does the same for user
                // pictures through PictureViewHolder.
                pictureHolder.listener.invoke(eventPicture);
                return;
            case 5:
                NotificationEntity notification = (NotificationEntity) target;
                MultiViewAdapter2 notificationAdapter = (MultiViewAdapter2) payload;
                int requestType = FriendRequestViewHolder.viewType;
                Intrinsics.checkNotNullParameter(notification, "$item");
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                ShortUserEntity notificationUser = notification.getUser();
                // A notification with no user produces no callback, because the two-argument
                // callback needs both the notification and its user.
                if (notificationUser == null) {
                    return;
                }
                ((Function2) notificationAdapter.items).invoke(notification, notificationUser);
                return;
            case 6:
                FreeOrderViewHolder freeOrderHolder = (FreeOrderViewHolder) target;
                FreeOrderInfo freeOrder = (FreeOrderInfo) payload;
                int freeOrderType = FreeOrderViewHolder.viewType;
                Intrinsics.checkNotNullParameter(freeOrderHolder, "this$0");
                Intrinsics.checkNotNullParameter(freeOrder, "$item");
                // The id set lives on the holder and is changed in place, so the expanded state
                // stays in the set after the click and can be read again by updateExpansion.
                Set<String> expandedIds = freeOrderHolder.expandedIds;
                // Toggles membership: a present id is removed and an absent one added; calling
                // updateExpansion afterwards lets the row redraw from the new membership.
                if (expandedIds.contains(freeOrder.getId())) {
                    expandedIds.remove(freeOrder.getId());
                } else {
                    expandedIds.add(freeOrder.getId());
                }
                freeOrderHolder.updateExpansion(freeOrder);
                return;
            case 7:
                Function1 onClickLabel = (Function1) target;
                LabelEntity label = (LabelEntity) payload;
                Intrinsics.checkNotNullParameter(onClickLabel, "$onClickLabel");
                Intrinsics.checkNotNullParameter(label, "$item");
                // Built by LabelAdapter for each row, with the adapter's label callback as target
                // and the row's label as payload.
                onClickLabel.invoke(label);
                return;
            case 8:
                PictureViewHolder userPictureHolder = (PictureViewHolder) target;
                PicturesOfUserEntitydata userPicture = (PicturesOfUserEntitydata) payload;
                int userPictureType = PictureViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(userPictureHolder, "this$0");
                Intrinsics.checkNotNullParameter(userPicture, "$item");
                userPictureHolder.listener.invoke(userPicture);
                return;
            case 9:
                ReviewViewHolder reviewHolder = (ReviewViewHolder) target;
                ReviewEntity review = (ReviewEntity) payload;
                int reviewType = ReviewViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(reviewHolder, "this$0");
                Intrinsics.checkNotNullParameter(review, "$item");
                // Passes the review's author rather than the review itself, so this click opens
                // the reviewer, not the review.
                reviewHolder.onClickUser.invoke(review.getUser());
                return;
            case 10:
                RewardViewHolder rewardHolder = (RewardViewHolder) target;
                RewardEntity reward = (RewardEntity) payload;
                Intrinsics.checkNotNullParameter(rewardHolder, "this$0");
                Intrinsics.checkNotNullParameter(reward, "$item");
                rewardHolder.onClick.invoke(reward);
                return;
            case 11:
                OrderTicketViewHolder ticketHolder = (OrderTicketViewHolder) target;
                ShortOrderTicketEntity ticket = (ShortOrderTicketEntity) payload;
                int ticketColor = OrderTicketViewHolder.DEFAULT_COLOR;
                Intrinsics.checkNotNullParameter(ticketHolder, "this$0");
                Intrinsics.checkNotNullParameter(ticket, "$item");
                // The ticket goes to the holder's cancel callback, so a click on this view
                // requests cancelling that ticket.
                ticketHolder.onCancel.invoke(ticket);
                return;
            case 12:
                SaleViewHolder saleHolder = (SaleViewHolder) target;
                Sale sale = (Sale) payload;
                Intrinsics.checkNotNullParameter(saleHolder, "this$0");
                Intrinsics.checkNotNullParameter(sale, "$item");
                saleHolder.onClick.invoke(sale);
                return;
            case 13:
                FreesAdapter freesAdapter = (FreesAdapter) target;
                MultiViewHolder multiHolder = (MultiViewHolder) payload;
                int multiType = MultiViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(freesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(multiHolder, "this$1");
                ((List) freesAdapter.data).set(multiHolder.getAdapterPosition(), !((Boolean) ((List) freesAdapter.data).get(multiHolder.getAdapterPosition())).booleanValue());
                // Visibility is refreshed after the list write so the holder reads the value just
                // stored.
                multiHolder.updateReviewsVisibility();
                return;
            case 14:
                ArtistNornevioDetailActivity nornevioActivity = (ArtistNornevioDetailActivity) target;
                ArtistEntity artist = (ArtistEntity) payload;
                int nornevioFlag = ArtistNornevioDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(nornevioActivity, "this$0");
                Intrinsics.checkNotNullParameter(artist, "$artist");
                String artistId = artist.getId();
                Intrinsics.checkNotNullParameter(artistId, "artistId");
                int friendsCode = FriendsActivity.INITIAL_CODE;
                // Only the artist id is passed to the intent factory; the other three arguments
                // are null.
                nornevioActivity.startActivity(ChatIntentFactory.createFriendsIntent(nornevioActivity, null, null, null, artistId));
                return;
            case 15:
                String sharedArtistId = (String) target;
                ArtistDetailActivity detailActivity = (ArtistDetailActivity) payload;
                int detailFlag = ArtistDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sharedArtistId, "$artistId");
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // The artist id is substituted into the single placeholder of the share URL
                // template.
                String shareUrl = String.format("https://share.example/artists/%s", Arrays.copyOf(new Object[]{sharedArtistId}, 1));
                Intrinsics.checkNotNullExpressionValue(shareUrl, "format(this, *args)");
                // Reads the latest value from the view model's search result; nothing is shared if
                // no value or no artist data has arrived yet.
                Resource<ArtistEntity> artistResource = (Resource<ArtistEntity>) detailActivity.getViewModel().searchResult.getValue();
                if (artistResource != null) {
                    ArtistEntity sharedArtist = artistResource.getData();
                    if (sharedArtist == null) {
                        return;
                    }
                    // The artist's display name is used both as the share title and as the
                    // argument of the localized description string, together with the profile
                    // picture and the built URL.
                    RecyclerViewSetup.share(detailActivity, sharedArtist.getNameToShow(), detailActivity.getString(R.string.share_profile_description, new Object[]{sharedArtist.getNameToShow()}), sharedArtist.getProfilePicture(), shareUrl, new MultiActionCallback(detailActivity, 6));
                    return;
                }
                return;
            case 16:
                ArtistEventsFragment eventsFragment = (ArtistEventsFragment) target;
                ArtistEventEntity artistEventEntity = (ArtistEventEntity) payload;
                int fragmentValue = ArtistEventsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                Intrinsics.checkNotNullParameter(artistEventEntity, "$artistEventEntity");
                ProfileViewModel viewModel = eventsFragment.getViewModel();
                // Loading is posted before the coroutine starts, so observers of the collectables
                // state show loading first and the coroutine's later result replaces it.
                viewModel.getCollectablesState().postValue(new Resource.Loading(null, 1, null));
                // The load runs in the view model's scope, so it keeps running after the bottom
                // sheet below is dismissed.
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, cont) -> LoadArtistEventCoroutineKt.loadArtistEventCoroutine(viewModel, artistEventEntity, cont), 3);
                // The sheet may be null if none is open; the load has already been started either
                // way.
                BottomSheetDialogFragment eventsSheet = eventsFragment.bottomSheetDialog;
                if (eventsSheet != null) {
                    eventsSheet.dismiss();
                }
                return;
            case 17:
                ArtistBaseActivity artistActivity = (ArtistBaseActivity) target;
                Resource res = (Resource) payload;
                Intrinsics.checkNotNullParameter(artistActivity, "this$0");
                Intrinsics.checkNotNullParameter(res, "$resource");
                ProfileViewModel profileViewModel = artistActivity.getViewModel();
                Object data = res.getData();
                // The resource's data must be a non-null Boolean; a null value throws here before
                // any reload.
                Intrinsics.checkNotNull(data);
                // Reloads with the negated flag, so data true calls reloadUser(false) and data
                // false calls reloadUser(true).
                profileViewModel.reloadUser(!((Boolean) data).booleanValue());
                BottomSheetDialogFragment artistSheet = artistActivity.bottomSheet;
                if (artistSheet != null) {
                    artistSheet.dismiss();
                }
                return;
            case 18:
                AppDatePickerBottomSheetDialog pickerDialog = (AppDatePickerBottomSheetDialog) target;
                SocialLinksBinding pickerBinding = (SocialLinksBinding) payload;
                Intrinsics.checkNotNullParameter(pickerDialog, "this$0");
                Intrinsics.checkNotNullParameter(pickerBinding, "$this_with");
                DatePickerPresenter datePickerPresenter = pickerDialog.getPresenter();
                // Without a presenter the click does nothing, and the dialog stays open.
                if (datePickerPresenter != null) {
                    // The binding's view here is the dialog's DatePicker; its month is zero-based
                    // like Calendar's, so it can be passed to calendar.set directly.
                    DatePicker datePicker = (DatePicker) pickerBinding.btnInstagram;
                    Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker");
                    Calendar calendar = Calendar.getInstance();
                    // Hours, minutes and seconds are zeroed so the chosen day maps to midnight in
                    // the default time zone.
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                    // Field 14 of Calendar is the millisecond field; clearing it keeps two picks
                    // of the same day equal to the millisecond.
                    calendar.set(14, 0);
                    Date date = calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(date, "calendar.time");
                    long time = date.getTime();
                    // The presenter must be a DatePickerTarget; its mode tells which end of the
                    // range this picker sets.
                    DatePickerTarget datePickerTarget = (DatePickerTarget) datePickerPresenter;
                    int mode = datePickerTarget.mode;
                    StatsBinding statsBinding = datePickerTarget.binding;
                    BottomSheetDialogFragment pickerSheet = datePickerTarget.dialog;
                    StatsFragment statsFragment = datePickerTarget.fragment;
                    // Mode 0 sets the range start; any other mode value sets the range end.
                    switch (mode) {
                        case 0:
                            // The fragment field is written before the sheet is dismissed and the
                            // label refreshed, and the label is formatted from that field.
                            statsFragment.startMillis = time;
                            pickerSheet.dismiss();
                            TextView startDateView = statsBinding.tvDateStart;
                            Locale startLocale = SpanishLocale.spanishLocale;
                            startDateView.setText(DateFormatter.format(new Date(statsFragment.startMillis), "dd MMM yyyy", true));
                            // Reloads with the updated bound; the other bound keeps whatever value
                            // the fragment already had.
                            statsFragment.loadSelectedRange();
                            return;
                        default:
                            statsFragment.endMillis = time;
                            pickerSheet.dismiss();
                            TextView endDateView = statsBinding.tvDateEnd;
                            Locale endLocale = SpanishLocale.spanishLocale;
                            endDateView.setText(DateFormatter.format(new Date(statsFragment.endMillis), "dd MMM yyyy", true));
                            statsFragment.loadSelectedRange();
                            return;
                    }
                }
                return;
            case 19:
                ConversationActivity conversationActivity = (ConversationActivity) target;
                SwipeMenuLayout menu = (SwipeMenuLayout) payload;
                Intrinsics.checkNotNullParameter(conversationActivity, "this$0");
                Intrinsics.checkNotNullParameter(menu, "$menu");
                int conversationCode = ConversationActivity.DEFAULT_CODE;
                BottomSheetDialogFragment conversationSheet = conversationActivity.bottomSheet;
                // The sheet is dismissed if present, and the swipe menu is closed in either case
                // so the row does not stay swiped open.
                if (conversationSheet != null) {
                    conversationSheet.dismiss();
                }
                menu.quickClose();
                return;
            case 20:
                CommentsAdapter commentsAdapter = (CommentsAdapter) target;
                String commentId = (String) payload;
                Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(commentId, "$id");
                Function1 onReplyClick = commentsAdapter.getOnReplyClick();
                // No reply callback set means the click is ignored.
                if (onReplyClick == null) {
                    return;
                }
                onReplyClick.invoke(commentId);
                return;
            case 21:
                CommentsAdapter linkAdapter = (CommentsAdapter) target;
                ChildComment childComment = (ChildComment) payload;
                Intrinsics.checkNotNullParameter(linkAdapter, "this$0");
                Intrinsics.checkNotNullParameter(childComment, "$item");
                // Although named for links, this reads the adapter's retry-click callback; it is
                // skipped if unset and otherwise gets the child comment's user, its parent id and
                // parent position.
                Function3 onLinkClick = linkAdapter.getOnRetryClick();
                if (onLinkClick == null) {
                    return;
                }
                ShortUserEntity commentUser = childComment.entity.getUser();
                onLinkClick.invoke(commentUser, childComment.parentId, childComment.parentPosition);
                return;
            case 22:
                MultiViewAdapter2 userAdapter = (MultiViewAdapter2) target;
                ShortUserEntity clickedUser = (ShortUserEntity) payload;
                Intrinsics.checkNotNullParameter(userAdapter, "this$0");
                Intrinsics.checkNotNullParameter(clickedUser, "$user");
                ((Function1) userAdapter.callback).invoke(clickedUser);
                return;
            case 23:
                MintSuccessSheetDialog mintDialog = (MintSuccessSheetDialog) target;
                OrderTicketEntity orderTicketEntity = (OrderTicketEntity) payload;
                int mintValue = MintSuccessSheetDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mintDialog, "this$0");
                Intrinsics.checkNotNullParameter(orderTicketEntity, "$orderTicketEntity");
                TicketClickCallback ticketClickCallback = mintDialog.getSheetHelper();
                // With no sheet helper attached the click does nothing.
                if (ticketClickCallback == null) {
                    return;
                }
                ticketClickCallback.onTicketClick(orderTicketEntity);
                return;
            case 24:
                RemoveArtistBottomSheetDialog removeDialog = (RemoveArtistBottomSheetDialog) target;
                ArtistEntity artistEntity = (ArtistEntity) payload;
                int removeValue = RemoveArtistBottomSheetDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(removeDialog, "this$0");
                Function1 removeCallback = removeDialog.callback;
                // The artist is checked only after the dialog has been checked.
                Intrinsics.checkNotNullExpressionValue(artistEntity, "artist");
                // The callback runs before dismiss, so it receives the artist while the dialog is
                // still showing.
                removeCallback.invoke(artistEntity);
                removeDialog.dismiss();
                return;
            case 25:
                ItemViewBinding commentBinding = (ItemViewBinding) target;
                EventDetailActivity eventActivity = (EventDetailActivity) payload;
                int eventIndex = EventDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(commentBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(eventActivity, "this$0");
                Editable text = ((EditText) commentBinding.extraView).getText();
                CharSequence trimmed;
                String comment;
                // The input is trimmed first, so surrounding spaces are not sent and a text of
                // only spaces counts as blank.
                if (text != null && (trimmed = StringsKt.trim(text)) != null) {
                    comment = trimmed.toString();
                } else {
                    comment = null;
                }
                // Null, empty or blank input sends nothing and leaves the keyboard open.
                if (comment != null && !StringsKt.isBlank(comment)) {
                    CommentsViewModel extrasViewModel = eventActivity.getExtrasViewModel();
                    String eventId = eventActivity.eventId;
                    // The event id must have been set before the user can send; reading it unset
                    // throws instead of sending a comment without an event.
                    if (eventId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("eventId");
                        throw null;
                    }
                    CommentActions actions = CommentActions.EVENT;
                    // The comment goes through the view model as an EVENT-scoped send action; the
                    // input field is not cleared by this branch.
                    extrasViewModel.handleAction(new SendComment(actions, eventId, comment));
                    ViewUtils.hideKeyboard(eventActivity);
                    return;
                }
                return;
            case 26:
                ScreenBinding forgotBinding = (ScreenBinding) target;
                ForgotPasswordActivity forgotActivity = (ForgotPasswordActivity) payload;
                int forgotCode = ForgotPasswordActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(forgotBinding, "$this_with");
                Intrinsics.checkNotNullParameter(forgotActivity, "this$0");
                // The tap is logged before validation, so invalid submissions are counted too.
                AnalyticsHolder.analytics.logEvent("app_tapped_button_enviar_recuperar_clave", new Bundle());
                TextInputLayout tilEmail = (TextInputLayout) forgotBinding.secondView;
                EditText editText = tilEmail.getEditText();
                // The text input layout must wrap an EditText; otherwise this check throws.
                Intrinsics.checkNotNull(editText);
                Editable emailText = editText.getText();
                Intrinsics.checkNotNullExpressionValue(emailText, "tilEmail.editText!!.text");
                String email = StringsKt.trim(emailText).toString();
                // Checks run in order: empty after trimming gives the empty-field error, a
                // non-email gives the invalid-email error, and a valid address clears any earlier
                // error. For example input of only spaces trims to an empty string and shows the
                // empty-field message.
                tilEmail.setError(email.length() == 0 ? forgotActivity.getString(R.string.error_empty_field) : !ViewUtils.isValidEmail(email) ? forgotActivity.getString(R.string.error_invalid_email) : null);
                // The error just set doubles as the validity flag, so the request starts only when
                // both checks passed.
                if (tilEmail.getError() == null) {
                    ForgotPasswordViewModel forgotViewModel = (ForgotPasswordViewModel) forgotActivity.viewModelLazy.getValue();
                    // Loading is posted before the request coroutine starts, matching the pattern
                    // used for the collectables load.
                    forgotViewModel.resetState.postValue(new Resource.Loading<>(null, 1, null));
                    app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(forgotViewModel), null, (scope, cont) -> ForgotPasswordCoroutineKt.forgotPassword(forgotViewModel, email, cont), 3);
                }
                return;
            case 27:
                FriendsActivity friendsActivity = (FriendsActivity) target;
                ShortUserEntity shortUser = (ShortUserEntity) payload;
                int initialCode = FriendsActivity.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(friendsActivity, "this$0");
                Intrinsics.checkNotNullParameter(shortUser, "$shortUser");
                FriendsViewModel friendsViewModel = friendsActivity.getViewModel();
                Boolean following = shortUser.getFollowing();
                // A missing following flag counts as not following, so null or false requests true
                // and true requests false.
                friendsViewModel.toggleFriend(shortUser, !(following != null ? following.booleanValue() : false));
                // The sheet is dismissed after the toggle is requested, and only if one is open.
                BottomSheetDialogFragment friendsSheet = friendsActivity.bottomSheet;
                if (friendsSheet != null) {
                    friendsSheet.dismiss();
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                UserEntity userEntity = (UserEntity) payload;
                int tabIndex = MainActivity.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Every value of kind outside 0 to 27 lands here; the tap is logged even when no
                // intent follows.
                AnalyticsHolder.analytics.logEvent("app_tapped_button_mi_cuenta", new Bundle());
                Intent intent = ViewUtils.profileIntent(mainActivity, userEntity);
                // A null intent from profileIntent means no screen is opened; the click is then
                // only logged.
                if (intent != null) {
                    mainActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
