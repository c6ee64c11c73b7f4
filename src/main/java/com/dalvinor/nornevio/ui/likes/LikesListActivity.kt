/*
 * Lists the likes of a news, event or picture comment whose id comes from an intent extra. Each of
 * the three extras that is present starts its own view-model request. Results arrive through two
 * observers, one on likes and one on followResult.
 */
package com.dalvinor.nornevio.ui.likes

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import viewbinding.LikesListBinding
import likes.ui.LikesObserver
import likes.LikesViewModel
import likes.ui.ViewModelFactoryProvider
import app.ui.widgets.PlaceholderController
import app.ui.adapters.BindingLambda
import app.belnonia.holders.BaseBottomSheetActivity

/**
 * LikesList Activity
 */
class LikesListActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var placeholderManager: PlaceholderController

    val viewModel: LikesViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))
    /**
     * Built on first access, at setContentView in onCreate.
     */
    val bindingLazy = lazy(BindingLambda(this, 12))
    val binding: LikesListBinding
        get() = bindingLazy.value as LikesListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The extras are checked independently, so if more than one is present every matching
        // request runs, with no priority.
        intent.getStringExtra("news_comment_id")?.let { viewModel.getNewsLikes(it) }
        intent.getStringExtra("event_comment_id")?.let { viewModel.getEventsLikes(it) }
        intent.getStringExtra("picture_comment_id")?.let { viewModel.getPictureLikes(it) }

        // Assigned before the observers are registered, so it already exists when they are
        // attached.
        placeholderManager = PlaceholderController(binding.partialPlaceholder, arrayOf<View>(binding.list))

        viewModel.likes.observe(this, LikesObserver(this, 0))
        viewModel.followResult.observe(this, LikesObserver(this, 1))
    }
}
