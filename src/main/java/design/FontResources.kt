/*
 * Maps the light, regular and medium Ubuntu weights to their font resource ids.
 */
package design

import androidx.annotation.FontRes
import com.zenberel.delivery.client.R

/**
 * The font files of the design's Ubuntu family, by weight.
 */
object FontResources {
    /**
     * Plain ids; nothing here loads a font.
     */
    @FontRes
    val ubuntuLight: Int = R.font.ubuntu_light

    @FontRes
    val ubuntuRegular: Int = R.font.ubuntu_regular

    @FontRes
    val ubuntuMedium: Int = R.font.ubuntu_medium
}
