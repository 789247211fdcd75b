package loading

import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * A list row that shows only a progress indicator while items are loading.
 */
object LoadingViewItem : AdapterItem
