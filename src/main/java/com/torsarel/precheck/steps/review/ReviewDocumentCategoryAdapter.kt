/*
 * Lists requested document category ids in a RecyclerView, one row per id. Each row shows a
 * formatted title and an edit button that reports the row's id to the listener. Rows come straight
 * from requestedCategories, and assigning that list does not notify the adapter here, so the
 * caller must trigger a refresh.
 */
package com.torsarel.precheck.steps.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsarel.precheck.R
import com.torsarel.precheck.databinding.ItemReviewDocumentCategoryBinding
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum

class ReviewDocumentCategoryAdapter(
    val listener: CategoryClickListener
) : RecyclerView.Adapter<ReviewDocumentCategoryAdapter.ViewHolder>() {

    var requestedCategories: List<String> = emptyList()

    interface CategoryClickListener {
        fun onCategoryClicked(categoryId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemReviewDocumentCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = requestedCategories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val documentCategory = requestedCategories[position]
        with(holder.binding) {
            val context = root.context
            // The category title is resolved first and substituted into the doc_type_provided
            // format string.
            rowTextView.text = String.format(
                context.getString(R.string.doc_type_provided),
                context.getString(getCategoryTitleStrRes(documentCategory))
            )

            // The click handler captures this row's id, so a rebound holder reports its new
            // category.
            editButton.setOnClickListener {
                listener.onCategoryClicked(documentCategory)
            }
        }
    }

    /**
     * Maps a category id to a string resource by comparing it with DocumentCategoryEnum values.
     * Any other id, including an empty one, falls back to document_realm_default.
     */
    private fun getCategoryTitleStrRes(categoryId: String): Int =
        when (categoryId) {
            DocumentCategoryEnum.IDVT.documentCategory -> R.string.idvt_title
            DocumentCategoryEnum.NAMECHANGE.documentCategory -> {
                R.string.proof_of_name_change_title
            }
            else -> R.string.document_realm_default
        }

    class ViewHolder(
        val binding: ItemReviewDocumentCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
