/*
 * One click listener serves two actions on ResumeFragment, selected by the id it was created with.
 * Id 0 tells the view model to send and then observes the purchase result. Any other id navigates
 * back.
 */
package app.ui.items;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import actions.ResumeAction;

import app.artistdetail.ResourceObserver;

import com.dalvinor.nornevio.ui.purchases.resume.ResumeFragment;

import content.TicketsViewModel;

public final class ResumeClickListener implements View.OnClickListener {
   public final int id;
   public final ResumeFragment fragment;

   public ResumeClickListener(ResumeFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   public void onClick(View v) {
      int id = this.id;
      ResumeFragment fragment = this.fragment;
      switch (id) {
         case 0:
            TicketsViewModel viewModel = fragment.getViewModel();
            viewModel.handleAction(ResumeAction.SEND);
            // The observer is tied to the fragment's view lifecycle, so LiveData stops delivering
            // to it once the view is destroyed. The observer is registered after the SEND action
            // is handled.
            viewModel.getPurchaseLiveData().observe(fragment.getViewLifecycleOwner(), new ResourceObserver(fragment, 28));
            break;
         default:
            FragmentKt.findNavController(fragment).popBackStack();
      }

   }
}
