/*
 * Renders one recent-address item through the real adapter delegate under Robolectric, then checks
 * which text the delegate colours and which lines it shows. bind builds the model and its view
 * item, puts them in a ListDelegationAdapter, and creates and binds a holder. texts collects the
 * direct TextView children of that holder's root, and spans lists the substrings under
 * ForegroundColorSpan, sorted so the assertions don't depend on span order. Each test calls bind
 * first and then finds views by their text rather than by id.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.RecentAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.recentAddressDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.model.compose_order_info.local.RecentAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentAddressDelegateTest {

    private fun bind(address: String, query: String, phone: String?, name: String?): RecyclerView.ViewHolder {
        // Only the address, phone and name are filled in; every other field is zero, null or
        // false.
        val recent = RecentAddress(0, null, address, phone, null, null, name, null, null, null, null, false, null)
        val item = RecentAddressViewItem(0, address, query, phone, name, recent)
        // The click callback is empty because these tests only read what binding renders.
        val adapter = ListDelegationAdapter<List<AdapterItem>>(recentAddressDelegate { })
        adapter.items = listOf(item)
        // createViewHolder needs a parent ViewGroup, so a bare FrameLayout on the application
        // context is enough. The view type is taken from the adapter so that the delegate's own
        // type is used.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder
    }

    private fun spans(view: TextView): List<String> {
        // Text without spans makes the safe cast yield null, and the function then returns an
        // empty list instead of throwing.
        val text = view.text as? Spanned ?: return emptyList()
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
            .sorted()
    }

    private fun texts(holder: RecyclerView.ViewHolder): List<TextView> {
        // This assumes the item root is a ViewGroup whose title and body TextViews are direct
        // children; nested TextViews would not be collected.
        val root = holder.itemView as android.view.ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>()
    }

    @Test
    fun highlightsEveryQueryWordInTitleAndPhoneDigitsInBody() {
        val holder = bind("Main street 5, main gate", "main 5", "+79123456789", "Ann")
        // The body is the view whose text begins with the name, because the name and phone are
        // shown there. The rest must be exactly one view, the title.
        val (body, title) = texts(holder).let { views -> views.partition { it.text.startsWith("Ann") } }
            .let { it.first.single() to it.second.single() }
        // Query "main 5" over "Main street 5, main gate": each word is matched regardless of case
        // at every occurrence, giving spans Main, main and 5, which sort as 5, Main, main.
        assertEquals(listOf("5", "Main", "main"), spans(title))
        assertEquals("Ann, +79123456789", body.text.toString())
        assertEquals(View.VISIBLE, body.visibility)
    }

    @Test
    fun highlightsPhoneDigitsOfQuery() {
        val holder = bind("Main street", "912 345", "+79123456789", null)
        val body = texts(holder).single { it.text.startsWith("+7") }
        // The query digits "912 345" are joined into 912345 and found inside +79123456789 as one
        // span, despite the space in the query.
        assertEquals(listOf("912345"), spans(body))
    }

    @Test
    fun bodyHiddenWithoutNameAndPhone() {
        // A blank name and a null phone leave the body empty, and it is found as the only empty
        // TextView.
        val holder = bind("Main street", "", null, " ")
        val body = texts(holder).single { it.text.isEmpty() }
        assertEquals(View.GONE, body.visibility)
    }
}
