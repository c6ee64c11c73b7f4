package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.tickets.NavigationHelper;
import app.ui.widgets.SendType;
import app.ui.widgets.SelectionType;

/**
 * Opens the user selection for the news item (action 0) or reports its id to the "more" callback.
 */
public final class ItemClickListener implements View.OnClickListener {

  /**
   * 0 opens the user selection. Any other value reports the news id to the "more" callback.
   */
  public final int action;
  public final NewsDetailAdapter owner;

  public ItemClickListener(NewsDetailAdapter owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void onClick(View it) {
    switch (action) {
      case 0 -> {
        Context context = it.getContext();
        Intent intent = NavigationHelper.newIntent(context,
                SelectionType.MULTIPLE_WITHOUT_ALL, "Rumor".equals(this.owner.news.getType()) ? SendType.RUMOR : SendType.NEWS, null);
        // The selection result comes back through the owner's launcher.
        this.owner.selectUserResultLauncher.launch(intent);
      }
      default -> {
        // Get the ID from the item pressed
        String id = this.owner.news.getId();
        this.owner.onMoreClick.invoke(id);
      }
    }
  }
}
