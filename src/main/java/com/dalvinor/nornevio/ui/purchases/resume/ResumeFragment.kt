/*
 * Shows a summary of a ticket send built from the activity-scoped TicketsViewModel's
 * resumeSendTickets. The list has a header and one entry per selected ticket group, then a second
 * header and one entry per user. The navigation argument showSendButton decides whether the
 * positive button gets a ResumeClickListener or is hidden. The toolbar's navigation button gets a
 * ResumeClickListener built with a different number.
 */
package com.dalvinor.nornevio.ui.purchases.resume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvinor.nornevio.R

import content.TicketsViewModel

import app.ui.items.BombersItem
import app.ui.items.HeaderItem
import app.ui.items.ListItem
import app.ui.items.ResumeAdapter
import app.ui.items.ResumeFragmentArgs
import app.ui.items.ResumeClickListener
import app.ui.items.TicketItem

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import viewbinding.FragmentTicketsResumeBinding

import app.ui.widgets.PlaceholderController

class ResumeFragment : Fragment() {

    private val args: ResumeFragmentArgs by navArgs()
    /**
     * Obtained through Koin's activityViewModel, so fragments in the same activity share this
     * instance and its selection data.
     */
    val viewModel: TicketsViewModel by activityViewModel()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentTicketsResumeBinding
    private var placeholderController: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)

        binding = FragmentTicketsResumeBinding.inflate(inflater, container, false)
        placeholderController = PlaceholderController(
            binding.placeholder,
            arrayOf<View>(binding.recyclerView)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = getString(R.string.send_summary)
            setNavigationOnClickListener(ResumeClickListener(this@ResumeFragment, 1))
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // When resumeSendTickets is null, no adapter is set and the list stays empty.
            viewModel.resumeSendTickets?.run {
                adapter = ResumeAdapter(
                    ArrayList<ListItem>().also {
                        it.add(HeaderItem(getString(R.string.resume_send_tickets_header)))
                        // Each ticket group shows its description and how many ids it holds. For
                        // example, a group with three ids is shown with a count of 3.
                        it.addAll(
                            selectedTickets.map { tickets ->
                                TicketItem(
                                    tickets.ticketDescription,
                                    tickets.ticketsId.size
                                )
                            }
                        )
                        it.add(HeaderItem(getString(R.string.resume_send_tickets_users_header)))
                        it.addAll(
                            users.map { bomber ->
                                BombersItem(bomber.name, bomber.image, bomber.isBomber)
                            }
                        )
                    }
                )
            }
        }
        // The argument comes from the navigation action that opened this screen.
        if (args.showSendButton) {
            binding.btnPositive.setOnClickListener(ResumeClickListener(this, 0))
        } else {
            // INVISIBLE hides the button but keeps its layout space, unlike GONE.
            binding.btnPositive.visibility = View.INVISIBLE
        }
    }
}
