package com.hpb.common.ccc.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads a picture (url or resource) into an image view, showing the placeholder until then. */
object GlideUtils {
    fun load(url: Any?, imageView: ImageView?, placeholder: Int = 0) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadCircle(url: Any?, imageView: ImageView?, placeholder: Int = 0) {
        imageView ?: return
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
            .placeholder(placeholder).error(placeholder).into(imageView)
    }
}
