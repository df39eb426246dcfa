package ui

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.ui.dpToPx as contextDpToPx
import app.ui.drawableToBitmap as contextDrawableToBitmap

/** The context-first form of app.ui's Context.dpToPx: dp times the display density. */
internal fun dpToPx(context: Context, dp: Float): Float = context.contextDpToPx(dp)

/** The context-first form of app.ui's Context.drawableToBitmap: the drawable, tinted when tint is given. */
internal fun drawableToBitmap(context: Context, @DrawableRes drawableId: Int, tint: Int?): Bitmap =
    context.contextDrawableToBitmap(drawableId, tint)
