/*
 * Click handler for the artist detail screen whose constructor mode selects the action. Mode 0
 * finishes the activity, and every other mode dismisses the activity's bottom sheet if one is set.
 */
package app.artistdetail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unified click listener for the Artist Detail screen's navigation entrypoints.
 * Mode 0 finishes the activity; any other mode dismisses the bottom sheet.
 */
public final class ArtistDetailClickListener implements View.OnClickListener {

  public final ArtistDetailActivity activity;
  public final int mode;

  public ArtistDetailClickListener(ArtistDetailActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0:
        ArtistDetailActivity activity = (ArtistDetailActivity) this.activity;
        int DEFAULT_FLAG = ArtistDetailActivity.DEFAULT_FLAG;
        // Throws if the activity reference is null, before finish is called.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        break;
      default:
        ArtistDetailActivity activityDef = (ArtistDetailActivity) this.activity;
        int flag = ArtistDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activityDef, "this$0");
        // The bottom sheet field may be null, for example before a sheet has been shown; in that
        // case the click does nothing.
        BottomSheetDialogFragment f = activityDef.bottomSheet;
        if (f != null) f.dismiss();
        break;
    }
  }
}
