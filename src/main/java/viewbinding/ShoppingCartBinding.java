/*
 * Inflates the shopping cart screen, checks that its required views and three included layouts are
 * present, and exposes them both under their own field names and under aliases that other screens
 * read. inflate looks the views up in a fixed order inside two nested labeled blocks: the outer
 * block covers the main layout, the inner one the views inside the included payment modes layout.
 * The first missing view ends inflation with a NullPointerException naming its id. The constructor
 * stores the found views and then derives the alias fields, so each alias copied from a field
 * refers to the same view object as that field.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.LoadingInfoView;

public final class ShoppingCartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnFinishPurchase;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout mpProgress;

  @NonNull
  public final ConstraintLayout sellerContainer;

  @NonNull
  public final ShapeableImageView sellerAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final MultiItemBinding paymentModes;

  @NonNull
  public final MultiLayoutBinding purchaseAmountTable;

  @NonNull
  public final ItemBinding toolbarHashtag;

  @NonNull
  public final RecyclerView tickets;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView placeholderTitle;

  @NonNull
  public final TextView sellerName;

  /**
   * Names the pending-payment screen uses for views of the same layout: the loading view, the
   * detail container (containerAll), the two payment cards and the continue button
   * (btnFinishPurchase).
   */
  @NonNull
  public final LoadingInfoView livEventDetail;

  @NonNull
  public final NestedScrollView detailContainer;

  @NonNull
  public final MaterialCardView btnCrypto;

  @NonNull
  public final MaterialCardView btnCard;

  @NonNull
  public final Button btnContinue;

  /** The progress container, the scrolling content and the tickets list under their layout ids. */
  @NonNull
  public final ConstraintLayout containerMpProgress;

  @NonNull
  public final NestedScrollView containerAll;

  @NonNull
  public final RecyclerView ticketsRecycler;

  /** The price summary (purchaseAmountTable), under the name the pending cart's finish click reads it. */
  @NonNull
  public MultiLayoutBinding getFooter() {
    // Returns the same binding object as purchaseAmountTable, so changes made through either name
    // reach the same views.
    return purchaseAmountTable;
  }

  public ShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnFinishPurchase, @NonNull NestedScrollView container,
      @NonNull ConstraintLayout mpProgress, @NonNull ConstraintLayout sellerContainer,
      @NonNull ShapeableImageView sellerAvatar, @NonNull View line,
      @NonNull MultiItemBinding paymentModes, @NonNull MultiLayoutBinding purchaseAmountTable,
      @NonNull ItemBinding toolbarHashtag, @NonNull RecyclerView tickets,
      @NonNull MaterialToolbar toolbar, @NonNull TextView placeholderTitle,
      @NonNull TextView sellerName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnFinishPurchase = btnFinishPurchase;
    this.container = container;
    this.mpProgress = mpProgress;
    this.sellerContainer = sellerContainer;
    this.sellerAvatar = sellerAvatar;
    this.line = line;
    this.paymentModes = paymentModes;
    this.purchaseAmountTable = purchaseAmountTable;
    this.toolbarHashtag = toolbarHashtag;
    this.tickets = tickets;
    this.toolbar = toolbar;
    this.placeholderTitle = placeholderTitle;
    this.sellerName = sellerName;
    // Unlike every other field, this one is not checked by inflate; it holds whatever findViewById
    // returns for the id, which is null when the inflated layout has no such view.
    this.livEventDetail = rootView.findViewById(R.id.livEventDetail);
    // detailContainer and containerAll refer to the same NestedScrollView as container, just as
    // btnContinue refers to the same button as btnFinishPurchase.
    this.detailContainer = container;
    // These casts need the payment modes binding's firstView and secondView to be
    // MaterialCardViews; otherwise construction throws ClassCastException.
    this.btnCrypto = (MaterialCardView) paymentModes.firstView;
    this.btnCard = (MaterialCardView) paymentModes.secondView;
    this.btnContinue = btnFinishPurchase;
    this.containerMpProgress = mpProgress;
    this.containerAll = container;
    this.ticketsRecycler = tickets;
  }

  @NonNull
  public static ShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the root has no parent layout params until
    // it is added to a container.
    View rootView = inflater.inflate(R.layout.activity_shopping_cart, null, false);
    int id;
    missingId: {
      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFinishPurchase;
      Button btnFinishPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishPurchase == null) {
        break missingId;
      }

      // Some views, namely cardViewTickets, guideline, tvPaymentMode, tvPurchaseDetail and
      // tvTitle, are looked up only to require their presence and are not stored in the binding.
      id = R.id.cardViewTickets;
      CardView cardViewTickets = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTickets == null) {
        break missingId;
      }

      id = R.id.containerAll;
      // The view with id containerAll is stored under the field name container; the constructor
      // also sets the alias containerAll to this same view.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerMpProgress;
      ConstraintLayout mpProgress = ViewBindings.findChildViewById(rootView, id);
      if (mpProgress == null) {
        break missingId;
      }

      id = R.id.containerSeller;
      ConstraintLayout sellerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSellerProfile;
      ShapeableImageView sellerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sellerAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.partialPaymentModes;
      View partialPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentModes == null) {
        break missingId;
      }

      // Views of the included payment modes layout are looked up inside it
      int nestedId;
      // A break from this inner block reaches the nested error report, which resolves nestedId
      // through the included layout's resources; a break missingId from anywhere inside the block
      // skips that report and reports id instead.
      missingNestedId: {
        nestedId = R.id.cardBinancePay;
        MaterialCardView cardBinancePay = ViewBindings.findChildViewById(partialPaymentModes,
            nestedId);
        if (cardBinancePay == null) {
          break missingNestedId;
        }

        nestedId = R.id.cardMercadoPago;
        MaterialCardView cardMercadoPago = ViewBindings.findChildViewById(partialPaymentModes,
            nestedId);
        if (cardMercadoPago == null) {
          break missingNestedId;
        }

        nestedId = R.id.imgBinancePay;
        ImageView imgBinancePay = ViewBindings.findChildViewById(partialPaymentModes, nestedId);
        if (imgBinancePay == null) {
          break missingNestedId;
        }
        // The included layout's root is cast to LinearLayout, so that layout must have a
        // LinearLayout root.
        MultiItemBinding binding_partialPaymentModes = new MultiItemBinding(
            (LinearLayout) partialPaymentModes, cardBinancePay, cardMercadoPago, imgBinancePay, 13);

        // Lookups in the main layout resume here while still inside the inner block, so failures
        // from this point on use break missingId to reach the outer report.
        id = R.id.partialPurchaseAmountTable;
        View partialPurchaseAmountTable = ViewBindings.findChildViewById(rootView, id);
        if (partialPurchaseAmountTable == null) {
          break missingId;
        }
        // The included price summary is bound through MultiLayoutBinding.bindPriceSummary and
        // later returned by getFooter.
        MultiLayoutBinding binding_partialPurchaseAmountTable =
            MultiLayoutBinding.bindPriceSummary(partialPurchaseAmountTable);

        id = R.id.partialToolbarHashtag;
        View partialToolbarHashtag = ViewBindings.findChildViewById(rootView, id);
        if (partialToolbarHashtag == null) {
          break missingId;
        }
        // The included toolbar layout is bound by ItemBinding.bind and kept as toolbarHashtag.
        ItemBinding binding_partialToolbarHashtag = ItemBinding.bind(partialToolbarHashtag);

        id = R.id.rvTickets;
        RecyclerView tickets = ViewBindings.findChildViewById(rootView, id);
        if (tickets == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.tvPaymentMode;
        TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
        if (tvPaymentMode == null) {
          break missingId;
        }

        id = R.id.tvPlaceholderTitle;
        TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
        if (placeholderTitle == null) {
          break missingId;
        }

        id = R.id.tvPurchaseDetail;
        TextView tvPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvPurchaseDetail == null) {
          break missingId;
        }

        id = R.id.tvSellerName;
        TextView sellerName = ViewBindings.findChildViewById(rootView, id);
        if (sellerName == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached only when every lookup in both blocks has succeeded; the root cast needs the
        // layout's root to be a LinearLayout.
        return new ShoppingCartBinding((LinearLayout) rootView, btnEdit, btnFinishPurchase,
            container, mpProgress, sellerContainer, sellerAvatar, line,
            binding_partialPaymentModes, binding_partialPurchaseAmountTable,
            binding_partialToolbarHashtag, tickets, toolbar, placeholderTitle, sellerName);
      }
      // Example: if cardMercadoPago is absent, nestedId holds its id and the message names it,
      // while id still holds the partialPaymentModes id from the outer block.
      String missingNestedId = partialPaymentModes.getResources().getResourceName(nestedId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
    }
    // Reached by any break missingId, with id holding the id of the first missing view in the main
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
