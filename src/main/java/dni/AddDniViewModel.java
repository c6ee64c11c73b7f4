/*
 * Holds the state for the add-DNI screen: a lazy repository, a lazy AppPreferences companion, and
 * dniResult. AddDniClickListener posts Loading to dniResult before it starts the save job.
 */
package dni;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.nornevio.main.LazyFactory;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class AddDniViewModel extends AndroidViewModel {

    public final Lazy repository$delegate;
    public final Lazy preferences$delegate;
    public final MutableLiveData dniResult;

    public AddDniViewModel(Application application) {
        super(application);
        // Built on first access from a shared factory.
        repository$delegate = kotlin.LazyKt.lazy(LazyFactory.Companion.getFACTORY_18());
        preferences$delegate = kotlin.LazyKt.lazy(() -> com.dalvinor.nornevio.data.local.AppPreferences.Companion);
        dniResult = new MutableLiveData();
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
