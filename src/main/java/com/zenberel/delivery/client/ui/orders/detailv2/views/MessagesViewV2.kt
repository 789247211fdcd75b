/*
 * A self-contained RecyclerView for order messages. On construction it installs its own vertical
 * LinearLayoutManager and private adapter, so callers only call setMessages. Each row is a
 * vertical LinearLayout built in code, with a header line above the message body. setMessages
 * replaces all the data and scrolls to the newest entry.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.format.DateTimeFormat
import resources.ColorIds
import ru.mibetec.base.utils.DensityHelper
import ru.mibetec.model.order.local.OrderMessage

/**
 * The list of an order's messages, oldest first: each row shows the sender and the time above
 * the text; a message not yet read is set in bold.
 */
class MessagesViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val messagesAdapter = MessagesAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = messagesAdapter
    }

    fun setMessages(messages: List<OrderMessage>) {
        // sortedBy returns a new list and is stable, so the caller's list stays untouched and
        // messages with equal dates keep their input order.
        messagesAdapter.messages = messages.sortedBy { it.date }
        messagesAdapter.notifyDataSetChanged()
        // An empty list clears the rows but skips the scroll, since size - 1 would be -1.
        if (messagesAdapter.messages.isNotEmpty()) {
            scrollToPosition(messagesAdapter.messages.size - 1)
        }
    }

    private class MessagesAdapter : Adapter<MessageViewHolder>() {
        /**
         * Written only by setMessages, always already sorted by date.
         */
        var messages: List<OrderMessage> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
            MessageViewHolder(parent.context)

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) =
            holder.bind(messages[position])

        override fun getItemCount(): Int = messages.size
    }

    private class MessageViewHolder(
        context: Context,
        private val headerText: TextView = TextView(context),
        private val messageText: TextView = TextView(context),
    ) : ViewHolder(LinearLayout(context)) {

        /**
         * Joda's shortDateTime uses the default locale's short date and time pattern.
         */
        private val timeFormat = DateTimeFormat.shortDateTime()

        init {
            val padding = DensityHelper.dpToPx(PADDING_DP)
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Vertical padding is half the horizontal. With PADDING_DP at 16, a row gets 16dp
                // at the sides and 8dp at the top and bottom.
                setPadding(padding, padding / 2, padding, padding / 2)
                addView(headerText)
                addView(messageText)
            }
            headerText.setTextColor(ContextCompat.getColor(context, ColorIds.secondTextColor))
            messageText.setTextColor(ContextCompat.getColor(context, ColorIds.firstTextColor))
        }

        fun bind(message: OrderMessage) {
            // The sender and formatted time are joined by a middle dot, e.g. "Courier · " followed
            // by the short date and time.
            headerText.text = "${message.sender} · ${timeFormat.print(message.date)}"
            messageText.text = message.message
            // The typeface is set on every bind because holders are recycled. Otherwise a row once
            // bound to an unread message would leave a read one bold.
            messageText.setTypeface(null, if (message.isRead) Typeface.NORMAL else Typeface.BOLD)
        }
    }

    private companion object {
        const val PADDING_DP = 16
    }
}
