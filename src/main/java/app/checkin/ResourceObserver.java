/*
 * Reacts to Resource updates for six screens. The kind chosen at construction picks the screen,
 * and target is that screen's activity or fragment: 0 the barcode scanner, 1 available events, 2
 * the session screen, 3 check-in history, 4 the profile editor, and any other kind photo detail.
 * Each branch casts target and the value, then handles Loading, Success and Error; any other
 * resource subtype does nothing. Loading mostly shows a spinner or placeholder, Success fills or
 * leaves the screen, and Error shows a message built from the error type. A target of the wrong
 * type for its kind fails at the cast.
 */
package app.checkin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata;
import com.dalvinor.nornevio.data.remote.CheckinResponse;
import com.dalvinor.nornevio.data.remote.ResponseError;
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog;
import com.dalvinor.nornevio.ui.checkInEvent.BarcodeScanningActivity;
import com.dalvinor.nornevio.ui.checkInEvent.CheckInResultActivity;
import com.dalvinor.nornevio.ui.main.AvailableEventsFragment;
import com.dalvinor.nornevio.ui.main.HistoryFragment;
import com.dalvinor.nornevio.ui.profile.EditProfileActivity;
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity;
import com.dalvinor.nornevio.ui.start.LoginActivity;
import com.dalvinor.nornevio.ui.views.CameraSourcePreview;
import com.dalvinor.nornevio.utils.scannerQR.ActionClickListener;
import com.dalvinor.nornevio.utils.tagComment.TagCommentProcessor;

import app.ui.widgets.PlaceholderController;

import app.util.ViewUtils;

import app.nornevio.main.ClickDispatcher;
import app.nornevio.main.EventClickHandler;
import app.nornevio.main.LoadDispatcher;
import app.nornevio.main.LogoutDialogClickListener;
import app.nornevio.main.SessionActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import viewbinding.PlaceholderRecyclerBinding;
import com.dalvinor.nornevio.databinding.PartialCommentBarBinding;
import viewbinding.ScreenBinding;

import app.ui.adapters.CallbackDispatcher;
import app.ui.adapters.CheckinHistoryAdapter;
import app.ui.adapters.MultiViewAdapter;

import app.comment.CommentActions;
import app.comment.CommentsViewModel;
import app.comment.FetchComments;

import app.profile.EditProfileFunctionRef;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;


/* Observes resource updates for several screens; kind selects which screen is handled. */
public final class ResourceObserver implements Observer<Object> {
    /**
     * Picks the branch in onChanged: kinds 0 to 4 are separate screens, and every other value
     * means photo detail.
     */
    public final int kind;
    /**
     * Cast to the screen type that matches the kind on every change.
     */
    public final Object target;

    public ResourceObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts at 1 and serves several uses. In kind 1 it is the third MultiViewAdapter argument
        // and the LoadDispatcher kind for the error retry. In the photo branch it drops to 0 when
        // the description is empty.
        int i = 1;
        ErrorType errorType;
        Unit unit;
        switch (this.kind) {
            case 0:
                BarcodeScanningActivity barcodeScanningActivity = (BarcodeScanningActivity) this.target;
                // The value is cast without a check, so the observed live data must hold Resource
                // values.
                Resource resource = (Resource) obj;
                String[] strArr = BarcodeScanningActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(barcodeScanningActivity, "this$0");
                if (resource instanceof Resource.Loading) {
                    ScreenBinding screenBinding = barcodeScanningActivity.binding;
                    if (screenBinding == null) {
                        // binding is a lateinit field, so reading it before the activity sets it
                        // throws instead of returning null.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // If a camera source exists, it is stopped before the result container
                    // appears; a null source is skipped.
                    ActionClickListener actionClickListener = ((CameraSourcePreview) screenBinding.secondView).getCameraSource();
                    if (actionClickListener != null) {
                        actionClickListener.stop();
                    }
                    ScreenBinding screenBinding2 = barcodeScanningActivity.binding;
                    if (screenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = (View) screenBinding2.thirdView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.resultContainer");
                    view.setVisibility(View.VISIBLE);
                    // The Success and Error branches close this loading dialog before handing off
                    // to the result screen.
                    barcodeScanningActivity.showLoading(null);
                } else {
                    boolean isSuccess = resource instanceof Resource.Success;
                    int resultCode = CheckInResultActivity.defaultCode;
                    if (isSuccess) {
                        barcodeScanningActivity.dismissLoadingDialog();
                        List list = (List) resource.getData();
                        // On success, only the first check-in in the list is passed on, or null
                        // when the list is null or empty. It goes along with the event parcelable
                        // from this activity's own intent, and then the scanner closes.
                        barcodeScanningActivity.startActivity(CheckInResultActivity.newIntent(barcodeScanningActivity, list != null ? (CheckinResponse) CollectionsKt.firstOrNull(list) : null, (EventEntity) barcodeScanningActivity.getIntent().getParcelableExtra("event"), null));
                        barcodeScanningActivity.finish();
                    } else if (resource instanceof Resource.Error) {
                        barcodeScanningActivity.dismissLoadingDialog();
                        String errorMessage;
                        // A used ticket gets the message the error type builds from the context.
                        // Any other error uses the server's error text when there is one.
                        if (resource.getErrorType() == ErrorType.TicketUsed) {
                            errorMessage = resource.getErrorType().toMessage(barcodeScanningActivity);
                        } else {
                            errorType = resource.getErrorType();
                            // A null error type and a null response error both leave the message
                            // null.
                            if (errorType != null) {
                                ResponseError responseError = errorType.getResponseError();
                                if (responseError != null) {
                                    errorMessage = responseError.getError();
                                } else {
                                    errorMessage = null;
                                }
                            } else {
                                errorMessage = null;
                            }
                        }
                        // A missing message becomes an empty string, so on this path the result
                        // screen always gets a non-null error text.
                        barcodeScanningActivity.startActivity(CheckInResultActivity.newIntent(barcodeScanningActivity, null, (EventEntity) barcodeScanningActivity.getIntent().getParcelableExtra("event"), errorMessage == null ? "" : errorMessage));
                        barcodeScanningActivity.finish();
                    }
                }
                return;
            case 1:
                AvailableEventsFragment availableEventsFragment = (AvailableEventsFragment) this.target;
                Resource resource2 = (Resource) obj;
                int i2 = AvailableEventsFragment.initialPosition;
                Intrinsics.checkNotNullParameter(availableEventsFragment, "this$0");
                PlaceholderController placeholderController;
                if (resource2 instanceof Resource.Loading) {
                    // Each placeholder call is skipped when the manager is null, so that update is
                    // dropped without notice.
                    placeholderController = availableEventsFragment.placeholderManager;
                    if (placeholderController != null) {
                        placeholderController.setLoading(true);
                    }
                } else if (resource2 instanceof Resource.Success) {
                    Object obj2 = resource2.getData();
                    Intrinsics.checkNotNull(obj2);
                    List events = (List) obj2;
                    // An empty list is not treated as an error. It shows the empty-events text
                    // with LoadDispatcher kind 0 instead of an empty recycler.
                    if (!((Collection) events).isEmpty()) {
                        PlaceholderRecyclerBinding binding = availableEventsFragment.binding;
                        // binding must be set when a non-empty success arrives, or checkNotNull
                        // throws.
                        Intrinsics.checkNotNull(binding);
                        // Item clicks go to EventClickHandler kind 0; i is still 1 at this point.
                        binding.recycler.setAdapter(new MultiViewAdapter(events, new EventClickHandler(availableEventsFragment, 0), i));
                        placeholderController = availableEventsFragment.placeholderManager;
                        if (placeholderController != null) {
                            placeholderController.setLoading(false);
                        }
                    } else {
                        placeholderController = availableEventsFragment.placeholderManager;
                        if (placeholderController != null) {
                            placeholderController.showMessage(availableEventsFragment.getString(R.string.empty_events), new LoadDispatcher(availableEventsFragment, 0));
                        }
                    }
                } else if (resource2 instanceof Resource.Error) {
                    // This branch needs a non-null error type and a fragment attached to its
                    // context, because requireContext throws when the fragment is detached.
                    placeholderController = availableEventsFragment.placeholderManager;
                    if (placeholderController != null) {
                        errorType = resource2.getErrorType();
                        Intrinsics.checkNotNull(errorType);
                        Context requireContext = availableEventsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The error retry uses LoadDispatcher kind 1, while the empty case uses
                        // kind 0.
                        placeholderController.showMessage(errorType.toMessage(requireContext), new LoadDispatcher(availableEventsFragment, i));
                    }
                }
                return;
            case 2:
                SessionActivity sessionActivity = (SessionActivity) this.target;
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(sessionActivity, "this$0");
                if (resource3 instanceof Resource.Loading) {
                    sessionActivity.showLoading(null);
                } else if (resource3 instanceof Resource.Success) {
                    // On success, the login screen starts and finishAffinity closes this activity
                    // and those below it with the same affinity, so the loading dialog is not
                    // closed separately.
                    sessionActivity.startActivity(new Intent(sessionActivity, LoginActivity.class));
                    sessionActivity.finishAffinity();
                } else if (resource3 instanceof Resource.Error) {
                    // The loading dialog from the Loading state is closed before the error sheet
                    // appears.
                    sessionActivity.dismissLoadingDialog();
                    errorType = resource3.getErrorType();
                    Intrinsics.checkNotNull(errorType);
                    String message = errorType.toMessage(sessionActivity);
                    // The confirm button is wired to LogoutDialogClickListener kind 2.
                    LogoutDialogClickListener logoutDialogClickListener = new LogoutDialogClickListener(sessionActivity, 2);
                    String string = sessionActivity.getString(R.string.confirm);
                    FragmentManager supportFragmentManager = sessionActivity.getSupportFragmentManager();
                    // Shows the error in a bottom sheet dialog with a single confirm button
                    AppBottomSheetDialog dialog = new AppBottomSheetDialog();
                    // The error text becomes the sheet's title, and the message entry stays null.
                    Bundle l = BundleKt.bundleOf(TuplesKt.to("title", message), TuplesKt.to("message", null));
                    // The warning-image flag and the positive text are added after bundleOf has
                    // built the title and message entries.
                    l.putBoolean("show_warning_image", true);
                    l.putString("positive_text", string);
                    l.putString("negative_text", null);
                    dialog.setArguments(l);
                    dialog.positiveListener = logoutDialogClickListener;
                    dialog.negativeListener = null;
                    // Because the sheet is cancelable, the user can also dismiss it without
                    // pressing confirm.
                    dialog.setCancelable(true);
                    dialog.show(supportFragmentManager, null);
                    // The sheet is stored on the activity, replacing any earlier reference.
                    sessionActivity.bottomSheet = dialog;
                }
                return;
            case 3:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                Resource resource4 = (Resource) obj;
                int i4 = HistoryFragment.initialPosition;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                PlaceholderController placeholderController2;
                if (resource4 instanceof Resource.Loading) {
                    // As in kind 1, a null placeholder manager makes this update a no-op.
                    placeholderController2 = historyFragment.placeholderManager;
                    if (placeholderController2 != null) {
                        placeholderController2.setLoading(true);
                    }
                } else if (resource4 instanceof Resource.Success) {
                    Object obj3 = resource4.getData();
                    Intrinsics.checkNotNull(obj3);
                    List history = (List) obj3;
                    // Same layout as the events branch: an empty history shows the empty-events
                    // text with LoadDispatcher kind 2, and an error retries with kind 3.
                    if (!((Collection) history).isEmpty()) {
                        PlaceholderRecyclerBinding binding2 = historyFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        // Each non-empty success replaces the adapter with a new
                        // CheckinHistoryAdapter.
                        binding2.recycler.setAdapter(new CheckinHistoryAdapter(history));
                        placeholderController2 = historyFragment.placeholderManager;
                        if (placeholderController2 != null) {
                            placeholderController2.setLoading(false);
                        }
                    } else {
                        placeholderController2 = historyFragment.placeholderManager;
                        if (placeholderController2 != null) {
                            placeholderController2.showMessage(historyFragment.getString(R.string.empty_events), new LoadDispatcher(historyFragment, 2));
                        }
                    }
                } else if (resource4 instanceof Resource.Error) {
                    placeholderController2 = historyFragment.placeholderManager;
                    if (placeholderController2 != null) {
                        errorType = resource4.getErrorType();
                        Intrinsics.checkNotNull(errorType);
                        Context requireContext2 = historyFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        placeholderController2.showMessage(errorType.toMessage(requireContext2), new LoadDispatcher(historyFragment, 3));
                    }
                }
                return;
            case 4:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                Resource resource5 = (Resource) obj;
                int i5 = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // The editor has no placeholder of its own: loading shows the loading dialog and
                // an error the warning sheet.
                if (resource5 instanceof Resource.Loading) {
                    editProfileActivity.showLoading(null);
                } else if (resource5 instanceof Resource.Success) {
                    // On success, a message from the success string is shown and the editor
                    // closes.
                    String string2 = editProfileActivity.getString(R.string.edit_profile_success);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.edit_profile_success)");
                    ViewUtils.showMessage(editProfileActivity, string2);
                    editProfileActivity.finish();
                } else if (resource5 instanceof Resource.Error) {
                    // Closes the loading dialog before showing the warning built from the error
                    // type.
                    editProfileActivity.dismissLoadingDialog();
                    errorType = resource5.getErrorType();
                    Intrinsics.checkNotNull(errorType);
                    editProfileActivity.showWarningDialog(errorType.toMessage(editProfileActivity));
                }
                return;
            default:
                PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) this.target;
                Resource resource6 = (Resource) obj;
                boolean z = PhotoDetailActivity.isFlagged;
                Intrinsics.checkNotNullParameter(photoDetailActivity, "this$0");
                // A null resource throws here, before any branch runs.
                Intrinsics.checkNotNullExpressionValue(resource6, "it");
                if (resource6 instanceof Resource.Loading) {
                    // INVISIBLE hides the description during loading but keeps its layout
                    // space.
                    photoDetailActivity.getBinding().tvDescription.setVisibility(View.INVISIBLE);
                    // showLoading receives null here, as it does in every other branch of this
                    // observer that calls it.
                    photoDetailActivity.showLoading(null);
                } else if (resource6 instanceof Resource.Success) {
                    ImageView imageView = photoDetailActivity.getBinding().thirdView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNews");
                    PicturesOfUserEntitydata picturesOfUserEntitydata = (PicturesOfUserEntitydata) resource6.getData();
                    // The URL argument is null when the success carries no data.
                    com.bumptech.glide.f_2.I(imageView, picturesOfUserEntitydata != null ? picturesOfUserEntitydata.getPictureUrl() : null, R.drawable.bg_placeholder_smile, false, 12);
                    picturesOfUserEntitydata = (PicturesOfUserEntitydata) resource6.getData();
                    if (picturesOfUserEntitydata != null) {
                        String description = picturesOfUserEntitydata.getDescription();
                        // A null description leaves pictureDesc and the description view
                        // unchanged.
                        if (description != null) {
                            // pictureDesc is stored even when the description is empty.
                            photoDetailActivity.pictureDesc = description;
                            // An empty description sets i to 0, and the view is then hidden with
                            // GONE, which also frees its space.
                            if (description.length() <= 0) {
                                i = 0;
                            }
                            if (i != 0) {
                                TextView textView = photoDetailActivity.getBinding().tvDescription;
                                TagCommentProcessor tagCommentProcessor = (TagCommentProcessor) photoDetailActivity.screenLazy.getValue();
                                Context context = textView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                // The text goes through the tag-comment processor's link wrapper,
                                // and LinkMovementMethod makes any clickable spans in the result
                                // respond to taps.
                                textView.setText(tagCommentProcessor.webSiteLinkWrapper(description, context));
                                textView.setVisibility(View.VISIBLE);
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                photoDetailActivity.getBinding().tvDescription.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Closed on every success, whether or not a description was set.
                    photoDetailActivity.dismissLoadingDialog();
                    // With a commentId, comments are fetched for that comment. Without one, unit
                    // stays null and the fetch runs with a null comment id. In both cases
                    // pictureId must be set, or an uninitialized-property exception is thrown.
                    String str = photoDetailActivity.commentId;
                    if (str != null) {
                        CommentsViewModel tagsHelper = photoDetailActivity.getTagsHelper();
                        String str2 = photoDetailActivity.pictureId;
                        if (str2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureId");
                            throw null;
                        }
                        tagsHelper.handleAction(new FetchComments(CommentActions.PICTURE, str2, str));
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        CommentsViewModel tagsHelper2 = photoDetailActivity.getTagsHelper();
                        String str3 = photoDetailActivity.pictureId;
                        if (str3 != null) {
                            tagsHelper2.handleAction(new FetchComments(CommentActions.PICTURE, str3, null));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureId");
                            throw null;
                        }
                    }
                    PartialCommentBarBinding itemViewBinding = photoDetailActivity.getBinding().footerView;
                    // The send button gets its listener only after data arrives, through
                    // ClickDispatcher kind 9 holding the footer binding and the activity; a later
                    // success replaces it.
                    itemViewBinding.btnSendComment.setOnClickListener(new ClickDispatcher(9, itemViewBinding, photoDetailActivity));
                    EditText editText = photoDetailActivity.getBinding().footerView.etComment;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.footerView.etComment");
                    com.bumptech.glide.c_2.f(editText, new CallbackDispatcher(photoDetailActivity, 15));
                } else if (resource6 instanceof Resource.Error) {
                    photoDetailActivity.dismissLoadingDialog();
                    errorType = resource6.getErrorType();
                    Intrinsics.checkNotNull(errorType);
                    // An error closes the loading dialog and shows the error type's message; no
                    // comments are fetched and the comment bar gets no listeners.
                    ViewUtils.showMessage(photoDetailActivity, errorType.toMessage(photoDetailActivity));
                }
                return;
        }
    }
}
