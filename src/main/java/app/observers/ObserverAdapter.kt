/*
 * Passes LiveData values to one of ten screen handlers, chosen by the integer kind, after casting
 * target to that screen's type. onChanged hands each value to dispatch. For most kinds, dispatch
 * casts the value and calls the screen's handler; for kinds 3 and 4 it runs the search and follow
 * logic inline on the screen's fields. getFunctionDelegate maps the same kinds to bound method
 * references, and equals and hashCode are built on it.
 */
package app.observers

import android.os.Bundle
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CountryEntity
import com.dalvinor.nornevio.data.entities.LegalEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.SearchResponse
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import com.dalvinor.nornevio.ui.purchases.home.HomePurchasesFragment as SendFeedBackFragment
import com.dalvinor.nornevio.ui.purchases.successfully.PurchaseSuccessfullyActivity
import com.dalvinor.nornevio.ui.search.SearchActivity
import com.dalvinor.nornevio.ui.search.SearchFragment
import com.dalvinor.nornevio.ui.start.SelectCountryActivity
import com.dalvinor.nornevio.ui.start.addDni.AddDniActivity
import com.dalvinor.nornevio.ui.start.legal.LegalActivity
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import com.dalvinor.nornevio.ui.userDetail.UserProfileAsVisitorActivity
import events.EventsState as PurchasesState
import app.ui.adapters.UserListAdapter
import com.dalvinor.nornevio.ui.purchases.successfully.PurchaseSuccessfullyState
import kotlin.jvm.internal.FunctionAdapter

// One observer class for several screens; kind selects which handler of target receives the value.
class ObserverAdapter(val target: Any, val kind: Int) : Observer<Any?>, FunctionAdapter {

    /**
     * Two adapters are equal when their delegate references are equal. Kotlin bound references
     * compare by receiver and function, so a new adapter with the same target and kind matches an
     * existing one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kinds 0 through 8 each select one screen, and any other value, such as 9 or -1, goes to the
     * visitor profile screen. A target of the wrong type throws ClassCastException.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> (target as SelectUserActivity)::showData
            1 -> (target as SendFeedBackFragment)::onObservedPurchases
            2 -> (target as PurchaseSuccessfullyActivity)::onObservedOrderEntity
            3 -> (target as SearchActivity)::onObservedResultsSearch
            4 -> (target as SearchFragment)::onObservedFollowUnfollow
            5 -> (target as SelectCountryActivity)::showCountries
            6 -> (target as AddDniActivity)::onObservedAddDni
            7 -> (target as LegalActivity)::successLegal
            8 -> (target as NicknameActivity)::onObservedEdit
            else -> (target as UserProfileAsVisitorActivity)::onObservedProfile
        }

    /**
     * Hashes the same delegate that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(o: Any?) { when (kind) {
        // Generic casts are unchecked, so only the Resource type is verified here; a wrong payload
        // type fails later, when the handler reads it.
        0 -> (target as SelectUserActivity).showData(o as Resource<List<ShortUserEntity>>)
        1 -> (target as SendFeedBackFragment).onObservedPurchases(o as PurchasesState)
        2 -> (target as PurchaseSuccessfullyActivity).onObservedOrderEntity(o as PurchaseSuccessfullyState)
        // On Success, an empty query clears results and drops the stored response, while a
        // non-empty query stores the response and shows it. Only the page open in the pager is
        // touched: currentItem 1 updates secondFragment, and an index outside 0 to 2 changes
        // nothing.
        3 -> (target as SearchActivity).apply { if (o is Resource.Loading<*>) { } else if (o is Resource.Success<*>) { val r = o.data as SearchResponse?; val emp = binding.searchView.query.isEmpty(); val f3 = thirdFragment; val f2 = secondFragment; val f1 = firstFragment; if (emp) { searchResponse = null; when (binding.viewPager.currentItem) { 0 -> f1.clearResults(); 1 -> f2.clearResults(); 2 -> f3.clearResults() } } else { searchResponse = r; when (binding.viewPager.currentItem) { 0 -> f1.showResults(searchResponse); 1 -> f2.showResults(searchResponse); 2 -> f3.showResults(searchResponse) } } } else if (o is Resource.Error<*>) { } }
        // On Success and on Error, the user's row is refreshed when a binding and a
        // UserListAdapter exist. o.data must be a non-null ShortUserEntity, and on Error errorType
        // must be non-null, or this throws. The dialog listeners read errorDialog when clicked, so
        // assigning it after show still lets them dismiss it. The negative button also retries
        // followUnfollow for the same user.
        4 -> (target as SearchFragment).apply { if (o is Resource.Loading<*>) { } else if (o is Resource.Success<*>) { val u = o.data as ShortUserEntity; (binding?.recyclerView?.adapter as? UserListAdapter)?.updateUser(u) } else if (o is Resource.Error<*>) { val u = o.data as ShortUserEntity; (binding?.recyclerView?.adapter as? UserListAdapter)?.updateUser(u); var errorDialog: AppBottomSheetDialog? = null; val context = requireContext(); val message = o.errorType!!.toMessage(requireContext()); val textPositive = context.getString(R.string.confirm); val textNegative = context.getString(R.string.retry_); val d = AppBottomSheetDialog(); d.arguments = Bundle().apply { putString("title", message); putString("message", null); putBoolean("show_warning_image", false); putString("positive_text", textPositive); putString("negative_text", textNegative) }; d.positiveListener = android.view.View.OnClickListener { errorDialog?.dismiss() }; d.negativeListener = android.view.View.OnClickListener { errorDialog?.dismiss(); followUnfollow(u) }; d.isCancelable = true; d.show(childFragmentManager, null); errorDialog = d } }
        5 -> (target as SelectCountryActivity).showCountries(o as Resource<List<CountryEntity>>)
        6 -> (target as AddDniActivity).onObservedAddDni(o as Resource<Nothing>)
        7 -> (target as LegalActivity).successLegal(o as Resource<LegalEntity>)
        8 -> (target as NicknameActivity).onObservedEdit(o as Resource<Nothing>)
        else -> (target as UserProfileAsVisitorActivity).onObservedProfile(o as Resource<UserEntity>)
    }
    }
    /**
     * Every emission goes through dispatch, and a null value throws at the cast for kinds whose
     * handler takes a non-null Resource.
     */
    override fun onChanged(o: Any?) = dispatch(o)
}
