package app.profile.viewmodel;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.OrderEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.entities.purchase.UrlResponse;
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest;
import com.dalvinor.nornevio.data.remote.TicketQtyRequest;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import kotlin.Lazy;

import app.repository.TicketRepository;

import app.reviews.UserProvider;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.OrderEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * View model for the profile editor. It holds the repository and two live data fields for state
 * and events.
 */
public final class ProfileEditViewModel extends AndroidViewModel {
   public final TicketRepository repository;
   public String lastMessage;
   public final MutableLiveData<Resource<OrderEntity>> stateLiveData;
   public final MutableLiveData<Resource<OrderEntity>> eventLiveData;
   /** Results of updatePaymentMethod: the payment page of the order's new method. */
   public final MutableLiveData<Resource<UrlResponse>> paymentMethodLiveData = new MutableLiveData<>();
   /**
    * Timeouts are in milliseconds: 5000 is 5 s and 60000 is 60 s.
    */
   public final long shortTimeoutMs = 5000L;
   public final long longTimeoutMs = 60000L;
   public boolean hasPendingChanges;
   public long lastUpdated;
   public final Lazy<UserEntity> lazyRepository;
   /** The order being shown, set by loadOrder and polled by checkPurchase. */
   public String orderId;

   public ProfileEditViewModel(Application application) {
      super(application);
      // The user provider is wrapped in a LazyValue rather than created directly here.
      Lazy lazyValue = LazyKt.lazy(new UserProvider(application, 9));
      this.lazyRepository = lazyValue;
      NornevioService service = NornevioNetwork.INSTANCE.getNornevio();
      this.repository = new TicketRepository(service);
      this.stateLiveData = new MutableLiveData();
      this.eventLiveData = new MutableLiveData();
   }

   /** Loads the order into stateLiveData: Loading first, then the result of the order look-up. */
   public final void loadOrder(String orderId) {
      this.orderId = orderId;
      stateLiveData.setValue(new Resource.Loading<>(null));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> new LoadOrderCoroutine(this, orderId).run(continuation));
   }

   /** Polls the order after a visit to the payment page; eventLiveData gets Loading, then the approved order or an error. */
   public final void checkPurchase() {
      eventLiveData.setValue(new Resource.Loading<>(null));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> new CheckPurchaseCoroutine(this).run(continuation));
   }

   /**
    * Moves order [orderId] to [paymentMethod], sending its tickets (id and count), the ticket count
    * and the amounts again; paymentMethodLiveData gets Loading, then the new payment page.
    */
   public final void updatePaymentMethod(List<kotlin.Pair<String, Integer>> tickets, int quantity, String sellerId, float subtotal, float service, float total, String paymentMethod, String orderId) {
      List<TicketQtyRequest> ticketRequests = new ArrayList<>();
      for (kotlin.Pair<String, Integer> ticket : tickets) {
         ticketRequests.add(new TicketQtyRequest(ticket.getFirst(), ticket.getSecond()));
      }
      PurchaseTicketRequest request = new PurchaseTicketRequest(sellerId, quantity, subtotal, service, total, ticketRequests, paymentMethod);
      paymentMethodLiveData.setValue(new Resource.Loading<>(null));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> new ChangePaymentMethodCoroutine(this, request, orderId).run(continuation));
   }
}
