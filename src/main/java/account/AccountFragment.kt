package account

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.profile.ProfileViewModel
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog

/**
 * The account's private-profile setting: [confirmDialog] asks before it is switched, and its
 * confirm button (ClickDispatcher kind 20, which no screen builds yet) saves the opposite of the
 * stored value through [viewModel].
 */
class AccountFragment : Fragment() {

    val viewModel by viewModels<ProfileViewModel> {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    }

    var confirmDialog: AppBottomSheetDialog? = null
}
