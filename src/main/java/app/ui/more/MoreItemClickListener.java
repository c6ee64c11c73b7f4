/*
 * Turns a tap on a More-screen row into one action picked by the stored index. Every branch logs a
 * named analytics event, all of them before acting except index 5, which logs after starting its
 * activity. The branch then does one of these: swaps the host MainActivity's current fragment and
 * reselects the More tab, asks a SessionActivity to show its logout dialog, starts another
 * activity, or starts an in-app review request. The review branch builds a task through the
 * request's service connection and hands it to ReviewFlowListener step 0, which carries the flow
 * on. No state is kept beyond the index and fragment given at construction.
 */
package app.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewException;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity;
import com.dalvinor.nornevio.ui.main.MainActivity;
import com.dalvinor.nornevio.ui.main.more.MoreFragment;
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment;
import com.dalvinor.nornevio.ui.main.more.eventsForSale.EventsForSaleFragment;
import com.dalvinor.nornevio.ui.main.more.helpFeedback.HelpFeedbackActivity;
import com.dalvinor.nornevio.ui.main.more.settings.SettingsActivity;
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment;
import com.dalvinor.nornevio.ui.purchases.PurchasesActivity;
import com.dalvinor.nornevio.ui.start.legal.LegalActivity;


import analytics.AnalyticsHolder;

import app.nornevio.main.SessionActivity;

import kotlin.jvm.internal.Intrinsics;

import listeners.CompleteListener;

import reviewflow.ReviewManagerHolder;
import reviewflow.ReviewRequest;

import reviewservice.PlayCoreLogger;
import reviewservice.ReviewServiceConnection;
import reviewservice.ReviewTask;

import data.PreferencesRepository;

import viewbinding.ScreenBinding;

// Handles taps on the rows of the "More" screen; the action index selects the row.
public final class MoreItemClickListener implements View.OnClickListener {
    /**
     * Row selector: 0 to 10 each have their own branch, and any other value, such as 11 or -1,
     * falls to the default branch, which opens the privacy policy.
     */
    public final int action;
    /**
     * Fragment whose host activity, context and lazily built review holder every branch reads; it
     * is captured at construction, so a detached fragment yields a null activity here.
     */
    public final MoreFragment fragment;

    public MoreItemClickListener(MoreFragment moreFragment, int action) {
        this.action = action;
        this.fragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        // Holds the review request's task in branch 2, whether the request already failed or is
        // still pending.
        Task task;
        // Both hosts start null so that a host of the wrong type, or no host at all, leaves them
        // null and the branch does nothing after logging.
        MainActivity mainActivity = null;
        SessionActivity sessionActivity  = null;
        switch (this.action) {
            case 0:
                MoreFragment moreFragment = this.fragment;
                int initialPosition = MoreFragment.INITIAL_POSITION;
                // Stops with an exception if the fragment is null, before anything is logged or
                // navigated.
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_eventos_venta", new Bundle());
                FragmentActivity activity = moreFragment.getActivity();
                // The instanceof test also covers a detached fragment, because getActivity then
                // returns null and the test is false.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    // The new fragment and the title tag are assigned before the tab is selected,
                    // so the selection, done last, finds both already in place.
                    mainActivity.currentFragment = new EventsForSaleFragment();
                    ScreenBinding binding = mainActivity.binding;
                    if (binding == null) {
                        // A binding that was never set raises the uninitialized-property exception
                        // here; the throw after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding.secondView).setTag(Integer.valueOf(R.string.title_tag_events_for_sale));
                    ScreenBinding binding2 = mainActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BottomNavigationView) binding2.firstView).setSelectedItemId(R.id.navMore);
                    return;
                }
                return;
            case 1:
                MoreFragment moreFragment2 = this.fragment;
                int initialPosition2 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment2, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_cerrar_sesion", new Bundle());
                FragmentActivity activity2 = moreFragment2.getActivity();
                // Logout is offered only when the host is a SessionActivity; any other host just
                // records the analytics event.
                if (activity2 instanceof SessionActivity) {
                    sessionActivity = (SessionActivity) activity2;
                }
                if (sessionActivity != null) {
                    sessionActivity.showLogoutDialog();
                    return;
                }
                return;
            case 2:
                MoreFragment moreFragment3 = this.fragment;
                int initialPosition3 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment3, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_puntua_la_app", new Bundle());
                // Reaches the review request through the fragment's lazily created holder, so the
                // first tap may build that holder.
                ReviewRequest reviewRequest = (ReviewRequest) ((PreferencesRepository) (ReviewManagerHolder) moreFragment3.lazyUser.getValue()).reviewRequest;
                PlayCoreLogger playCoreLogger = ReviewRequest.logger;
                Object[] objArr = {reviewRequest.packageName};
                playCoreLogger.log("requestInAppReview (%s)", objArr);
                // A missing service connection means the Play Store app cannot be reached, so the
                // task fails at once and nothing is posted.
                if (reviewRequest.serviceConnection == null) {
                    Object[] objArr1 = new Object[0];
                    // Level 6 is Log.ERROR, so the message is built and written only when the
                    // PlayCore tag logs errors.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.format(playCoreLogger.tag, "Play Store app is either not installed or not the official version", objArr1));
                    }
                    // The failed task still reaches ReviewFlowListener step 0 below, which sees it
                    // as unsuccessful and shows "Error".
                    task = Tasks.forException(new ReviewException(-1));
                } else {
                    // One completion source backs the whole request; its task is what the caller
                    // waits on.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    ReviewServiceConnection reviewServiceConnection = reviewRequest.serviceConnection;
                    // The inner task, built with code 2, wraps the request and the source that its
                    // work will complete.
                    ReviewTask reviewTask = new ReviewTask(reviewRequest, taskCompletionSource, taskCompletionSource, 2);
                    synchronized (reviewServiceConnection.lock) {
                        // The source is recorded as pending under the connection's lock, and a
                        // completion listener goes on its task in the same block, so the source
                        // never sits in the pending set unobserved.
                        reviewServiceConnection.pendingSources.add(taskCompletionSource);
                        taskCompletionSource.getTask().addOnCompleteListener(new CompleteListener(27, reviewServiceConnection, taskCompletionSource));
                    }
                    synchronized (reviewServiceConnection.lock) {
                        // getAndIncrement returns the old count, so a tap made while the count is
                        // already 1 or more only logs at debug level (3) that the service is
                        // connected.
                        if (reviewServiceConnection.connectionCount.getAndIncrement() > 0) {
                            PlayCoreLogger playCoreLogger2 = reviewServiceConnection.logger;
                            Object[] objArr2 = new Object[0];
                            playCoreLogger2.getClass();
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", PlayCoreLogger.format(playCoreLogger2.tag, "Already connected to the service.", objArr2));
                            }
                        }
                    }
                    // The outer task, built with code 0, wraps the connection, the source and the
                    // inner task.
                    ReviewTask reviewTask2 = new ReviewTask(reviewServiceConnection, taskCompletionSource, reviewTask, 0);
                    // The outer task runs on the connection's own handler, not inside this click
                    // handler, so the click returns before any service work is done.
                    reviewServiceConnection.getHandler().post(reviewTask2);
                    // Still incomplete at this point; it completes later, when the posted work
                    // finishes with the source.
                    task = taskCompletionSource.getTask();
                }
                Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
                // Step 0 continues the flow once the request task completes, whichever path
                // produced it.
                task.addOnCompleteListener(new ReviewFlowListener(moreFragment3, 0));
                return;
            case 3:
                MoreFragment moreFragment4 = this.fragment;
                int initialPosition4 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment4, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_admin_tickets", new Bundle());
                FragmentActivity activity3 = moreFragment4.getActivity();
                if (activity3 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity3;
                }
                if (mainActivity != null) {
                    mainActivity.currentFragment = new VelviDorFragment();
                    ScreenBinding binding3 = mainActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding3.secondView).setTag(Integer.valueOf(R.string.title_tag_admin_tickets));
                    ScreenBinding binding4 = mainActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BottomNavigationView) binding4.firstView).setSelectedItemId(R.id.navMore);
                    return;
                }
                return;
            case 4:
                MoreFragment moreFragment5 = this.fragment;
                int initialPosition5 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment5, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_admin_stats", new Bundle());
                FragmentActivity activity4 = moreFragment5.getActivity();
                if (activity4 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity4;
                }
                if (mainActivity != null) {
                    mainActivity.currentFragment = new StatsFragment();
                    ScreenBinding binding5 = mainActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding5.secondView).setTag(Integer.valueOf(R.string.title_tag_stats));
                    ScreenBinding binding6 = mainActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BottomNavigationView) binding6.firstView).setSelectedItemId(R.id.navMore);
                    return;
                }
                return;
            case 5:
                MoreFragment moreFragment6 = this.fragment;
                int initialPosition6 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment6, "this$0");
                // With no host activity the purchases screen is skipped, but the event below is
                // still logged.
                Activity activity5 = moreFragment6.getActivity();
                if (activity5 != null) {
                    int skipHomeFlag = PurchasesActivity.SKIP_HOME_FLAG;
                    activity5.startActivity(new Intent(activity5, PurchasesActivity.class));
                }
                // Logged after the launch attempt, unlike every other branch, which logs before
                // acting.
                AnalyticsHolder.analytics.logEvent("app_tapped_button_mis_tickets", new Bundle());
                return;
            case 6:
                MoreFragment moreFragment7 = this.fragment;
                int initialPosition7 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment7, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_invitar_amigos", new Bundle());
                Activity activity6 = moreFragment7.getActivity();
                if (activity6 != null) {
                    int inviteDefaultValue = InviteFriendsActivity.DEFAULT_VALUE;
                    activity6.startActivity(new Intent(activity6, InviteFriendsActivity.class));
                    // The new screen slides up while the current one keeps its place, using the
                    // "nothing" exit animation.
                    activity6.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
                    return;
                }
                return;
            case 7:
                MoreFragment moreFragment8 = this.fragment;
                int initialPosition8 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment8, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_en_que_podemos_ayudarte", new Bundle());
                int helpDefaultValue = HelpFeedbackActivity.DEFAULT_VALUE;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the getActivity null checks in the other branches.
                Context requireContext = moreFragment8.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Branches 7 and 8 open the same activity and differ only in the "type" extra,
                // "help" here and "feedback" below.
                moreFragment8.startActivity(new Intent(requireContext, HelpFeedbackActivity.class).putExtra("type", "help"));
                return;
            case 8:
                MoreFragment moreFragment9 = this.fragment;
                int initialPosition9 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment9, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_feedback", new Bundle());
                int helpDefaultValue2 = HelpFeedbackActivity.DEFAULT_VALUE;
                Context requireContext2 = moreFragment9.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                moreFragment9.startActivity(new Intent(requireContext2, HelpFeedbackActivity.class).putExtra("type", "feedback"));
                return;
            case 9:
                MoreFragment moreFragment10 = this.fragment;
                int initialPosition10 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment10, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_configuracion", new Bundle());
                // Takes the context from the tapped view rather than from the fragment.
                moreFragment10.startActivity(new Intent(view.getContext(), SettingsActivity.class));
                return;
            case 10:
                MoreFragment moreFragment11 = this.fragment;
                int initialPosition11 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment11, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_terminos_y_condiciones", new Bundle());
                int legalValue = LegalActivity.ZERO;
                // The view's context is used, so this branch does not depend on the fragment being
                // attached.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // false opens the terms and conditions, true the privacy policy
                moreFragment11.startActivity(LegalActivity.newIntent(context, false));
                return;
            default:
                MoreFragment moreFragment12 = this.fragment;
                int initialPosition12 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(moreFragment12, "this$0");
                // Reached by index 11 and every other value outside 0 to 10.
                AnalyticsHolder.analytics.logEvent("app_tapped_button_politicas_de_privacidad", new Bundle());
                int legalValue2 = LegalActivity.ZERO;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                // Passes true, so the same LegalActivity opens on the privacy policy rather than
                // the terms.
                moreFragment12.startActivity(LegalActivity.newIntent(context2, true));
                return;
        }
    }
}
