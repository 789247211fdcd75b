/*
 * The fragment shows a fixed layout and has no logic of its own. onCreateView inflates
 * fragment_service_information with attachToParent false, because the fragment's container adds
 * the returned view itself. screenName overrides BaseFragment's value with a fixed name.
 */
package serviceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.BaseFragment

/**
 * The service information page that the About screen's third item opens in ProfileActivity. The tree
 * lacks that screen's source, so this is a plain placeholder: the legal entity's title and one text.
 */
class PaymentFragmentKey : BaseFragment() {

    override val screenName: String? = "service_information_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_service_information, container, false)
}
