/*
 * Binds each ApplicationCacheModel to one row and never changes a model itself. A tap only reports
 * the check the app should get, and the row changes when the owner passes a new list to setData.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppCacheItemBinding
import app.cache.AppInfoHelper
import com.adolfodeveloper.deepcleaner.R
import model.ApplicationCacheModel

/**
 * Rows of the app manager list (item_app_cache): icon, label, size and check. Tapping a row or
 * its check box reports the app with the check it should get; the screen's view model keeps the
 * selection and hands the list back through setData.
 */
class AppAdapter(
    private var apps: List<ApplicationCacheModel>,
    private val onChecked: (ApplicationCacheModel, Boolean) -> Unit
) : RecyclerView.Adapter<AppAdapter.ViewHolder>() {

    class ViewHolder(val binding: AppCacheItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(apps: List<ApplicationCacheModel>) {
        /**
         * The list is kept as given, not copied. notifyDataSetChanged then redraws every row,
         * since no per-item change is worked out.
         */
        this.apps = apps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AppCacheItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        val binding = holder.binding
        val context = binding.root.context
        // On every bind the icon is fetched through AppInfoHelper by package name, and the size is
        // formatted from the model's cacheSize.
        binding.packageIcon.setImageDrawable(AppInfoHelper.getAppIcon(context, app.packageName))
        binding.packageName.text = app.label
        binding.cacheSize.text = AppInfoHelper.formatSize(app.cacheSize)
        binding.checkbox.setImageResource(
            if (app.checked) R.mipmap.selected_icon_fast else R.mipmap.unselected_icon_fast
        )
        // Both listeners capture the model of this bind and report the flip of its checked state
        // at that time. For example, an app bound unchecked reports true on every tap until a new
        // list rebinds it.
        binding.checkbox.setOnClickListener { onChecked(app, !app.checked) }
        binding.root.setOnClickListener { onChecked(app, !app.checked) }
    }
}
