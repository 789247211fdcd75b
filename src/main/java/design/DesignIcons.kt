/*
 * Holds the design components' icons in two forms: a raw drawable id and a Compose Painter.
 */
package design

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.zenberel.delivery.client.R

/**
 * Icons of the design components: arrowBack is the toolbar's back button, arrow the
 * expand/collapse arrow of CollapsibleBox.
 */
object DesignIcons {
    @DrawableRes
    val arrowBack: Int = R.drawable.back_arrow

    /**
     * painterResource runs on each read, so only composable code may read this property.
     */
    val arrow: Painter
        @Composable
        get() = painterResource(R.drawable.design_ic_arrow)
}
