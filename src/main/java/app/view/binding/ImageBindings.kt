/*
 * Binding helpers that set an image view from flags, the user type and gender, assets or URLs
 * loaded through Glide, and set a button's expand icon. The URL loaders treat a null URL or a
 * failed load differently: some hide the view, one shows a placeholder and one skips the request.
 * The listeners return false, so Glide still applies its own result to the view after the
 * visibility changes.
 */
@file:JvmName("ImageBindings")

package app.view.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import cz.garrimex.hry.R
import app.utils.ParametrizedCenterCrop
import app.utils.VerticalBias
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

fun MaterialButton.setExpandIcon(expanded: Boolean) {
    // Only the right slot gets a drawable; the zeros leave left, top and bottom empty.
    setCompoundDrawablesWithIntrinsicBounds(
        0, 0,
        if (expanded) R.drawable.expandedIndicator else R.drawable.collapsedIndicator,
        0
    )
}

fun ImageView.setUserAvatar(userType: UserType, gender: Gender) {
    // A client gets resource 0, which clears the image. An agent whose gender is neither MALE nor
    // FEMALE, or any other user type, gets the default avatar.
    val resId = when {
        userType == UserType.CLIENT -> 0
        (userType == UserType.AGENT && gender == Gender.MALE) -> R.drawable.agentMaleAvatar
        (userType == UserType.AGENT && gender == Gender.FEMALE) -> R.drawable.agentFemaleAvatar
        else -> R.drawable.defaultAvatar
    }
    setImageResource(resId)
}

fun ImageView.setFavouriteIcon(isFavourite: Boolean) {
    if (isFavourite)
        setImageResource(R.drawable.favouriteIcon)
    else
        setImageResource(R.drawable.notFavouriteIcon)
}

fun ImageView.loadAssetImage(assetWithExtension: String) {
    Glide.with(this)
        .load(Uri.parse("file:///android_asset/$assetWithExtension"))
        .fitCenter()
        .into(this)
}

/**
 * Unlike loadImageOrHide, a null URL is still passed to Glide instead of being handled here.
 */
fun ImageView.loadImageHideOnError(url: String?) {
    Glide.with(this)
        .load(url)
        .fitCenter()
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Once hidden, the view becomes visible again only after a later load succeeds.
                visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                visibility = View.VISIBLE
                return false
            }
        })
        .into(this)
}

fun ImageView.setOptionalImageResource(imgRes: Int) {
    // Zero means no image: the call is skipped and any drawable already set stays.
    if (imgRes != 0) setImageResource(imgRes)
}

fun ImageView.loadImageIfPresent(url: String?) {
    // A null URL starts no request and leaves the current image in place.
    url?.let {
        Glide.with(this)
            .load(url)
            .centerInside()
            .into(this)
    }
}

fun ImageView.loadRoundedImage(
    url: String?,
    placeholder: Drawable?,
    cornerRadiusRes: Float,
    verticalBias: VerticalBias?
) {
    val bias = verticalBias?.value ?: 0.5f

    // A null URL shows the placeholder directly without a Glide request; a missing bias falls back
    // to 0.5f.
    url?.let {
        Glide.with(this)
            .load(url)
            .let {
                // A zero radius skips rounding. Otherwise the radius is cut to whole pixels and
                // applied after the crop, e.g. 12.7f gives RoundedCorners(12).
                if (cornerRadiusRes == 0f)
                    it.transform(ParametrizedCenterCrop(bias))
                else
                    it.transform(ParametrizedCenterCrop(bias), RoundedCorners(cornerRadiusRes.toInt()))
            }
            .placeholder(placeholder)
            .into(this)
    } ?: setImageDrawable(placeholder)
}

fun ImageView.loadImageOrHide(url: String?) {
    url?.let {
        Glide.with(this)
            .load(url)
            .centerInside()
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    visibility = View.VISIBLE
                    return false
                }
            })
            .into(this)
    } ?: run {
        // A null URL hides the view at once, the same outcome as a failed load.
        visibility = View.GONE
    }
}
