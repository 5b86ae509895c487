package com.torsarel.docformlibrary.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torsarel.docformlibrary.R

/**
 * Shows the thumbnails of a document's images; a tap hands the image's id to [onImageClicked].
 */
class DocumentImageRecyclerViewAdapter(
    private val items: List<DocumentImageGridItem>,
    private val onImageClicked: (String) -> Unit,
) : RecyclerView.Adapter<DocumentImageRecyclerViewAdapter.ImageViewHolder>() {

    /**
     * One image of a document: its id, its full image data and its thumbnail.
     */
    class DocumentImageGridItem(
        val id: String,
        val imageData: ByteArray,
        val thumbnail: Bitmap,
    )

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById<ImageView>(R.id.document_image_view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_document_image, parent, false)
        )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        holder.imageView.setImageBitmap(item.thumbnail)
        holder.itemView.setOnClickListener { onImageClicked(item.id) }
    }

    override fun getItemCount(): Int = items.size
}
