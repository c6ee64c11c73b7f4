/*
 * Shows a purchased NFT ticket passed in as an OrderTicketEntity argument, with its picture or
 * animation video, title, description, a main-ticket checkbox and a mint button. The purchase view
 * model is shared with the host activity. onViewCreated reads the ticket and the show_main, minted
 * and hash flags. updateMintButton then sets the button's label, listener and enabled state. When
 * the ticket's owner is not the stored user, the checkbox and the mint button are hidden.
 */
package com.dalvinor.nornevio.ui.profile.nftTickets

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.databinding.FragmentOrderTicketNftBinding
import app.util.hide
import app.util.show
import app.purchasedetail.PurchaseDetailViewModel
import support.StateController
import app.tickets.FollowChangeListener
import tickets.MediaHandler
import tickets.TicketActionClickListener
import tickets.VideoPreparedListener

class OrderTicketNftFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    val viewModel: PurchaseDetailViewModel by activityViewModels()
    @JvmField var placeholderController: StateController? = null
    /**
     * Null outside the view's lifetime. updateMintButton checks it rather than using !!.
     */
    private var binding: FragmentOrderTicketNftBinding? = null
    @JvmField var mediaHandler: MediaHandler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderTicketNftBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a readable ticket, the view stays as inflated and nothing is bound.
        val args = arguments ?: return
        // API 33 added the typed getParcelable. Older releases use the untyped call and a safe
        // cast, which yields null for a wrong type.
        val orderTicket = (if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("order_ticket", OrderTicketEntity::class.java)
        } else {
            args.getParcelable<Parcelable>("order_ticket") as? OrderTicketEntity
        }) ?: return
        // ui
        f_2.F(binding!!.ivNftPicture, orderTicket.ticket?.nftTicket, R.color.colorBackgroundPicture)
        binding!!.tvTitle.text = orderTicket.ticket?.name
        binding!!.tvSubtitle.text = orderTicket.ticket?.description
        // Visibility follows show_main and defaults to hidden. A ticket already marked main is
        // then hidden regardless.
        binding!!.cbUseAsMainTicket.isVisible = arguments?.getBoolean("show_main") ?: false
        if (orderTicket.isMain == true) {
            binding!!.cbUseAsMainTicket.hide()
        }
        // isMain is nullable, and null counts as not main.
        binding!!.cbUseAsMainTicket.isChecked = orderTicket.isMain == true
        binding!!.cbUseAsMainTicket.setOnCheckedChangeListener(FollowChangeListener(0, this, orderTicket))
        val minted = arguments?.getBoolean("minted") ?: false
        updateMintButton(minted, arguments?.getString("hash"), orderTicket)
        val animation = orderTicket.ticket?.animation
        // A non-empty animation replaces the picture with the video view and shows progress until
        // the prepared listener runs.
        if (!animation.isNullOrEmpty()) {
            binding!!.ivNftPicture.hide()
            binding!!.videoView.show()
            binding!!.progress.show()
            binding!!.videoView.setVideoPath(animation)
            binding!!.videoView.setOnPreparedListener(VideoPreparedListener(binding!!))
        }
        // Runs last, so it overrides the visibility set above. A missing stored user gives a null
        // id, which hides both views for any ticket with a non-null userId.
        if (orderTicket.userId != AppPreferences.getUser(binding!!.root.context)?.id) {
            binding!!.cbUseAsMainTicket.hide()
            binding!!.btnMint.hide()
        }
    }

    /**
     * A non-empty hash wins over minted: with a hash the button shows the transaction action.
     * Without a hash and not minted, it shows mint. Minted without a hash disables it; for
     * example, minted=true and hash="" give a disabled button.
     */
    fun updateMintButton(minted: Boolean, transactionHash: String?, orderTicket: OrderTicketEntity) {
        binding?.let {
            if (!transactionHash.isNullOrEmpty()) {
                it.btnMint.text = getString(R.string.transaction)
                it.btnMint.setOnClickListener(TicketActionClickListener(this, orderTicket, 0))
                it.btnMint.isEnabled = true
            } else if (!minted) {
                it.btnMint.text = getString(R.string.mint)
                it.btnMint.setOnClickListener(TicketActionClickListener(this, orderTicket, 1))
                it.btnMint.isEnabled = true
            } else {
                it.btnMint.isEnabled = false
            }
            // With no ticket, the state chosen above stays.
            val ticket = orderTicket.ticket ?: return
            // A free, unused ticket whose event is finished is disabled whichever branch ran
            // above. A null event counts as not finished.
            if (ticket.isFree() && !orderTicket.used && ticket.event?.isFinished() == true) {
                it.btnMint.isEnabled = false
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
