/*
 * Feeds a fixed list of Language items to a RecyclerView. Each new holder inflates item_language,
 * and each bind fills in the flag, the name and a click callback for that position. Taps are
 * reported to the OnItemClickListener with the Language that was tapped.
 */
package com.example.remotta_sxx.ui.lang

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resids.IdRes
import app.resids.LayoutRes

class LanguageAdapter(
    private val languages: List<Language>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(language: Language)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    /**
     * The click listener is set again on every bind, so a recycled holder reports the language now
     * at its position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position], itemClickListener)
    }

    override fun getItemCount(): Int = languages.size

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once, when the holder is created, instead of on every bind.
         */
        val flagImageView: ImageView = itemView.findViewById(IdRes.flagImageView)
        val languageNameTextView: TextView = itemView.findViewById(IdRes.languageNameTextView)

        fun bind(language: Language, clickListener: OnItemClickListener) {
            flagImageView.setImageResource(language.flagResId)
            languageNameTextView.text = language.name
            itemView.setOnClickListener { clickListener.onItemClick(language) }
        }
    }
}
