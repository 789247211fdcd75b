/*
 * transform crops the bitmap, paints the circle through a BitmapShader and frees the inputs before
 * it returns the new bitmap.
 */
package transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that crops a courier avatar to a centred circle.
 */
class AvatarTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Example: a 300x200 bitmap gives size 200 and offsets 50 and 0, which keeps the middle
        // 200x200.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        val result = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        // createBitmap can return source itself for a full-size crop, so that bitmap is recycled
        // only once.
        if (squared !== source) squared.recycle()
        source.recycle()
        return result
    }

    override fun key(): String = "avatar_circle"
}
