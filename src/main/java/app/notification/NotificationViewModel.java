/*
 * Holds the notification screen's state and starts the coroutines that load, refresh and act on
 * notifications, each launched in the view model scope. Results reach the UI through the LiveData
 * fields. loadNotifications, loadNotificationDetail and openProfile post a Loading value before
 * their task starts. The paging fields and loadJob are shared with the launched tasks.
 * refreshNotifications limits pulls to one per five minutes unless forced or flagged in
 * AppPreferences.
 */
package app.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.nornevio.main.LazyFactory;
import app.repository.NornevioRepository;
import app.repository.UserRepository;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

public final class NotificationViewModel extends AndroidViewModel {
   public final MutableLiveData loadingResult = new MutableLiveData();
   public final MutableLiveData notificationResult = new MutableLiveData();
   /** A profile to open: Loading, then the user's short profile or the error. */
   public final MutableLiveData profileNavigation = new MutableLiveData();
   /** The count of unread notifications for the toolbar badge (MainUnreadObserver). */
   public final MutableLiveData<Integer> unreadMessages = new MutableLiveData<>();
   /**
    * Built by BundleFactory on first read and then cached; getNotificationsFlow and
    * access$getNotificationsFlow both read it.
    */
   public final kotlin.Lazy notificationsFlow$delegate;
   public final kotlin.Lazy actionStatusFlow$delegate;
   /**
    * Starts at 0, so the first refreshNotifications call always passes the five-minute check.
    */
   public long lastRefreshTime;
   public int currentPage;
   public boolean hasMorePages;
   public boolean loading;
   /**
    * Kept so that a refreshing loadNotifications call can cancel the previous load before starting
    * over.
    */
   public kotlinx.coroutines.Job loadJob;
   public final NornevioRepository repository;
   public final UserRepository remoteRepository;

   public NotificationViewModel(Application application) {
      super(application);
      this.notificationsFlow$delegate = app.util.BundleFactory.createLazy(application, 20);
      NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
      this.repository = new NornevioRepository(application, nornevio, 0);
      nornevio = NornevioNetwork.INSTANCE.getNornevio();
      this.remoteRepository = new UserRepository(nornevio);
      // The action status LiveData is only created when it is first read.
      this.actionStatusFlow$delegate = kotlin.LazyKt.lazy(LazyFactory.MUTABLE_LIVE_DATA);
      this.hasMorePages = true;
   }

   /** The signed-in user's access token, read once. */
   public final String getNotificationsFlow() {
      return (String) this.notificationsFlow$delegate.getValue();
   }

   /** The result of the last notification action (loadNotificationDetail). */
   public final MutableLiveData getActionStatusFlow() {
      return (MutableLiveData) this.actionStatusFlow$delegate.getValue();
   }

   public static final String access$getNotificationsFlow(NotificationViewModel viewModel) {
      return (String) viewModel.notificationsFlow$delegate.getValue();
   }

   public final void refreshNotifications(boolean force) {
      long now = System.currentTimeMillis();
      // Refresh on its own once five minutes have passed
      boolean autoPullRequired = now - this.lastRefreshTime >= 300000L;
      // Runs when forced, when the AppPreferences update flag is set, or after 300,000 ms. For
      // example, with lastRefreshTime 1,000,000 and now 1,180,000, only 180,000 ms have passed, so
      // without force or the flag nothing happens.
      if (force || AppPreferences.Companion.updateNotificationRead(this.getApplication()) || autoPullRequired) {
         // The flag is cleared only when it was the sole reason for this refresh; when force or
         // the timeout also applies, it stays set.
         if (AppPreferences.Companion.updateNotificationRead(this.getApplication()) && !force && !autoPullRequired) {
            AppPreferences.Companion.setUpdateNotificationRead(this.getApplication(), false);
         }

         // Stamped before the launch, so calls within the next five minutes are skipped whatever
         // the launched task's outcome.
         this.lastRefreshTime = now;
         app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new CollectActivitiesLambda(this).invoke(continuation), 3);
      }

   }

   public final void loadNotifications(String status, Boolean refresh) {
      // A null refresh counts as false.
      if (Boolean.TRUE.equals(refresh)) {
         kotlinx.coroutines.Job job = this.loadJob;
         if (job != null) {
            job.cancel(null);
         }

         // Resetting the paging state lets the next load start from page 0 even if an earlier load
         // left loading true.
         this.currentPage = 0;
         this.hasMorePages = true;
         this.loading = false;
      }

      // Without a refresh, a call made while loading is true is ignored.
      if (!this.loading) {
         this.loadingResult.postValue(new Resource.Loading<>(null, 1, null));
         this.loadJob = app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new RefreshNotificationsLambda(this, status).invoke(continuation), 3);
      }
   }

   public final void markNotificationRead(String notificationId) {
      app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> CollectEventsTaskKt.collectEvents(this, notificationId, continuation), 3);
   }

   /**
    * Loading is posted before the task starts, so observers of getActionStatusFlow see the request
    * begin.
    */
   public final void loadNotificationDetail(String activityId) {
      ((MutableLiveData) this.actionStatusFlow$delegate.getValue()).postValue(new Resource.Loading<>(null, 1, null));
      app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> LoadResourceTaskKt.loadResource(this, activityId, continuation), 3);
   }

   /** Opens a user's profile by id, as a deep link or a notification names it (see profileNavigation). */
   public final void openProfile(String userId) {
      this.profileNavigation.postValue(new Resource.Loading<>(null, 1, null));
      app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> OpenProfileTaskKt.openProfile(this, userId, continuation), 3);
   }

   /** A plain launch (no deep link consumed): loads the first page of notifications. */
   public final void handleStartup(String status, Boolean refresh) {
      loadNotifications(status, refresh);
   }

   /** Marks one notification read (as markNotificationRead). */
   public final void markAsRead(String notificationId) {
      markNotificationRead(notificationId);
   }
}
