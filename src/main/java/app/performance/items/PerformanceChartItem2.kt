/*
 * Draws one CategoryChartData as a bar chart and reports bar selections back through
 * onValueSelected. bind sets the title, then configures axes, marker and bar data, applies the
 * given highlight, positions a connector view from the marker, and attaches the selection
 * listener. The same methods run in two modes. The Time metric counts sessions into five time
 * slots, and any other metric puts one bar per session at its day of month.
 */
package app.performance.items

import adapter.AdapterItem
import android.content.Context
import android.view.View
import app.booking3.Metric
import app.booking3.PaceType
import app.ui.extensions.ColorResolver
import app.ui.extensions.chartTitle
import app.ui.extensions.statLabel
import chart.ChartMarkerView
import chart.DateAxisFormatter
import chart.TimeSlotAxisFormatter
import chart.TypeConverters
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.myperformanceiq.yogasix.R
import com.cyvator.core.loadBrandonTypeface
import com.cyvator.databinding.ItemChartBinding
import com.cyvator.widget.chart.PerformanceBarChart
import dates.toTimeSlot
import kotlin.math.max
import org.joda.time.DateTime
import stats.CategoryChartData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * selectedValue is the highlight to show; alignTop and alignBottom choose how the connector's
 * vertical position follows the marker.
 */
class PerformanceChartItem2(
    private val data: CategoryChartData,
    private val date: DateTime?,
    private val selectedValue: Highlight?,
    private val selectable: Boolean,
    private val alignTop: Boolean,
    private val alignBottom: Boolean,
    private val onValueSelected: (Highlight?) -> Unit
) : AdapterItem<PerformanceChartViewHolder2>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_chart
    }

    override fun createViewHolder(view: View): PerformanceChartViewHolder2 {
        return PerformanceChartViewHolder2(view)
    }

    override fun bind(viewHolder: PerformanceChartViewHolder2) {
        val binding = viewHolder.itemBinding
        val context = binding.root.context

        // Time charts get the chart title with the visible flag on; other metrics get the stat
        // label with it off.
        if (isTimeStat()) {
            binding.label = data.category.chartTitle(context)
            binding.visible = true
        } else {
            binding.label = data.category.statLabel(context)
            binding.visible = false
        }

        val previousData = viewHolder.boundData
        val isSame = previousData != null && previousData.first == data && previousData.second == date

        // The chart is only reconfigured when its data or date differ from the ones last bound
        if (!isSame) {
            val chart = binding.chartView
            val context = chart.context
            // Order matters: configureAxes installs the x axis formatter that setupChart then
            // copies into the marker, and the bar data goes in after both.
            configureAxes(chart.xAxis, chart.axisLeft, context, data)
            setupChart(chart, data, context)
            setChartData(chart, data)
        }

        // A selection whose y value is 0f is passed on as null, which clears it; any other
        // selection, or none, is passed as given.
        if (selectedValue?.y == 0f) {
            binding.chartView.highlightValue(null)
        } else {
            binding.chartView.highlightValue(selectedValue)
        }

        bindConnector(binding)

        // Selecting a bar reports its highlight and clearing the selection reports null; the entry
        // itself is ignored.
        binding.chartView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight) {
                onValueSelected.invoke(highlight)
            }

            override fun onNothingSelected() {
                onValueSelected.invoke(null)
            }
        })

        // Pushes the label and visible values into the views now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Compares data, date, selection and both align flags; selectable and the callback are left
     * out, so a change in only those counts as unchanged content.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        if (newItem is PerformanceChartItem2) {
            if (newItem.data == data) {
                if (newItem.date == date) {
                    if (newItem.selectedValue == selectedValue) {
                        if (newItem.alignTop == alignTop) {
                            if (newItem.alignBottom == alignBottom) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * A row's identity is its metric category alone.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PerformanceChartItem2 && newItem.data.category == data.category
    }

    private fun bindConnector(binding: ItemChartBinding) {
        val dividerView = binding.connector
        // The connector starts visible only for a selectable chart that already has a selection.
        val initialVisibility = if (selectable && selectedValue != null) View.VISIBLE else View.GONE
        dividerView.visibility = initialVisibility

        val marker = binding.chartView.marker as? ChartMarkerView
        // Non-selectable charts clear the marker callback with null; if the chart's marker is not
        // a ChartMarkerView, the cast gives null and nothing is set.
        marker?.setOnMarkerDisplayed(
            if (selectable) {
                { coordinates ->
                    val nextVisibility = if (selectedValue != null) View.VISIBLE else View.GONE
                    dividerView.visibility = nextVisibility
                    // Example: a marker shown at (120, 40) puts the connector at x 120. Its y is
                    // 40 with alignTop, -40 with only alignBottom, and 0 with neither. alignTop
                    // wins when both are set.
                    dividerView.x = coordinates.x
                    dividerView.y = if (alignTop) {
                        coordinates.y
                    } else if (alignBottom) {
                        -coordinates.y
                    } else {
                        0f
                    }
                }
            } else {
                null
            }
        )
    }

    private fun setupChart(
        chart: PerformanceBarChart,
        data: CategoryChartData,
        context: Context
    ) {
        // Only the left axis is used, and pinch zoom and scaling are off, so the chart cannot be
        // zoomed inside the row.
        chart.axisRight.isEnabled = false
        chart.setPinchZoom(false)

        val formatter = copyFormatter(chart.xAxis.valueFormatter)
        chart.setMarker(
            ChartMarkerView(
                context,
                chart,
                formatter,
                TypeConverters(data.category),
                data.category
            )
        )

        chart.setDescription(null)
        chart.setScaleEnabled(false)
        chart.legend.setForm(Legend.LegendForm.NONE)
    }

    private fun setChartData(chart: PerformanceBarChart, data: CategoryChartData) {
        val context = chart.context
        val values = buildBarEntries(data)

        // The data set has no label, draws no values over the bars, and uses a fully opaque
        // highlight colour (alpha 255).
        val dataSet = BarDataSet(values, null)
        dataSet.setDrawValues(false)
        dataSet.setColor(ColorResolver.resolve(context, R.color.chart_color))
        dataSet.setHighLightColor(ColorResolver.resolve(context, R.color.chart_color_highlight))
        dataSet.setHighLightAlpha(255)

        val lineData = BarData(listOf(dataSet))
        // Only non-time charts narrow their bars to 0.4; time charts keep the library's default
        // width.
        if (!isTimeStat()) {
            lineData.setBarWidth(0.4f)
        }
        chart.setData(lineData)
    }

    private fun configureAxes(
        xAxis: XAxis,
        yAxis: YAxis,
        context: Context,
        data: CategoryChartData
    ) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // Setting both the min and max width to 30 fixes the value axis at that width whatever its
        // labels are.
        yAxis.setMaxWidth(30f)
        yAxis.setMinWidth(30f)

        val typeface = context.loadBrandonTypeface()
        yAxis.setTypeface(typeface)
        xAxis.setTypeface(typeface)

        val labelColor = ColorResolver.resolve(context, R.color.colorOnPrimaryVariant)
        yAxis.setTextColor(labelColor)
        xAxis.setTextColor(labelColor)

        val axisLineColor = ColorResolver.resolve(context, R.color.primary_button_background)
        yAxis.setAxisLineColor(axisLineColor)
        xAxis.setAxisLineColor(axisLineColor)
        xAxis.setDrawGridLines(false)
        // Granularity 1 keeps x labels on whole positions, which matches the integer slots and
        // days used for bars.
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(5)

        // Time charts let the library derive the x maximum from the data; other charts end at 31,
        // the last possible day of a month.
        if (isTimeStat()) {
            xAxis.resetAxisMaximum()
        } else {
            xAxis.setAxisMaximum(31f)
        }

        val selectedDate = date
        // With a null date no x formatter is set here, so the axis keeps the one it already has;
        // day charts count x from the date's start of day.
        if (selectedDate != null) {
            val formatter = if (isTimeStat()) {
                TimeSlotAxisFormatter(context)
            } else {
                DateAxisFormatter(selectedDate.withTimeAtStartOfDay())
            }
            xAxis.setValueFormatter(formatter)
        }

        yAxis.setValueFormatter(TypeConverters(data.category))
        yAxis.setDrawGridLines(false)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.setSpaceTop(15f)

        // Average split pace starts the value axis at 100
        val metric = data.category
        val minimum = if (metric is Metric.PacePerformance && metric.type == PaceType.AVG_SPLIT) {
            100f
        } else {
            0f
        }
        yAxis.setAxisMinimum(minimum)

        // Time charts count sessions per time slot, other charts show each session's value
        if (isTimeStat()) {
            // Example: stats in slots 1, 1 and 3 give a largest count of 2, so the axis maximum gets max(2, 5) +
            // 0.3 = 5.3. Empty stats also give 5.3.
            val maxCount = data.sessions
                .groupBy { it.date.toTimeSlot() }
                .maxByOrNull { it.value.size }?.value?.size ?: 0
            yAxis.setAxisMaximum(max(maxCount, 5) + 0.3f)
            // The label count is the maximum truncated to an integer, so 5.3 gives 5 and there are
            // never fewer than 5 labels.
            yAxis.setLabelCount(yAxis.axisMaximum.toInt())
        } else {
            // Example: a largest value of 50 gives a maximum of 65f and 7 labels, and a largest value of 4 gives
            // 5.2f and 4. Empty stats give 0f and 0.
            val maxValue = data.sessions.maxByOrNull { it.value }?.value ?: 0
            yAxis.setAxisMaximum(maxValue * 1.3f)
            yAxis.setLabelCount(minOf(maxValue, 7))
        }
    }

    /**
     * Example for Time: sessions in slots 1, 1 and 3 give bars (1, 2), (2, 0), (3, 1), (4, 0), (5,
     * 0); sessions in slots outside 1 to 5 get no bar.
     */
    private fun buildBarEntries(data: CategoryChartData): List<BarEntry> {
        return if (isTimeStat()) {
            val grouped = data.sessions.groupBy { it.date.toTimeSlot() }
            (1..5).map { day ->
                val entries = grouped[day]
                if (entries != null) {
                    BarEntry(day.toFloat(), entries.size.toFloat())
                } else {
                    // Empty slots still get a zero bar, so a time chart always has five entries.
                    BarEntry(day.toFloat(), 0.toFloat())
                }
            }
        } else {
            // Other charts get one bar per stat, placed at x = stat.date.dayOfMonth.
            data.sessions.map { stat ->
                BarEntry(stat.date.dayOfMonth.toFloat(), stat.value.toFloat())
            }
        }
    }

    /**
     * Decides the mode for bind, configureAxes, setChartData and buildBarEntries: only the Time
     * metric counts sessions per slot.
     */
    private fun isTimeStat(): Boolean {
        return data.category == Metric.Time
    }

    // A date formatter is handed to the marker as a new copy
    private fun copyFormatter(formatter: ValueFormatter): ValueFormatter {
        // Any other formatter type is handed over as the same instance the axis uses.
        return if (formatter is DateAxisFormatter) {
            DateAxisFormatter(formatter.startDate)
        } else {
            formatter
        }
    }
}
