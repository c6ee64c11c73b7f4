/*
 * Routes callbacks to handlers for several screens, each built around one owner object held in
 * target. The callbacks are Branch session init, Google task completion, activity results, toolbar
 * menu clicks and swipe-to-refresh. The integer kind, fixed at construction, picks which branch of
 * a callback method runs. Each branch casts target to the type it expects, so a kind and target
 * pair must match or the cast throws ClassCastException. onInitFinished and onMenuItemClick ignore
 * kind; the other three methods switch on it and send unlisted kinds to their default branch.
 */
package app.ui.callbacks;

import compat.ParcelableCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nornevio.callbacks.MultiActionCallback;
import app.nornevio.main.EventViewModel;
import app.checkout.CartClickListener;
import app.checkout.PaymentOptionClickListener;
import app.detail.StringListTypeToken;
import app.phoneverification.UserProfileUpdater;
import app.phoneverification.VerificationViewModel;
import app.ui.adapters.MultiLambda;
import app.ui.sheets.SendOneTicketClickListener;
import app.ui.widgets.SendType;

import velviDor.CallbackAction;
import app.detail.ShortUserListType;



import velviDor.StringListToken;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.gson.Gson;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.EventDetailEntity;
import com.dalvinor.nornevio.data.entities.NewsEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.ui.LauncherActivity;
import com.dalvinor.nornevio.ui.dialogs.ReportDialog;
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog;
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity;
import com.dalvinor.nornevio.ui.eventDetail.EventPhotoActivity;
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity;
import com.dalvinor.nornevio.ui.main.ArtistsFragment;
import com.dalvinor.nornevio.ui.main.MainActivity;
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment;
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity;
import com.dalvinor.nornevio.ui.main.news.CalendarEventsListFragment;
import com.dalvinor.nornevio.ui.profile.EditAccountActivity;
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity;
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity;
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity;
import com.dalvinor.nornevio.ui.start.LoginActivity;
import com.dalvinor.nornevio.ui.start.SignUpActivity;
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity;
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment;

import kotlinx.coroutines.Job;

import app.util.ViewUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.BranchUniversalObject;
import io.branch.referral.LinkProperties;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;


import proto.RecyclerViewSetup;

import viewbinding.FragmentListBinding;
import viewbinding.MultiLayoutBinding;
import viewbinding.ScreenBinding;
import viewbinding.ShoppingCartBinding;
import viewbinding.TextInputFormBinding;

// One callback object shared by many owners; kind selects which owner's handler runs.
public final class ActivityResultDispatcher implements Branch.BranchUniversalReferralInitListener, OnCompleteListener, ActivityResultCallback, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selector fixed at construction; the values handled here are 1, 5, 6, 8, 9, 10, 11, 13, 14,
     * 15, 16 and 17, and any other value reaches the default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Owner that the chosen branch acts on; its runtime type must match that branch's cast, for
     * example an ArtistsFragment for kind 9 used as a refresh listener.
     */
    public final Object target;

    /**
     * Argument order is owner first, then kind; neither is checked here, so a mismatch only shows
     * when a callback fires.
     */
    public ActivityResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Branch session init result: logs it and hands the control params (or null) to the launcher.
    @Override
    public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
        a(linkProperties, error);
    }

    /**
     * Calls handleDeepLinkData exactly once per init. It passes the control params map when init
     * succeeded and linkProperties is present, and null otherwise, both after an error and when
     * linkProperties is null.
     */
    public void a(LinkProperties linkProperties, BranchError error) {
        LauncherActivity launcherActivity = (LauncherActivity) this.target;
        int launcherDefault = LauncherActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        if (error != null) {
            Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
        } else {
            Log.i("BranchSDK_Tester", "branch init complete!");
            if (linkProperties != null) {
                Log.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
                HashMap controlParams = linkProperties.getControlParams();
                Log.i("BranchSDK_Tester", "control params " + controlParams);
                // Returning here skips the null call below, so the launcher never gets a second
                // call for the same init.
                launcherActivity.handleDeepLinkData(controlParams);
                return;
            }
        }
        launcherActivity.handleDeepLinkData(null);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Kind 9 restarts the artist search; every other kind treats target as a
        // CalendarEventsListFragment and lets resetList do the whole refresh.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 9:
                ArtistsFragment artistsFragment = (ArtistsFragment) obj;
                int initialPosition = ArtistsFragment.initialPosition;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistsFragment, "this$0");
                EventViewModel eventViewModel = artistsFragment.getViewModel();
                // A search job that is still running is cancelled before events is cleared, so the
                // earlier search is not left running beside the one started below.
                Job searchJob = eventViewModel.searchJob;
                String str = null;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // events is set to null before search is called, so the new search starts with no
                // earlier events held in the view model.
                eventViewModel.events = null;
                EventViewModel searchViewModel = artistsFragment.getViewModel();
                FragmentListBinding fragmentListBinding = artistsFragment.binding;
                // binding must be set, that is the fragment's view must exist, or this call
                // throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentListBinding);
                CharSequence query = fragmentListBinding.searchView.getQuery();
                // A null query is passed to search as null rather than as an empty string.
                if (query != null) {
                    str = query.toString();
                }
                searchViewModel.search(str);
                return;
            default:
                CalendarEventsListFragment calendarEventsListFragment = (CalendarEventsListFragment) obj;
                int zero = CalendarEventsListFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendarEventsListFragment, "this$0");
                calendarEventsListFragment.resetList();
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // obj is always cast to ActivityResult. Most branches act only on result code -1
        // (Activity.RESULT_OK) and return silently on cancel or any other code; kind 8 is the
        // exception.
        int i = this.kind;
        // str is null on entry to every branch. Only kind 11 reassigns it; the other branches use
        // it as a plain null fallback in ternaries.
        String str = null;
        Object owner = this.target;
        switch (i) {
            case 5:
                SendOneTicketBottomSheetDialog sendOneTicketBottomSheetDialog = (SendOneTicketBottomSheetDialog) owner;
                ActivityResult sendResult = (ActivityResult) obj;
                int dialogDefault = SendOneTicketBottomSheetDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendOneTicketBottomSheetDialog, "this$0");
                if (sendResult.getResultCode() == -1) {
                    Intent data = sendResult.getData();
                    ShortUserEntity shortUserEntity = null;
                    // From API 33 the user is read through ParcelableCompat.getUserExtra, and
                    // older versions use getParcelableExtra with key arg_user. A missing data
                    // intent or a missing user leaves the form unchanged.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (data != null) {
                            shortUserEntity = (ShortUserEntity) ParcelableCompat.getUserExtra(data);
                        }
                    } else if (data != null) {
                        shortUserEntity = (ShortUserEntity) data.getParcelableExtra("arg_user");
                    }
                    if (shortUserEntity != null) {
                        // The picked user is stored first because the name and picture lines below
                        // read it back from selectedUser.
                        sendOneTicketBottomSheetDialog.selectedUser = shortUserEntity;
                        TextInputFormBinding textInputFormBinding = sendOneTicketBottomSheetDialog.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(textInputFormBinding);
                        if (sendOneTicketBottomSheetDialog.selectedUser != null) {
                            // Switches the form into selected-user mode. It hides the send-to-user
                            // container, the or-text and the email field, and shows the cancel
                            // view wired to SendOneTicketClickListener kind 1. It also shows the
                            // user row with its check icon hidden.
                            FrameLayout frameLayout = textInputFormBinding.container;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "contSendToUser");
                            ViewUtils.hide(frameLayout);
                            TextView textView = textInputFormBinding.errorText;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvOr");
                            ViewUtils.hide(textView);
                            TextInputLayout textInputLayout = textInputFormBinding.inputLayout;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilEmail");
                            ViewUtils.hide(textInputLayout);
                            View view = textInputFormBinding.captionView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "btnCancel");
                            ViewUtils.show(view);
                            view.setOnClickListener(new SendOneTicketClickListener(sendOneTicketBottomSheetDialog, 1));
                            ScreenBinding screenBinding = textInputFormBinding.bodyBinding;
                            LinearLayout linearLayout = screenBinding.getLinearContainer();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "containerUser.root");
                            ViewUtils.show(linearLayout);
                            // Colour value 0 is fully transparent, so the row loses any background
                            // colour it had.
                            screenBinding.getLinearContainer().setBackgroundColor(0);
                            ImageView imageView = (ImageView) screenBinding.firstView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "containerUser.ivCheck");
                            ViewUtils.hide(imageView);
                            TextView nameView = (TextView) screenBinding.placeholderView;
                            ShortUserEntity namedUser = sendOneTicketBottomSheetDialog.selectedUser;
                            nameView.setText(namedUser != null ? namedUser.getNameToShow() : null);
                            ShapeableImageView shapeableImageView = (ShapeableImageView) screenBinding.secondView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView, "containerUser.ivProfile");
                            ShortUserEntity pictureUser = sendOneTicketBottomSheetDialog.selectedUser;
                            com.bumptech.glide.f_2.G(shapeableImageView, pictureUser != null ? pictureUser.getProfilePicture() : str);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                EventDetailActivity eventDetailActivity = (EventDetailActivity) owner;
                ActivityResult shareResult = (ActivityResult) obj;
                int defaultIndex = EventDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDetailActivity, "this$0");
                // On success the returned users are shared together with a link to the event. A
                // seller listed on the event gets a link that also carries their seller id.
                if (shareResult.getResultCode() == -1) {
                    Type type = new StringListTypeToken().getType();
                    Gson gson = new Gson();
                    Intent shareData = shareResult.getData();
                    // A missing data intent or arg_users extra gives Gson a null input, which
                    // parses to null; the check below treats that like an empty list and ends the
                    // branch.
                    List list = (List) gson.fromJson(shareData != null ? shareData.getStringExtra("arg_users") : null, type);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    String format = null;
                    // The seller link needs two things: the current user must be flagged as seller
                    // and must be matched by id in eventDetail's sellers. Otherwise format stays
                    // null and the plain event link is built below.
                    if (eventDetailActivity.getEventDetailViewModel().getCurrentUser().isSeller()) {
                        EventDetailEntity eventDetailEntity = eventDetailActivity.eventDetail;
                        List<ShortUserEntity> sellers;
                        ShortUserEntity seller = null;
                        if (eventDetailEntity != null && (sellers = eventDetailEntity.getSellers()) != null) {
                            for (ShortUserEntity candidate : sellers) {
                                // The first entry whose id equals the current user's id is taken;
                                // a null entry is compared as a null id.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate != null ? candidate.getId() : null, eventDetailActivity.getEventDetailViewModel().getCurrentUser().getId())) {
                                    seller = candidate;
                                    break;
                                }
                            }
                        }
                        if (seller != null) {
                            String sellerEventId = eventDetailActivity.eventId;
                            // eventId is a late-initialised property; reading it while unset
                            // throws UninitializedPropertyAccessException, here and in the plain
                            // path below.
                            if (sellerEventId == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("eventId");
                                throw null;
                            }
                            // Example: eventId "42" and user id "7" fill the event path with 42
                            // and add the query seller_id=7.
                            format = String.format("https://share.example/event/%s?seller_id=%s", Arrays.copyOf(new Object[]{sellerEventId, eventDetailActivity.getEventDetailViewModel().getCurrentUser().getId()}, 2));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                        }
                    }
                    if (format == null) {
                        String plainEventId = eventDetailActivity.eventId;
                        if (plainEventId != null) {
                            format = String.format("https://share.example/event/%s", Arrays.copyOf(new Object[]{plainEventId}, 1));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("eventId");
                            throw null;
                        }
                    }
                    EventDetailEntity sharedEvent = eventDetailActivity.eventDetail;
                    // Name, about and promo image are each null when eventDetail has not loaded.
                    // The parsed user list travels with the owner inside MultiLambda kind 6, the
                    // last argument to share.
                    RecyclerViewSetup.share(eventDetailActivity, sharedEvent != null ? sharedEvent.getName() : null, eventDetailActivity.eventDetail != null ? eventDetailActivity.eventDetail.getAbout() : null, eventDetailActivity.eventDetail != null ? eventDetailActivity.eventDetail.getPromoImage() : str, format, new MultiLambda(6, eventDetailActivity, list));
                    return;
                }
                return;
            case 8:
                InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) owner;
                ActivityResult inviteResult = (ActivityResult) obj;
                int inviteDefault = InviteFriendsActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteFriendsActivity, "this$0");
                // Whatever the result code, including cancel, this ends InviteFriendsActivity and
                // reports RESULT_OK to its own caller.
                inviteFriendsActivity.setResult(-1);
                inviteFriendsActivity.finish();
                return;
            case 10:
                MainActivity mainActivity = (MainActivity) owner;
                ActivityResult notificationsResult = (ActivityResult) obj;
                int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only RESULT_OK hides the unread badge. The binding must already be initialised,
                // or the branch throws UninitializedPropertyAccessException.
                if (notificationsResult.getResultCode() == -1) {
                    ScreenBinding mainBinding = mainActivity.binding;
                    if (mainBinding != null) {
                        View unreadView = ((MultiLayoutBinding) mainBinding.thirdView).mUnreadNotifications;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unreadView, "binding.toolbarMainContainer.mUnreadNotifications");
                        // GONE, so the unread badge also frees its layout space.
                        unreadView.setVisibility(View.GONE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 11:
                VelviDorFragment velviDorFragment = (VelviDorFragment) owner;
                ActivityResult usersResult = (ActivityResult) obj;
                int adminDefault = VelviDorFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(velviDorFragment, "this$0");
                if (usersResult.getResultCode() == -1) {
                    Intent usersData = usersResult.getData();
                    if (usersData != null) {
                        str = usersData.getStringExtra("arg_users");
                    }
                    // Unlike kinds 6 and 15 there is no empty check here. A missing arg_users
                    // parses to null, which is then serialised again by toJson below.
                    List users = (List) new Gson().fromJson(str, new ShortUserListType().getType());
                    int sendTicketsDefault = SendTicketsActivity.DEFAULT_VALUE;
                    Context requireContext = velviDorFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Tickets and users travel as JSON strings under the keys tickets and users,
                    // and the current sendType under send_type, so the receiving screen must read
                    // those same keys.
                    String tickets = new Gson().toJson(velviDorFragment.getViewModel().getTickets());
                    SendType sendType = velviDorFragment.sendType;
                    Intent intent = new Intent(requireContext, SendTicketsActivity.class).putExtra("tickets", tickets).putExtra("users", new Gson().toJson(users)).putExtra("send_type", sendType);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, SendTick\u2026XTRA_SEND_TYPE, sendType)");
                    velviDorFragment.startActivity(intent);
                    return;
                }
                return;
            case 13:
                EditAccountActivity editAccountActivity = (EditAccountActivity) owner;
                ActivityResult editResult = (ActivityResult) obj;
                int defaultTab = EditAccountActivity.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                // Passes success upward: RESULT_OK closes EditAccountActivity with RESULT_OK for
                // its own caller.
                if (editResult.getResultCode() == -1) {
                    editAccountActivity.setResult(-1);
                    editAccountActivity.finish();
                    return;
                }
                return;
            case 14:
                ArtistProfileActivity artistProfileActivity = (ArtistProfileActivity) owner;
                ActivityResult profileResult = (ActivityResult) obj;
                int profileDefault = ArtistProfileActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistProfileActivity, "this$0");
                if (profileResult.getResultCode() == -1) {
                    AppPreferences.Companion companion = AppPreferences.Companion;
                    Context applicationContext = artistProfileActivity.getApplication().getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                    // Profile data comes from the user stored in AppPreferences; checkNotNull
                    // throws if no user is stored.
                    UserEntity user = companion.getUser(applicationContext);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(user);
                    Intent profileIntent = new Intent(artistProfileActivity, ArtistProfileActivity.class).putExtra("artist_id", user.getId()).putExtra("full_name", user.getNameToShow()).putExtra("profile_pic", user.getProfilePicture());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileIntent, "Intent(context, activity\u2026URE, user.profilePicture)");
                    // Starts a fresh copy of this activity with the stored user's extras, then
                    // finishes the current one so it does not stay beneath the new copy.
                    artistProfileActivity.startActivity(profileIntent);
                    artistProfileActivity.finish();
                    return;
                }
                return;
            case 15:
                NewsDetailActivity newsDetailActivity = (NewsDetailActivity) owner;
                ActivityResult newsResult = (ActivityResult) obj;
                int initialIndex = NewsDetailActivity.initialIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsDetailActivity, "this$0");
                if (newsResult.getResultCode() == -1) {
                    Type newsType = new StringListToken().getType();
                    Gson newsGson = new Gson();
                    Intent newsData = newsResult.getData();
                    // Same parsing as kind 6: a missing extra parses to null, and null or an empty
                    // list ends the branch without sharing.
                    List newsUsers = (List) newsGson.fromJson(newsData != null ? newsData.getStringExtra("arg_users") : null, newsType);
                    if (newsUsers == null || newsUsers.isEmpty()) {
                        return;
                    }
                    NewsEntity linkNews = newsDetailActivity.getNewsViewModel().getNewsEntity();
                    // With no news entity the id is null, and String.format prints it as the text
                    // null inside the link path.
                    String newsLink = String.format("https://share.example/novedad/%s", Arrays.copyOf(new Object[]{linkNews != null ? linkNews.getId() : null}, 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newsLink, "format(this, *args)");
                    NewsEntity typeNews = newsDetailActivity.getNewsViewModel().getNewsEntity();
                    // Type "Rumor" picks the rumor description, and any other type or a missing
                    // entity picks the general one. The chosen text is also handed to
                    // CallbackAction kind 4.
                    String string = newsDetailActivity.getString(kotlin.jvm.internal.Intrinsics.areEqual(typeNews != null ? typeNews.getType() : null, "Rumor") ? R.string.share_rumor_description : R.string.share_new_description);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026ion\n                    )");
                    NewsEntity titleNews = newsDetailActivity.getNewsViewModel().getNewsEntity();
                    String title = titleNews != null ? titleNews.getTitle() : null;
                    NewsEntity pictureNews = newsDetailActivity.getNewsViewModel().getNewsEntity();
                    RecyclerViewSetup.share(newsDetailActivity, title, string, pictureNews != null ? pictureNews.getPicture() : str, newsLink, new CallbackAction(newsDetailActivity, newsUsers, string, 4));
                    return;
                }
                return;
            case 17:
                LoginActivity loginActivity = (LoginActivity) owner;
                ActivityResult loginResult = (ActivityResult) obj;
                int loginDefault = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                if (loginResult.getResultCode() == -1) {
                    // On RESULT_OK this opens MainActivity. finishAffinity then closes this
                    // activity and those beneath it in the task with the same affinity, so back
                    // does not return to login.
                    loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                    loginActivity.finishAffinity();
                    return;
                }
                return;
            default:
                // Every kind not listed above ends up here, so its target must be a
                // SignUpActivity.
                SignUpActivity signUpActivity = (SignUpActivity) owner;
                ActivityResult signUpResult = (ActivityResult) obj;
                int signUpDefault = SignUpActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                if (signUpResult.getResultCode() == -1) {
                    signUpActivity.startActivity(new Intent(signUpActivity, MainActivity.class));
                    signUpActivity.finishAffinity();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 1 cancels a ScheduledFuture, kind 16 sets up the cart's payment options, and any
        // other kind handles the phone sign-in result.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                ((ScheduledFuture) obj).cancel(false);
                return;
            case 16:
                ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) obj;
                int cartDefault = ShoppingCartActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingCartActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // ready is read once, when the task completes, and passed by value into
                // PaymentOptionClickListener kind 0 below.
                boolean ready = shoppingCartActivity.configManager.isReady();
                ShoppingCartBinding shoppingCartBinding = shoppingCartActivity.binding;
                if (shoppingCartBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) shoppingCartBinding.paymentModes.secondView).setOnClickListener(new CartClickListener(shoppingCartActivity, 1));
                ShoppingCartBinding cardsBinding = shoppingCartActivity.binding;
                if (cardsBinding != null) {
                    ((MaterialCardView) cardsBinding.paymentModes.firstView).setOnClickListener(new PaymentOptionClickListener(ready, shoppingCartActivity, 0));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PhoneVerificationActivity phoneVerificationActivity = (PhoneVerificationActivity) obj;
                int zero = PhoneVerificationActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneVerificationActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
                // On success the status is first set to Loading, then UserProfileUpdater is
                // launched in the view model's scope.
                if (task.isSuccessful()) {
                    Log.d("PhoneVerification", "signInWithCredential:success");
                    com.google.firebase.auth.AuthResult authResult = (com.google.firebase.auth.AuthResult) task.getResult();
                    VerificationViewModel verificationViewModel = phoneVerificationActivity.getViewModel();
                    verificationViewModel.status.postValue(new Resource.Loading<>(null, 1, null));
                    app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(verificationViewModel), null, (s, c) -> new UserProfileUpdater(verificationViewModel).invoke(c), 3);
                    return;
                }
                Log.w("PhoneVerification", "signInWithCredential:failure", task.getException());
                Exception exception = task.getException();
                // Only invalid-credential and network errors show a message. Any other failure
                // shows nothing but still resets the code step below.
                if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    String invalidCodeMessage = phoneVerificationActivity.getString(R.string.invalid_code);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(invalidCodeMessage, "getString(R.string.invalid_code)");
                    ViewUtils.showMessage(phoneVerificationActivity, invalidCodeMessage);
                } else if (exception instanceof FirebaseNetworkException) {
                    String networkMessage = phoneVerificationActivity.getString(R.string.error_network);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(networkMessage, "getString(R.string.error_network)");
                    ViewUtils.showMessage(phoneVerificationActivity, networkMessage);
                }
                // On every failure the code step, if it is the one showing, brings its continue
                // button back in place of the progress bar.
                Fragment findFragmentById = phoneVerificationActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                if (!(findFragmentById instanceof CodeVerificationFragment)) {
                    return;
                }
                ((CodeVerificationFragment) findFragmentById).hideProgress();
                return;
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Ignores kind and always returns true, so every item click counts as handled. Only the
        // report item opens a ReportDialog, with MultiActionCallback kind 11 as its callback.
        EventPhotoActivity eventPhotoActivity = (EventPhotoActivity) this.target;
        int photoDefault = EventPhotoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventPhotoActivity, "this$0");
        if (menuItem.getItemId() == R.id.menu_report) {
            ReportDialog reportDialog = new ReportDialog();
            reportDialog.setCallback(new MultiActionCallback(eventPhotoActivity, 11));
            // A null tag adds the dialog to the fragment manager without a tag.
            reportDialog.show(eventPhotoActivity.getSupportFragmentManager(), null);
            return true;
        }
        return true;
    }
}
