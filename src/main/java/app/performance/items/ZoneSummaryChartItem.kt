/*
 * Draws a pie chart of seconds spent per zone, with a legend of colored name badges and hh:mm
 * durations. The map is read twice in iteration order, once for slices and once for legend rows.
 * That lets legend row i take the chart color at index i. Each bind rebuilds the chart and the
 * legend from scratch.
 */
package app.performance.items

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import adapter.AdapterItem
import app.ui.extensions.setTextAppearance
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.myperformanceiq.yogasix.R
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import java.util.concurrent.TimeUnit

class ZoneSummaryChartItem(private val summaryData: Map<String, Int>) :
    AdapterItem<ZoneSummaryViewHolder>() {
    override val layoutId: Int = R.layout.item_zone_summary_chart

    private fun buildChart(context: Context): PieData {
        // Each map entry becomes one slice, sized by its seconds and labeled by its key.
        val chartEntries: List<PieEntry> = summaryData.map { PieEntry(it.value.toFloat(), it.key) }
        val dataSet = PieDataSet(chartEntries, "").apply {
            sliceSpace = 10f
            // Colors come from a resource array and are applied to slices in entry order.
            colors = context.resources.getIntArray(R.array.zone_chart_colors).toList()
        }

        return PieData(dataSet).apply {
            setDrawValues(false)
            isHighlightEnabled = false
        }
    }

    private fun buildRow(context: Context, item: Map.Entry<String, Int>, color: Int): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(buildLabel(context, item.key, color))
            addView(buildDurationLabel(context, item.value))
            // Adds equal space above and below each legend row and keeps the existing horizontal
            // padding.
            val vDelta = resources.getDimension(R.dimen.space).toInt()
            setPadding(paddingLeft, vDelta, paddingRight, vDelta)
        }

    private fun buildLabel(context: Context, name: String, color: Int): View =
        TextView(context).apply {
            // Makes a square badge that is icon_size on each side and filled with the slice color.
            val size = resources.getDimension(R.dimen.icon_size).toInt()
            text = name
            width = size
            height = size
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(color)
        }

    private fun buildDurationLabel(context: Context, durationSeconds: Int): View =
        TextView(context).apply {
            // For example, 5400 seconds becomes 5,400,000 ms, a period of 1 hour 30 minutes,
            // printed "01:30". Seconds are not printed, so 3725 seconds shows "01:02".
            val duration = Period(TimeUnit.SECONDS.toMillis(durationSeconds.toLong()))
            text = duration.toString(
                PeriodFormatterBuilder()
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendHours()
                    .appendSeparator(":")
                    .appendMinutes()
                    .toFormatter()
            )
            setTextAppearance(R.style.Text_Title_Weak)
            (resources.getDimension(R.dimen.keyline_1).toInt()).let {
                setPaddingRelative(it, paddingTop, paddingEnd, paddingBottom)
            }
        }

    override fun bindViewHolder(viewHolder: ZoneSummaryViewHolder) {
        with(viewHolder.itemBinding) {
            val context = root.context
            val pieChartData = buildChart(context)
            // Update legend
            legendLayout.removeAllViews()
            val colors = pieChartData.colors
            summaryData.entries.forEachIndexed { index, entry ->
                legendLayout.addView(buildRow(root.context, entry, colors[index]))
            }
            // Update chart
            pieChart.let { pie ->
                pie.data = pieChartData
                // Rotation, entry labels, the built-in legend, tap highlighting and any current
                // highlight are all turned off, which leaves a static chart.
                pie.isRotationEnabled = false
                pie.setDrawEntryLabels(false)
                pie.legend.isEnabled = false
                pie.description.text = ""
                pie.isHighlightPerTapEnabled = false
                pie.highlightValues(null)
                pie.invalidate()
                pie.setTransparentCircleAlpha(1)
            }
        }
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean {
        // Any two chart items count as the same row, so only isSameContent decides whether a
        // rebind is needed.
        return newItem is ZoneSummaryChartItem
    }

    override fun isSameContent(newItem: AdapterItem<*>): Boolean {
        // Content equality compares the whole zone-to-seconds map, keys and values.
        return newItem is ZoneSummaryChartItem && newItem.summaryData == summaryData
    }

    override fun createViewHolder(view: View): ZoneSummaryViewHolder {
        return ZoneSummaryViewHolder(view)
    }
}
