/*
 * Collects Resource values from a flow into one of three view models, picked by id: 0 posts search
 * results, 1 posts a login result and any other id posts a sign-up result. For login and sign-up,
 * a Success carrying data is first saved as the current user in app preferences, so the user is
 * stored before the result is posted. The owner's type must match the id or the cast fails.
 */
package app.search;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.dordato.LoginViewModel;
import app.dordato.SignUpViewModel;

public final class ResourceCollector implements FlowCollector<Object> {

	public final int id;

	public final AndroidViewModel owner;

	public ResourceCollector(AndroidViewModel owner, int id) {
		this.id = id;
		this.owner = owner;
	}

	public final Object emitResource(Resource resource, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		switch (id) {
		case 0:
			((SearchViewModel) owner).queryResults.postValue(resource);
			return unit;
		case 1:
			// A Success with null data, or any non-Success value, is still posted but is not
			// saved.
			if (resource instanceof Resource.Success && resource.getData() != null) {
				AppPreferences.Companion companion = AppPreferences.Companion;
				Context applicationContext = ((LoginViewModel) owner).getApplication().getApplicationContext();
				companion.setUser(applicationContext, (UserEntity) resource.getData());
			}
			((LoginViewModel) owner).loginResult.postValue(resource);
			return unit;
		default:
			if (resource instanceof Resource.Success && resource.getData() != null) {
				AppPreferences.Companion companion = AppPreferences.Companion;
				Context applicationContext = ((SignUpViewModel) owner).getApplication().getApplicationContext();
				companion.setUser(applicationContext, (UserEntity) resource.getData());
			}
			((SignUpViewModel) owner).stateLiveData.postValue(resource);
			return unit;
		}
	}

	@Override
	public final Object emit(Object value, Continuation<? super Unit> continuation) {
		Unit unit = Unit.INSTANCE;
		switch (id) {
		case 0: {
			emitResource((Resource) value, continuation);
			return unit;
		}
		case 1: {
			emitResource((Resource) value, continuation);
			return unit;
		}
		default: {
			emitResource((Resource) value, continuation);
			return unit;
		}
		}
	}
}
