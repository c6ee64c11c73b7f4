/*
 * Lets the user choose tickets for a group whose size comes in args.usersQuantity. The available
 * tickets arrive on the shared view model's sendLiveData, the stream the user-selection screen
 * fills, and each success rebuilds the adapter. selectedTickets and totalTicketCount are not
 * changed in this class; updateFooter reads them, so whatever changes them must call it to refresh
 * the footer. Resume hands selectedTickets to the view model and moves to the resume screen.
 */
package com.dalvinor.nornevio.ui.purchases.selectTickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets
import com.dalvinor.nornevio.data.entities.purchases.SelectedTickets
import content.TicketsViewModel
import app.util.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tickets.SelectTicketsArgs
import app.ui.tickets.TicketsAdapter
import app.ui.tickets.OutOfStockListener
import app.ui.tickets.TicketAmountListener
import viewbinding.FragmentSelectTicketsBinding

class SelectTicketsFragment : Fragment() {
    private val args: SelectTicketsArgs by navArgs()
    lateinit var binding: FragmentSelectTicketsBinding
    private var ticketsAdapter: TicketsAdapter? = null
    private val viewModel: TicketsViewModel by activityViewModel()
    /**
     * Sent as is on Resume; the button is enabled only while this holds at least one entry.
     */
    val selectedTickets = arrayListOf<SelectedTickets>()
    /**
     * Starts at 0 and is shown in the footer's ticket count.
     */
    var totalTicketCount = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)

        binding = FragmentSelectTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.toolbar.apply {
            title = getString(R.string.select_tickets)
            setNavigationOnClickListener { this@SelectTicketsFragment.findNavController().popBackStack() }
        }
        binding.tvResumeBtn.setOnClickListener {
            viewModel.sendTickets(selectedTickets)
            findNavController().navigate(R.id.action_selectTicketsFragment_to_resumeFragment)
        }
        // Runs before any tickets arrive, so Resume starts disabled and the count reads 0.
        updateFooter()
        viewModel.sendLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success<*>) {
                // Each success replaces the adapter with one built from the new list, dropping the
                // old one; selectedTickets is kept.
                ticketsAdapter = TicketsAdapter((resource.data as? List<*>).orEmpty().filterIsInstance<AvailableTickets>(), args.usersQuantity, TicketAmountListener(this), OutOfStockListener(this))
                binding.recyclerView.adapter = ticketsAdapter
                updateFooter()
            }
        }

        // A zero change duration makes changed rows redraw at once instead of crossfading.
        binding.recyclerView.itemAnimator?.changeDuration = 0

        val usersNumber = getString(R.string.select_tickets_footer_bombers_amount, args.usersQuantity)
        // Legacy HTML mode renders the markup in the string resource, with usersQuantity filled
        // in.
        binding.tvBombersAmount.text = HtmlCompat.fromHtml(usersNumber, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The warning shows only for more than one user; for one it stays as the layout leaves it.
        if (args.usersQuantity > 1) {
            binding.warningLabel.show()
            binding.warningAmount.text = args.usersQuantity.toString()
        }
    }

    fun updateFooter() {
        binding.tvResumeBtn.isEnabled = selectedTickets.size > 0
        val ticketsAmount = getString(R.string.select_tickets_footer_tickets_amount, totalTicketCount)
        binding.tvTicketAmount.text = HtmlCompat.fromHtml(ticketsAmount, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Set on every refresh, even while the warning label is hidden.
        binding.warningAmount.text = args.usersQuantity.toString()
    }

    companion object {
        const val defaultValue = 0
    }
}
