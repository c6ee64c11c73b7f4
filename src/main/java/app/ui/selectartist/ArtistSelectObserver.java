/*
 * Observes two resource streams of the top-artist selection screen, and the mode chosen at
 * construction picks which one. For the artist list, a Success map of section keys to artist lists
 * is flattened into one list, with each key followed by its artists. That list backs a new
 * MixedListAdapter on rvTopFive and, for a grid layout, an ItemSpanSizeLookup over the same list.
 * On the first Success the observer also fills the activity's selectedArtists, from the intent
 * extra or from entities flagged as favourite. For the save result, Success closes the screen and
 * Error shows a message through the placeholder controller.
 */
package app.ui.selectartist;

import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nornevio.main.ItemSpanSizeLookup;
import app.profile.ui.ClickDispatcher;
import app.ui.adapters.CallbackDispatcher;
import app.ui.adapters.MixedListAdapter;
import app.ui.widgets.PlaceholderController;

import kotlin.collections.CollectionsKt;

import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ArtistEntity;
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.repository.ArtistNameComparator;

public final class ArtistSelectObserver implements Observer {
    public final int mode;
    public final SelectTopArtistActivity activity;

    public ArtistSelectObserver(SelectTopArtistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        SelectTopArtistActivity activity = this.activity;
        // Mode 0 observes the artist list, any other mode observes the save result.
        switch (mode) {
            case 0:
                Resource resource = (Resource) obj;
                // Loading only turns on the placeholder's loading state; the list already shown is
                // left as it is.
                if (resource instanceof Resource.Loading) {
                    activity.getPlaceholderController().setLoading(true);
                    return;
                }
                if (resource instanceof Resource.Success) {
                    Object successData = resource.getData();
                    Map map = (Map) successData;
                    activity.getPlaceholderController().setLoading(false);
                    // toolbarBinding is only ever assigned the adapter below, so this branch runs
                    // on the first Success only. Later emissions therefore do not add the same ids
                    // to selectedArtists again.
                    if (activity.toolbarBinding == null) {
                        Collection stringArrayListExtra = activity.getIntent().getStringArrayListExtra("extra_prevs_fav");
                        // A missing extra and an empty one are treated alike: both fall back to
                        // the favourite flags on the entities.
                        boolean noPreviousFavorites = stringArrayListExtra == null || stringArrayListExtra.isEmpty();
                        ArrayList selectedArtists = activity.selectedArtists;
                        // Without favourites passed in, preselect the artists already marked as favourite
                        if (noPreviousFavorites) {
                            Iterator it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                for (ArtistEntity artistEntity : (Iterable<ArtistEntity>) ((Map.Entry) it.next()).getValue()) {
                                    // Comparing with Objects.equals against TRUE treats a null
                                    // favourite flag as not selected.
                                    if (Objects.equals(artistEntity.isFavorite(), Boolean.TRUE)) {
                                        selectedArtists.add(artistEntity.getId());
                                    }
                                }
                            }
                        } else {
                            selectedArtists.addAll(stringArrayListExtra);
                        }
                        // Save is enabled exactly when at least one artist is selected; true ^
                        // isEmpty() is the negation of isEmpty().
                        activity.getBinding().btnSave.setEnabled(true ^ selectedArtists.isEmpty());
                    }
                    List sortedKeys = CollectionsKt.sortedWith(map.keySet(), new ArtistNameComparator(13));
                    // Each section key is followed by its artists
                    ArrayList items = new ArrayList();
                    Iterator it2 = sortedKeys.iterator();
                    while (it2.hasNext()) {
                        String section = (String) it2.next();
                        items.add(section);
                        Collection sectionArtists = (Collection) map.get(section);
                        // For example, keys ordered as A then B, with A mapping to [a1, a2] and B
                        // to [b1], give items [A, a1, a2, B, b1].
                        items.addAll(sectionArtists);
                    }
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(activity, 16);
                    kotlin.jvm.functions.Function1 artistSelectCallback = new ActivityCallbacks(activity, 1);
                    kotlin.jvm.functions.Function0 artistSelectViewHolderFactory = new BindingFactoryLambda(activity, 2);
                    // A fresh adapter is built on every Success and replaces the previous one
                    // rather than updating it.
                    activity.toolbarBinding = new MixedListAdapter(items, callbackDispatcher, artistSelectCallback, artistSelectViewHolderFactory);
                    activity.getBinding().rvTopFive.setAdapter(activity.toolbarBinding);
                    RecyclerView.LayoutManager layoutManager = activity.getBinding().rvTopFive.getLayoutManager();
                    // The span-size lookup is only installed when rvTopFive uses a
                    // GridLayoutManager; with any other layout manager the adapter is set on its
                    // own.
                    GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                    if (gridLayoutManager != null) {
                        gridLayoutManager.setSpanSizeLookup(new ItemSpanSizeLookup(items, 1));
                        return;
                    }
                    return;
                }
                if (resource instanceof Resource.Error) {
                    PlaceholderController artistAdapter = activity.getPlaceholderController();
                    ErrorType errorType = resource.getErrorType();
                    String message = errorType.toMessage(activity);
                    ArtistViewModel viewModel = activity.getViewModel();
                    // The error message is shown with a ClickDispatcher built on the view model as
                    // its action.
                    artistAdapter.showMessage(message, new ClickDispatcher(viewModel, 1));
                    return;
                }
                // Any other Resource subtype is ignored.
                return;
            default:
                Resource resource2 = (Resource) obj;
                if (resource2 instanceof Resource.Loading) {
                    activity.getPlaceholderController().setLoading(true);
                    return;
                }
                if (resource2 instanceof Resource.Success) {
                    // A successful save leaves the screen through the back-pressed dispatcher, the
                    // same path the close clicks use.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                if (resource2 instanceof Resource.Error) {
                    PlaceholderController artistAdapter2 = activity.getPlaceholderController();
                    ErrorType errorType2 = resource2.getErrorType();
                    String message2 = errorType2.toMessage(activity);
                    Button button = activity.getBinding().btnSave;
                    // Here the message's ClickDispatcher is built on the save button instead of
                    // the view model.
                    artistAdapter2.showMessage(message2, new ClickDispatcher(button, 2));
                    return;
                }
                return;
        }
    }
}
