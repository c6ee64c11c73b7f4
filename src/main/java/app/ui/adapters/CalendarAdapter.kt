/*
 * Builds a flat RecyclerView list from date-ordered calendar events. It puts a month number (Int)
 * before the first event of each month and that event's date String before the first event of each
 * day, so items holds Int, String and CalendarEventEntity values. appendEntities can be called
 * again for later batches: it recovers the last month, day and year from the newest date string
 * already present, so headers continue across batches. getItemViewType maps each element class to
 * 0, 1 or 2, and the create and bind methods use that number to pick the matching holder.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.belnonia.holders.BaseViewHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import viewbinding.ArtistsHeaderBinding
import com.dalvinor.nornevio.databinding.ItemCalendarEventBinding
import com.dalvinor.nornevio.databinding.ItemCalendarEventHeaderBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed element list; any element other than Int, String or CalendarEventEntity makes
     * getItemViewType throw.
     */
    val items = ArrayList<Any>()

    /**
     * Headers are added only when the year, month or day differs from the previous event, so entities
     * are expected in date order. Unsorted input repeats headers.
     */
    fun appendEntities(entities: List<CalendarEventEntity>): Int {
        // The X pattern accepts either a Z or a numeric zone offset. Fields are read in UTC, so
        // headers follow the UTC calendar day, not the device's.
        val sdfParse  = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale("es", "AR"))
        sdfParse.timeZone = TimeZone.getTimeZone("UTC")


        var lastMonth : Int? = null
        var lastDay : Int? = null
        var lastYear : Int? = null
        // Walks backward only until the first date string is parsed, and never examines index 0. A
        // parse failure here is outside the try, so it propagates out of appendEntities.
        for (i in items.lastIndex downTo 1) {
            if (lastMonth != null) break
            if (items[i] is String) {
                val dateCopy = sdfParse.parse(items[i] as String)
                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone("UTC")

                dateCopy?.also { date ->
                    calendar.time = date
                    // Calendar.MONTH is zero-based; adding 1 gives 1 to 12, the value stored as
                    // the month header.
                    lastMonth = calendar[Calendar.MONTH] + 1
                    lastDay = calendar[Calendar.DAY_OF_MONTH]
                    lastYear = calendar[Calendar.YEAR]
                }
            }
        }

        // New rows are collected separately, so the return value counts only the rows added by
        // this call, which a caller can use as an insertion count.
        val itemsToAppend = ArrayList<Any>()
        for (event in entities) {
            try {
                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone("UTC")

                sdfParse.parse(event.date!!)!!.also { date ->
                    calendar.time = date
                    val month = calendar[Calendar.MONTH] + 1
                    val year = calendar[Calendar.YEAR]
                    // A change of month or of year adds a month header. Clearing lastDay forces a
                    // day header even when the day number repeats: for example, last event on day
                    // 5 of month 3 and next on day 5 of month 4 adds 4, then the date string, then
                    // the event.
                    if (lastMonth == null || lastMonth != month || lastYear != year) {
                        lastMonth = month
                        lastYear = year
                        lastDay = null
                        itemsToAppend.add(month)
                    }
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    if (lastDay == null || lastDay != day) {
                        lastDay = day
                        // The day header keeps the event's full date string; the backward scan in
                        // a later call parses it again.
                        itemsToAppend.add(event.date!!)
                    }
                    itemsToAppend.add(event)
                }
            }
            catch (e: Exception) {
                // An event with a null or unparseable date throws before anything is added for it,
                // so it is skipped without headers.
                e.printStackTrace()
            }
        }

        items.addAll(itemsToAppend)
        return itemsToAppend.size
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 0: month header, 1: day header, 2: event
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Int -> 0
            is String -> 1
            is CalendarEventEntity -> 2
            else -> {
                // Reached for any element that is not one of the three accepted classes.
                throw IllegalArgumentException("Invalid position $position")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder must be a BaseViewHolder; the type-specific cast
        // follows.
        val h = holder as BaseViewHolder<*>
        when(getItemViewType(position)) {
            0->{
                (h as MonthViewHolder).setMonth(items[position] as Int)
            }
            1->{
                (h as HtmlTextViewHolder).bindHtmlDate(items[position] as String)
            }
            2->{
                (h as CalendarEventViewHolder).bindEvent(items[position] as CalendarEventEntity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ArtistsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                binding.label.apply {
                    // The month label gets the underline drawable as its foreground, with
                    // horizontal and vertical padding taken from dimension resources.
                    this.foreground = ContextCompat.getDrawable(context, R.drawable.bg_underline)
                    val m_horizontal = context.resources.getDimensionPixelOffset(R.dimen.margin_app_small)
                    val m_vertical = context.resources.getDimensionPixelOffset(R.dimen.size_small_3)
                    this.setPadding(m_horizontal, m_vertical, m_horizontal, m_vertical)
                }
                MonthViewHolder(binding.label)
            }
            1 -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                HtmlTextViewHolder(ItemCalendarEventHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }
            2 -> {
                val binding =
                    ItemCalendarEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CalendarEventViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid viewType $viewType")
            }
        }
    }
}
