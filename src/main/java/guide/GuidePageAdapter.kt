/*
 * Adapts a list of layout ids into pages. The layout id doubles as the view type, so each page is
 * inflated straight from it. Every clickable view in the inflated tree is wired once, at creation,
 * to report itself and the holder's current position to the one listener set by
 * setOnItemClickListener. Binding does nothing, because pages carry no data.
 */
package guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One page per layout id. A click on a page or on any clickable view in it is reported with the
 * page's position; the activity decides which view ids matter.
 */
class GuidePageAdapter(private val pages: List<Int>) :
    RecyclerView.Adapter<GuidePageAdapter.PageHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * Only one listener is kept, and a later set replaces it. With none set, clicks are dropped.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = pages.size

    /**
     * The layout id is returned as the view type so that onCreateViewHolder receives it. For
     * example, position 2 of [a, b, c] inflates c.
     */
    override fun getItemViewType(position: Int): Int = pages[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val holder = PageHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        holder.listenToClicks(holder.itemView)
        return holder
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {}

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun listenToClicks(view: View) {
            // Only views that are clickable when the page is inflated get a listener.
            if (view.isClickable) {
                view.setOnClickListener { v ->
                    val position = bindingAdapterPosition
                    // The position is NO_POSITION while the holder is not bound to a place, and
                    // such clicks are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener?.onItemClick(v, position)
                    }
                }
            }
            // Recurses depth-first through the tree, so nested buttons are reached. A clickable
            // group and its clickable children each report their own view.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) listenToClicks(view.getChildAt(i))
            }
        }
    }
}
