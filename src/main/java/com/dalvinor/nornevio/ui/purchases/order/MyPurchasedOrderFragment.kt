/*
 * Lists the user's purchase orders in a MultiViewAdapter built with mode 4, fed from the
 * activity-scoped TicketsViewModel. On view creation it sends the TicketsRequest action (imported
 * as FetchResults) and then FetchOrders. Both resultLiveData and sendLiveData pass their orders
 * into the same adapter and reattach it, so the list holds whatever was passed to updateData last.
 * The back button navigates to the offering screen, while the add button and toolbar arrow go
 * through PurchaseOrderClickListener with codes 0 and 1.
 */
package com.dalvinor.nornevio.ui.purchases.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinor.nornevio.R
import app.ui.widgets.PlaceholderController
import events.FetchOrders
import events.TicketsRequest as FetchResults
import app.purchases.ui.ActionMyPurchasesOrderToMyPurchases
import app.purchases.ui.PurchaseOrderClickListener
import viewbinding.ToolbarRecyclerBinding
import com.dalvinor.nornevio.data.entities.OrderEntity as ITicketsModel
import content.TicketsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.nornevio.callbacks.MultiActionCallback
import app.ui.adapters.MultiViewAdapter

class MyPurchasedOrderFragment : Fragment() {
    private lateinit var binding: ToolbarRecyclerBinding

    val viewModel: TicketsViewModel by activityViewModel()

    private var placeholderController: PlaceholderController? = null

    /** Back to the purchases list without a refresh; the back and close listeners navigate with it. */
    @JvmField
    val action = ActionMyPurchasesOrderToMyPurchases()

    /**
     * Built in onViewCreated; the observers reach it through safe calls.
     */
    private var ordersAdapter: MultiViewAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        inflater.inflate(
            R.layout.fragment_my_purchase_orders, container, false
        ).also {
            binding = ToolbarRecyclerBinding.bind(it)
            placeholderController =
                PlaceholderController(binding.placeholder, binding.recyclerView)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configuración del callback del botón de atrás
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_myPurchasedOrderFragment_to_newOfferingFragment)
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        val layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
        binding.recyclerView.layoutManager = layoutManager
        // Starts with an empty list and is not attached to the RecyclerView until the first
        // delivery from either LiveData.
        ordersAdapter = MultiViewAdapter(ArrayList<ITicketsModel>(), MultiActionCallback(this, 24), 4)


        viewModel.handleAction(
            FetchResults
        )
        // Each delivered list goes straight to updateData, and the adapter is assigned again every
        // time.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            ordersAdapter?.updateData(it)
            binding.recyclerView.adapter = ordersAdapter
        }

        viewModel.handleAction(FetchOrders)

        //Observar resultados de la acciones
        viewModel.sendLiveData.observe(viewLifecycleOwner) {
            // sendLiveData values are untyped, so only a Pair whose first element is FetchOrders
            // is handled. Its second element is cast to a list of orders without a check. For
            // example, a Pair of FetchOrders and a two-order list passes those two orders to
            // updateData, while any other value is ignored.
            when ((it as? Pair<*, *>)?.first) {
                FetchOrders -> {
                    ordersAdapter?.updateData((it as Pair<*, *>).second as List<ITicketsModel>)
                    binding.recyclerView.adapter = ordersAdapter
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { }


        // The number tells the shared listener class which control fired: 0 for the add button and
        // 1 for the toolbar arrow.
        binding.btnAdd.setOnClickListener(PurchaseOrderClickListener(this, 0))


        //Back
        binding.toolbar.setNavigationOnClickListener(PurchaseOrderClickListener(this, 1))
    }

    companion object {
        /**
         * JvmField exposes this as a static field to Java callers rather than through a getter.
         */
        @JvmField
        val DEFAULT_MODE = 0
    }
}
