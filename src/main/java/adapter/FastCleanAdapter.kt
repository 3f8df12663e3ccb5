/*
 * Draws categories as expandable group rows and their files as child rows. All selection state is
 * read from the FileGroupItem list, and the adapter changes none of it. A tap reports the category
 * id (not its position) and the opposite of the shown check, and the owner answers through
 * setData. A group row shows its check box in place of the spinner only when two flags are set:
 * the adapter-wide loaded flag from setLoaded and that category's own hasLoaded.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FileGroupItemBinding
import app.binding.FileSubItemBinding
import app.cleaner.DialogViewHelper
import app.cleaner.FileSizeFormatter
import com.adolfodeveloper.deepcleaner.R
import id.FileItem
import net.ralrilor.cleaner.fast_clean.FileGroupItem
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * The fast clean list: one row per category (item_file_group) with its selected/total size and a
 * check box, opening to its files (item_file_sub). The check boxes report the category id, and the
 * file, with the check they should get; the view model keeps the selection and hands the
 * categories back through setData. A category shows a spinner until it is loaded.
 */
class FastCleanAdapter(
    private var groups: ArrayList<FileGroupItem>,
    private val onFileChecked: (Int, FileItem, Boolean) -> Unit,
    private val onGroupChecked: (Int, Boolean) -> Unit
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * False until setLoaded(true), so every group row starts with its spinner whatever its
     * category holds.
     */
    private var loaded = false

    class GroupViewHolder(val binding: FileGroupItemBinding) : ViewHolder(binding.root)

    class FileViewHolder(val binding: FileSubItemBinding) : ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(groups: ArrayList<FileGroupItem>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    /** Once loaded, categories that hold their files show their check box instead of the spinner. */
    @SuppressLint("NotifyDataSetChanged")
    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildCount(groupPosition: Int): Int = groups[groupPosition].items.size

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = FileGroupItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // The spinner starts rotating once, when the holder is made; binds only switch its
        // visibility.
        DialogViewHelper.startRotation(binding.loading)
        return GroupViewHolder(binding)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        FileViewHolder(FileSubItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        val group = groups[groupPosition]
        // Group holders always come from onCreateGroupViewHolder, so this cast holds; child rows
        // rely on FileViewHolder in the same way.
        val binding = (holder as GroupViewHolder).binding
        binding.name.text = group.name
        binding.cacheSize.text = group.sizeSummary
        // These are the same angles the expand animation below turns to, so a rebind shows the
        // arrow where that animation ends.
        binding.arrowImage.rotation = if (expand) 90f else 0f
        // Example: with loaded true but a category whose hasLoaded is false, that row keeps its
        // spinner and hides its check box.
        val ready = loaded && group.hasLoaded
        binding.loading.visibility = if (ready) View.GONE else View.VISIBLE
        binding.checkbox.visibility = if (ready) View.VISIBLE else View.GONE
        val allSelected = group.areAllItemsSelected()
        binding.checkbox.setImageResource(if (allSelected) R.mipmap.selected_icon_fast else R.mipmap.unselected_icon_fast)
        // allSelected is captured at bind. A fully selected category therefore reports false
        // (clear all), and a partly selected or unselected one reports true (select all).
        binding.checkbox.setOnClickListener { onGroupChecked(group.id, !allSelected) }
    }

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val group = groups[groupPosition]
        val file = group.items[childPosition]
        val binding = (holder as FileViewHolder).binding
        // The placeholder of an empty category has no selection part.
        if (file.extra == null) {
            binding.name.setText(R.string.fast_clean_nothing_found)
            // Text, check box and listener are all reset because holders are reused. Without this,
            // a holder that last showed a file would keep that file's size and still report that
            // file when tapped.
            binding.cacheSize.text = ""
            binding.checkbox.visibility = View.GONE
            binding.checkbox.setOnClickListener(null)
            return
        }
        binding.name.text = file.name
        binding.cacheSize.text = FileSizeFormatter.formatFileSize(file.size)
        // Shown again for the same reason, since a placeholder bound earlier to this holder may
        // have hidden it.
        binding.checkbox.visibility = View.VISIBLE
        val selected = file.isSelected
        binding.checkbox.setImageResource(if (selected) R.mipmap.selected_icon_fast else R.mipmap.unselected_icon_fast)
        binding.checkbox.setOnClickListener { onFileChecked(group.id, file, !selected) }
    }

    /**
     * Animates from the arrow's current angle, so a quick second tap turns it back from wherever
     * it has reached.
     */
    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {
        (holder as GroupViewHolder).binding.arrowImage.animate()
            .rotation(if (expand) 90f else 0f)
            .setDuration(animDuration)
            .start()
    }
}
