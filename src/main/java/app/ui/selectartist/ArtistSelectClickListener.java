/*
 * Click handler for the top-artist selection screen, whose behaviour is fixed by the mode given at
 * construction. Closing modes go through the activity's back-pressed dispatcher rather than
 * finish(), so any registered back callbacks still run. The save mode reads the activity's view
 * model and selected-artist list at click time, not at construction.
 */
package app.ui.selectartist;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity;

import java.util.ArrayList;

public final class ArtistSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectTopArtistActivity activity;

    public ArtistSelectClickListener(SelectTopArtistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SelectTopArtistActivity activity = this.activity;
        // Modes 0 and 1 close the screen; any other mode saves the selected artists.
        switch (mode) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ArtistViewModel viewModel = activity.getViewModel();
                ArrayList selectedArtists = activity.selectedArtists;
                // Loading is posted before the coroutine starts, so observers of favouriteResult
                // see the pending state first. postValue can be called from any thread and
                // delivers on the main thread.
                viewModel.favouriteResult.postValue(new Resource.Loading<>(null));
                // The lambda passes the activity's list object itself to setFavouriteArtists, so
                // the saved ids are whatever the list holds when the coroutine runs.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> SetFavouriteArtistsCoroutineKt.setFavouriteArtists(viewModel, selectedArtists, c), 3);
                return;
        }
    }
}
