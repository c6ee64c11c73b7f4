/*
 * Lists notifications in a recycler view with a placeholder controller and a pagination scroll
 * listener. The "mode" argument decides what refresh asks the view model for: "general" loads with
 * a null type, and "request" loads the "follow_request" type. Because onStart always calls
 * refresh(true), each return to the screen clears both adapters and starts again from the first
 * load. The binding is created lazily without a parent, so onCreateView returns the same view
 * instance every time the fragment's view is built.
 */
package com.dalvinor.nornevio.ui.notification

import app.ui.adapters.MultiTypeListAdapter
import app.ui.adapters.MultiViewAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.base.BaseFragment
import app.nornevio.main.PaginationScrollListener
import app.notification.NotificationActionLambda
import app.notification.NotificationTabLambda
import app.nornevio.callbacks.MultiActionCallback
import app.notification.NotificationViewModel
import app.ui.widgets.PlaceholderController as PlaceholderHelper
import viewbinding.PlaceholderRecyclerBinding

class NotificationTabFragment: BaseFragment() {
	
	val binding by lazy {
		PlaceholderRecyclerBinding.inflate(layoutInflater, null)
	}
	val viewModel by lazy { 
		NotificationTabLambda(this, 2)() as NotificationViewModel
	}
	/** The notifications; a tap opens what the notification is about. */
	val pagedList = MultiTypeListAdapter(MultiActionCallback(17, this))
	/** The follow requests: a tap on the user opens the profile, the buttons answer the request. */
	val contentList = MultiViewAdapter2(
		NotificationActionLambda(this, 1),
		NotificationActionLambda(this, 0)
	)
	
	/**
	 * It is assigned in onCreateView, so it stays null until the view exists, and the safe call in
	 * refresh skips it before then.
	 */
	var placeholderHelper: PlaceholderHelper? = null
	@JvmField var bottomSheet: AppBottomSheetDialog? = null
	private val paginationListener by lazy { PaginationScrollListener(this, 2) }
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		placeholderHelper = PlaceholderHelper(
			binding.content, 
			binding.recycler
		)
		
		return binding.root
	}

	/**
	 * reset is passed both to the placeholder's setLoading and to the view model's load call; only
	 * when it is true are the two lists emptied first.
	 */
	fun refresh(reset: Boolean){
		placeholderHelper?.setLoading(reset)
		if (reset){
			pagedList.items.clear()
			(contentList.callback as ArrayList<*>).clear()
		}
		// A missing arguments bundle or mode gives null, which matches neither branch, so nothing
		// is requested.
		when (arguments?.getString("mode")){
			"general" -> {
				viewModel.loadNotifications(null, reset)
			}
			"request" -> {
				viewModel.loadNotifications(
					"follow_request",
					reset,
				)
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// A full reset on every start keeps stale pages from a previous visit from staying in the
		// lists.
		refresh(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding.recycler.setPadding(0, resources.getDimensionPixelSize(R.dimen.size_medium_1), 0, 0)
		
		binding.recycler.layoutManager = LinearLayoutManager(view.context)
		
		// The listener is lazy and therefore a single instance; removing it before adding means a
		// rebuilt view never registers it twice.
		binding.recycler.removeOnScrollListener(paginationListener)
		binding.recycler.addOnScrollListener(paginationListener)
	}
	
	companion object{
		const val DEFAULT_TAB = 0
	}
}
