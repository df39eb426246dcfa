/*
 * Extension functions that push bound values into views. They cover Glide image loading with
 * shared placeholders, toolbar, button, checkbox and slider setters, visibility toggles and
 * typeface styling. Many setters return early on null, so an unset value leaves the view
 * unchanged. Several one-line functions only forward to another function under a different name.
 */
package app.billing

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.math.MathUtils
import app.ui.PermissionNotice
import app.ui.VisibilityListener
import app.ui.dpToPx
import app.ui.getThemeAttrData
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.ixvinix.visualizationvideomaker.R

/**
 * Each placeholder is created on first use and cached here, so every view shares one Drawable
 * instance of each kind.
 */
private var musicPlaceholder: Drawable? = null
private var imagePlaceholder: Drawable? = null
private var errorDrawable: Drawable? = null

/**
 * Sets the accessibility description to the check string, a space, then desc; a null desc or
 * context leaves the old description.
 */
fun CheckBox.setCheckboxDescription(desc: String?) {
    desc?.let {
        this.context?.let { ctx ->
            this.contentDescription = "${ctx.getString(R.string.check)} $desc"
        }
    }
}

fun ShapeableImageView.loadThumbnail(url: String?) {
    this.context?.let {
        // The dpToPx result is truncated to Int and passed as both width and height to override,
        // so Glide decodes a square image.
        val size = it.dpToPx(48f).toInt()
        val manager = Glide.with(it)
        manager.load(url).run {
            // Only the first call creates and tints the music placeholder; loadCover reuses the
            // same instance.
            if(musicPlaceholder == null) {
                musicPlaceholder = it.getDrawable(R.drawable.ic_music_note)
                musicPlaceholder?.setTint(Color.parseColor("#f48fb1"))
            }
            placeholder(musicPlaceholder)
            centerCrop()
            override(size, size)
            into(this@loadThumbnail)
        }
    }
}

fun ImageView.loadCover(url: String?) {
    this.context?.let {
        // Works like loadThumbnail but with 256f in place of 48f, for the larger cover view.
        val size = it.dpToPx(256f).toInt()
        val manager = Glide.with(it)
        manager.load(url).run {
            if(musicPlaceholder == null) {
                musicPlaceholder = it.getDrawable(R.drawable.ic_music_note)
                musicPlaceholder?.setTint(Color.parseColor("#f48fb1"))
            }
            placeholder(musicPlaceholder)
            centerCrop()
            override(size, size)
            into(this@loadCover)
        }
    }
}

fun ImageView.loadThumbnailImage(url: String?) {
    this.context?.let {
        val size = it.dpToPx(48f).toInt()
        val manager = Glide.with(it)
        manager.load(url).run {
            // The image placeholder is untinted and is shared with loadCoverImage.
            if(imagePlaceholder == null)
                imagePlaceholder = it.getDrawable(R.drawable.ic_image)
            placeholder(imagePlaceholder)
            centerCrop()
            override(size, size)
            into(this@loadThumbnailImage)
        }
    }
}

fun ImageView.loadCoverImage(url: String?) {
    this.context?.let {
        val size = it.dpToPx(256f).toInt()
        val manager = Glide.with(it)
        manager.load(url).run {
            if(imagePlaceholder == null)
                imagePlaceholder = it.getDrawable(R.drawable.ic_image)
            placeholder(imagePlaceholder)
            centerCrop()
            override(size, size)
            into(this@loadCoverImage)
        }
    }
}

/** A media tile's cover: the image at [url], sized like [loadCoverImage]. */
fun ImageView.coverImage(url: String?) = loadCoverImage(url)

fun Button.setButtonIcon(@DrawableRes res: Int?) {
    // A null resource leaves the icon unchanged, and a plain Button is skipped because only
    // MaterialButton takes an icon resource.
    res ?: return
    if(this is MaterialButton) setIconResource(res)
}

fun Toolbar.setMenuItemClickListener(clickListener: Toolbar.OnMenuItemClickListener) {
    setOnMenuItemClickListener(clickListener)
}

/** setOverflowIconRes and the toolbar's menu listener, under the names the main caption binding uses. */
fun Toolbar.setMenuIcon(@DrawableRes res: Int) = setOverflowIconRes(res)
/**
 * Passing null clears the toolbar's menu item listener.
 */
fun Toolbar.setPreset(clickListener: Toolbar.OnMenuItemClickListener?) = setOnMenuItemClickListener(clickListener)

fun Toolbar.setOverflowIconRes(@DrawableRes res: Int) {
    // Without a context the overflow icon stays as it is.
    val ctx = context ?: return
    ctx.getDrawable(res).let {
        overflowIcon = it
    }
}

/**
 * PressFeedbackListener handles the touches and calls performClick itself, both on press and while
 * the button is held.
 */
@SuppressLint("ClickableViewAccessibility")
fun Button.setPressListener(callback: VisibilityListener?) {
    setOnTouchListener(PressFeedbackListener(callback))
}

fun TextView.setPermissionMessage(permission: PermissionNotice?) {
    permission?.let {
        val ctx = this.context ?: return
        // The message and the access request are joined with a space, and only the request is
        // coloured with the theme's primary colour. For example, a 10-char text1 and a 5-char
        // text2 give a 16-char string, and the span covers indices 11 to 16.
        val text1 = ctx.getString(it.messageRes)
        val text2 = ctx.getString(R.string.allow_access_to_media)
        val color = ctx.getThemeAttrData(R.attr.colorPrimary)
        val both = "$text1 $text2"
        val coloredText = SpannableStringBuilder(both)
        coloredText.setSpan(ForegroundColorSpan(color),
            text1.length + 1, both.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        text = coloredText
    }
}

fun Slider.setSliderValue(value: Float?, valueFrom: Float?, valueTo: Float?) {
    value ?: return
    valueFrom ?: return
    valueTo ?: return
    // If any argument is null, the slider is left untouched. Otherwise the value is clamped into
    // the new range, so 12 with a range of 0 to 10 becomes 10.
    this.valueTo = valueTo
    this.valueFrom = valueFrom
    this.value = MathUtils.clamp(value, valueFrom, valueTo)
}

fun View.bindVisibility(visible: Boolean?) {
    visible ?: return
    // A false value uses GONE, so the view also gives up its layout space.
    visibility = if(visible) View.VISIBLE else View.GONE
}

/** bindVisibility under the name some bindings call, for a value that is never null. */
fun visibility(view: View, visible: Boolean) = view.bindVisibility(visible)

/** bindVisibility under the name that the bindings call. */
fun View.setVisible(visible: Boolean?) = bindVisibility(visible)

/** Shows the view or removes it from the layout (GONE); null leaves it as it is. */
fun View.setShown(visible: Boolean?) = bindVisibility(visible)


/** bindVisibility under the other name that the bindings call. */
fun View.visibility(visible: Boolean?) = bindVisibility(visible)

/** setCheckboxDescription under the name that the save row binding calls. */
fun CheckBox.setLabel(desc: String?) = setCheckboxDescription(desc)

/** bindVisibilityOrHide under the name some bindings call: false makes the view INVISIBLE. */
fun View.setVisibleOrInvisible(visible: Boolean?) = bindVisibilityOrHide(visible)

fun View.bindVisibilityOrHide(visible: Boolean?) {
    visible ?: return
    // A false value uses INVISIBLE, so the view stays hidden but keeps its layout space.
    visibility = if(visible) View.VISIBLE else View.INVISIBLE
}

fun TextView.applyTypeface(spec: TypeFaceData?) {
    spec ?: return
    // FontManager resolves the family and type, then the two flags pick one of four styles. For
    // example, bold and italics both true give BOLD_ITALIC.
    val type = spec.fonts.loadTypeface(spec.family, spec.type)
    setTypeface(type, if(spec.bold && spec.italics)
        Typeface.BOLD_ITALIC
    else if(spec.bold)
        Typeface.BOLD
    else if(spec.italics)
        Typeface.ITALIC
    else
        Typeface.NORMAL)
}

/** An image file loaded into a small square thumbnail, under the name some bindings use. */
fun ImageView.loadImage(url: String?) = loadThumbnailImage(url)
