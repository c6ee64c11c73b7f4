package com.dalvinor.nornevio.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnonia.holders.BaseBottomSheetActivity
import app.chat.ChatClickListener
import app.chat.ChatScreenInitializer
import app.chat.ChatViewModel
import app.chat.KeyboardLayoutListener
import app.chat.PopupDismissListener
import app.focus.FocusChangeListener
import app.ui.adapters.ActionClickListener
import app.util.ViewUtils
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.MessageEntity
import viewbinding.ChatActivityBinding

/**
 * One chat: the messages with one contact (EXTRA_CONTACT_ID) or of one stored chat
 * (EXTRA_CHAT_ID), a field to write and send, and the contact's name and picture on top.
 * The binding and the view model (with its observers) come from ChatScreenInitializer.
 */
class ChatActivity : BaseBottomSheetActivity() {

    val binding: ChatActivityBinding by lazy { ChatScreenInitializer(this, 0).invoke() as ChatActivityBinding }

    val viewModel: ChatViewModel by lazy { ChatScreenInitializer(this, 1).invoke() as ChatViewModel }

    /** The contact this chat was opened for; null when it was opened by chat id. */
    @JvmField
    var contactId: String? = null

    /** The stored chat, once loaded. */
    @JvmField
    var conversation: ConversationEntity? = null

    /** False while the delete popup of a message is showing. */
    @JvmField
    var popupDismissed: Boolean = true

    /** True between onResume and onPause: new messages scroll the list only then. */
    var active: Boolean = false

    fun binding(): ChatActivityBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        contactId = intent.getStringExtra(EXTRA_CONTACT_ID)
        binding.messagesRv.layoutManager = LinearLayoutManager(this)
        binding.btnBack.setOnClickListener(ChatClickListener(this, 0))
        binding.btnSend.setOnClickListener(ChatClickListener(this, 1))
        binding.btnOptions.setOnClickListener(ChatClickListener(this, 2))
        binding.editMessage.onFocusChangeListener = FocusChangeListener(this, 2)
        val chatId = intent.getStringExtra(EXTRA_CHAT_ID)
        if (!chatId.isNullOrEmpty()) {
            viewModel.loadConversation(chatId)
        }
        contactId?.let {
            viewModel.loadContact(it)
            viewModel.loadMessages(it)
        }
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        active = false
        super.onPause()
    }

    override fun onDestroy() {
        viewModel.cancelJobs()
        super.onDestroy()
    }

    /** A loaded chat: keeps it and, when the chat was opened by id, loads its contact and messages. */
    fun showConversation(resource: Resource<*>) {
        if (resource !is Resource.Success) return
        val loaded = resource.data as? ConversationEntity ?: return
        conversation = loaded
        if (contactId == null) {
            val contact = loaded.getContactId(this)
            viewModel.loadContact(contact)
            viewModel.loadMessages(contact)
        }
    }

    /** Typing in the field: the list shows its last message. */
    fun onInputFocused() {
        binding.messagesRv.postDelayed(androidx.camera.core.impl.d(this, 27), 200)
    }

    /** The contact's block/report choices, as the profile header offers them. */
    fun onOptionsClicked() {
        binding.profileLayout.performClick()
    }

    fun hideLoading() = dismissLoadingDialog()

    fun closeScreen() = finish()

    /**
     * A long press on a message: blurs the chat and shows a delete option next to it. Only the
     * user's own messages can be deleted; the field is disabled while the option shows.
     */
    fun onDeleteMessage(container: View, textView: TextView, message: MessageEntity) {
        if (!popupDismissed) return
        popupDismissed = false
        textView.isEnabled = false
        ViewUtils.show(binding.blurView)
        val content = LayoutInflater.from(this).inflate(R.layout.popup_delete_message, null)
        val popup = PopupWindow(content, binding.root.width / 2, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val layoutListener = KeyboardLayoutListener(container, this)
        container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        popup.setOnDismissListener(PopupDismissListener(this, textView, container, layoutListener))
        content.findViewById<View>(R.id.tvDelete)?.setOnClickListener(ActionClickListener(popup, this, message, 9))
        val location = IntArray(2)
        container.getLocationInWindow(location)
        popup.showAtLocation(binding.root, Gravity.TOP or Gravity.END, 0, location[1] + container.height)
    }

    companion object {
        const val EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID"
        const val EXTRA_CHAT_ID = "EXTRA_CHAT_ID"

        @JvmField
        val `$stable`: Int = 0

        @JvmField
        val stableValue: Int = 0

        @JvmField
        val defaultMode: Int = 0

        @JvmField
        val DEFAULT_FLAG: Int = 0
    }
}
