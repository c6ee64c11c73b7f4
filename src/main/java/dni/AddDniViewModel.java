package dni;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.nornevio.main.LazyFactory;

import jb.j_2;

import j9.a_2;

/**
 * Holds the outcome of saving a DNI in dniResult. AddDniClickListener posts Loading to it before
 * launching the save.
 */
public final class AddDniViewModel extends AndroidViewModel {

    public final j_2 repository$delegate;
    public final j_2 preferences$delegate;
    public final MutableLiveData dniResult;

    public AddDniViewModel(Application application) {
        super(application);
        repository$delegate = ze.d.G(LazyFactory.REPOSITORY);
        preferences$delegate = ze.d.G(LazyFactory.PREFERENCES);
        dniResult = new MutableLiveData();
        a_2.k(application, "application");
    }
}
