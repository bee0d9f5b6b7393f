/*
 * The rows are read once from SettingsItem.defaultSections when the adapter is built, so the count
 * never changes afterwards. Each row is a single TextView, with the icon as its start compound
 * drawable and the title as its text.
 */
package app.xpass.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.xpass.models.SettingsItem
import com.myperformanceiq.yogasix.R
import kotlinx.coroutines.CoroutineScope

/**
 * The xpass settings rows (SettingsItem.defaultSections), each an icon and a title
 * (xpass_row_setting); a tap goes to [listener].
 */
class SettingsAdapter(
    private val listener: SettingSelectListener,
    private val scopeProvider: () -> CoroutineScope
) : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

    private val items = SettingsItem.defaultSections()

    /**
     * The row layout's root has to be a TextView, or this cast throws. attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_setting, parent, false) as TextView)

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val item = items[position]
        // SettingsItem names its resources crosswise: titleRes is the icon and iconRes the title.
        holder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(item.titleRes, 0, 0, 0)
        holder.label.setText(item.iconRes)
        // Set on every bind with this position's item, so a recycled holder reports the row it now
        // shows.
        holder.label.setOnClickListener { listener.onSettingSelected(item) }
    }

    override fun getItemCount() = items.size

    class SettingViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
