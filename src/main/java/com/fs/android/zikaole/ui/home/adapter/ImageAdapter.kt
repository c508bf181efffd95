/*
 * Feeds a Banner from a list of drawable resource ids. onCreateHolder inflates item_banner_image
 * for each page and ImageHolder keeps its ImageView. onBindView then sets that page's id on the
 * view.
 */
package com.fs.android.zikaole.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.R
import com.youth.banner.adapter.BannerAdapter

/** Banner pages, one drawable each. */
class ImageAdapter(images: List<Int>) : BannerAdapter<Int, ImageAdapter.ImageHolder>(images) {

    /**
     * Keeps the page's ImageView so binding does not search the view tree each time.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_banner_image)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false))
    }

    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
