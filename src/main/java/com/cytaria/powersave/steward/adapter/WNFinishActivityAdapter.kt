/*
 * Shows each result-screen suggestion as a button labelled with its feature. Button clicks go to
 * the one listener the screen sets, which receives this adapter, the clicked view and the item's
 * position. Items live in the caller's list, which addData grows in place.
 */
package com.cytaria.powersave.steward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.bean.WNFinishBean

class WNFinishActivityAdapter(val data: MutableList<WNFinishBean>) :
    RecyclerView.Adapter<WNFinishActivityAdapter.ViewHolder>() {

    private var listener: ((WNFinishActivityAdapter, View, Int) -> Unit)? = null

    fun setOnItemChildClickListener(listener: (WNFinishActivityAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    fun addData(list: List<WNFinishBean>) {
        data.addAll(list)
        // The range start is computed after addAll: with 3 items, adding 2 makes the size 5, so 2
        // inserts are reported from position 3.
        notifyItemRangeInserted(data.size - list.size, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wn_item_finish, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemId must be 1 to 3, since any other value indexes past the three labels and throws.
        val tvBtn = holder.itemView.findViewById<TextView>(R.id.tv_btn)
        // Each item names its feature as the result screen titles it.
        tvBtn.text = listOf("系统清理", "手机加速", "一键省电")[data[position].itemId - 1]
        // The position is read when the click happens rather than captured at bind time, so the
        // listener gets the item's current place.
        tvBtn.setOnClickListener { listener?.invoke(this, it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
