/*
 * Top-level wrappers that give app.ui's helpers a context-first form or a local package. Each one
 * forwards its arguments unchanged.
 */
package ui

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import android.widget.LinearLayout
import app.ui.dpToPx as contextDpToPx
import app.ui.setLayoutWidth as layoutSetLayoutWidth
import app.ui.drawableToBitmap as contextDrawableToBitmap

/** The context-first form of app.ui's Context.dpToPx: dp times the display density. */
internal fun dpToPx(context: Context, dp: Float): Float = context.contextDpToPx(dp)

/** The context-first form of app.ui's Context.drawableToBitmap: the drawable, tinted when tint is given. */
internal fun drawableToBitmap(context: Context, @DrawableRes drawableId: Int, tint: Int?): Bitmap =
    context.contextDrawableToBitmap(drawableId, tint)

/** app.ui's screen width in dp and layout width, under the package the encoding screen imports them from. */
internal fun getScreenWidthDp(context: Context): Float = app.ui.getScreenWidthDp(context)
/**
 * The import alias makes this call app.ui's extension of the same name, instead of this extension
 * calling itself recursively.
 */
internal fun LinearLayout.setLayoutWidth(width: Int) = layoutSetLayoutWidth(width)
