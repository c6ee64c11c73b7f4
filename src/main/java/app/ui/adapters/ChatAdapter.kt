/*
 * Shows a chat as a mixed list of date headers, time footers and messages, picking one of four
 * view types from each item's runtime class and, for messages, from isMine. onCreateViewHolder
 * maps those type numbers to holders, so the two must stay in step. A message with any link title,
 * description or picture hides its plain text and shows a link preview; otherwise the reverse.
 * removeMessage edits items in place, also dropping a time item right after the message and a date
 * header left with no message under it.
 */
package app.ui.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.MessageEntity
import app.chat.DateItem as ItemDate
import app.chat.TimeItem as ItemTime
import android.view.View
import viewbinding.MultiItemBinding
import java.util.ArrayList

/**
 * items is mutable and changed in place by removeMessage; listener takes a view, a text view and
 * the message.
 */
class ChatAdapter(var items:ArrayList<Any>, @JvmField val listener:(View, TextView, MessageEntity) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int =items.size


    /**
     * Date and time items are checked before the cast, so any other item must be a MessageEntity
     * or the cast throws; an own message gives 2, a received one 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            items[position] is ItemDate->0
            items[position] is ItemTime->1
            (items[position] as MessageEntity).isMine->2
            else->3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is DateHeaderViewHolder->{
                val dateItem=items[position] as ItemDate
                holder.binding.label.text= dateItem.dateToShow

            }
            is FooterTimeViewHolder->{
                val time=items[position] as ItemTime
                with(holder.binding){
                    label.text=time.shortTime
                    label.gravity=if(time.flagged)Gravity.END else Gravity.START

                }
            }
            is MyMessageViewHolder->{
                val message=items[position] as MessageEntity
                val item=holder.binding
                // Long presses on the plain text and on the preview container both use
                // MessageLongClickListener, with 0 for text and 1 for the preview.
                val owner=holder.owner
                (item.thirdView as TextView).setOnLongClickListener(
                    MessageLongClickListener(owner,item,message,0))
                (item.secondView as MultiItemBinding).asLinearLayout().setOnLongClickListener(
                    MessageLongClickListener(owner,item,message,1)
                )
                val messageTextView=(item.thirdView as TextView)
                val containerLinkPreview=(item.secondView as MultiItemBinding)
                // Null text renders as empty; HTML in the message is parsed in compact mode.
                messageTextView.text=HtmlCompat.fromHtml(message.text?:"",HtmlCompat.FROM_HTML_MODE_COMPACT)
                // One non-empty link field is enough to switch to the preview, e.g. a picture with
                // no title or description.
                val isDataDisplayed = !message.linkTitle.isNullOrEmpty() || !message.linkDescription.isNullOrEmpty()|| !message.linkPicture.isNullOrEmpty()
                if(isDataDisplayed) {
                    app.util.ViewUtils.hide(messageTextView)
                    app.util.ViewUtils.show(containerLinkPreview.asLinearLayout())
                    (containerLinkPreview.thirdView as TextView).text = message.linkTitle
                    (containerLinkPreview.secondView as TextView).text = message.linkDescription
                    com.bumptech.glide.f_2.F((containerLinkPreview.firstView as ShapeableImageView), message.linkPicture, R.color.colorBackgroundPicture)
                    // Taps on an own message's preview pass 1 to MessageCopyListener; received
                    // messages pass 0.
                    containerLinkPreview.asLinearLayout().setOnClickListener(MessageCopyListener(message,1))
                }else {
                    app.util.ViewUtils.show(messageTextView)
                    app.util.ViewUtils.hide(containerLinkPreview.asLinearLayout())
                }

            }
            is MessageContactViewHolder->{
                // Same text and preview logic as own messages, but no long-press listeners are
                // attached.
                val message=items[position] as MessageEntity
                val item=holder.binding

                (item.view as TextView).text=HtmlCompat.fromHtml(message.text?:"",HtmlCompat.FROM_HTML_MODE_COMPACT)
                val isDataDisplayed = !message.linkTitle.isNullOrEmpty() || !message.linkDescription.isNullOrEmpty()|| !message.linkPicture.isNullOrEmpty()
                val textView=(item.view as TextView)
                val containerLinkPreview=(item.value as MultiItemBinding)
                if(isDataDisplayed){
                    app.util.ViewUtils.hide(textView)
                    app.util.ViewUtils.show(containerLinkPreview.asLinearLayout())
                    (containerLinkPreview.thirdView as TextView).text=message.linkTitle
                    (containerLinkPreview.secondView as TextView).text=message.linkDescription
                    com.bumptech.glide.f_2.F(containerLinkPreview.firstView as ShapeableImageView,message.linkPicture, R.color.colorBackgroundPicture)
                    containerLinkPreview.asLinearLayout().setOnClickListener(MessageCopyListener(message,0))
                }else{
                    app.util.ViewUtils.show(textView)
                    app.util.ViewUtils.hide(containerLinkPreview.asLinearLayout())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type numbers must match getItemViewType; any other number throws.
        return when(viewType){
            0->DateHeaderViewHolder(parent)
            1->FooterTimeViewHolder(parent)
            2->MyMessageViewHolder(this,parent)
            3->MessageContactViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    fun removeMessage(item:MessageEntity){
        // indexOf matches by equals, so only the first equal message is removed; a message not in
        // the list changes nothing.
        val position=items.indexOf(item)
        if(position>-1){
            items.removeAt(position)
            notifyItemRemoved(position )
            var it:Int
            // A time footer directly after the message belongs to it and is removed too; the size
            // check avoids reading past the end when the message was last.
            if(position<items.size){
                if(items[position] is ItemTime){
                    items.removeAt(position)
                    notifyItemRemoved(position)
                }
            }
            it=position
            // If the message was last or is now followed by another date header, a date header
            // just before it has no messages left and is removed. E.g. removing Msg from [Date,
            // Msg, Time, Date] drops Time, then the first Date, leaving [Date].
            if( (it == items.size)||(items[position] is ItemDate) ){
                if(--it >= 0){
                    if( items[it] is ItemDate ){
                        items.removeAt(it)
                        notifyItemRemoved(it)
                    }
                }
            }
        }

    }

}
