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
import com.cyvator.core.loadTypeface
import com.cyvator.databinding.ItemChartBinding
import com.cyvator.widget.chart.PerformanceBarChart
import dates.toTimeSlot
import kotlin.math.max
import org.joda.time.DateTime
import stats.CategoryChartData

/**
 * One chart row for a single stat type. The adapter treats rows with the same stat type as the
 * same item, and redraws one when its data, date, selection or alignment change.
 */
class PerformanceChartItem2(
    private val data: CategoryChartData,
    private val date: DateTime?,
    private val selectedValue: r3.c_2?,
    private val selectable: Boolean,
    private val alignTop: Boolean,
    private val alignBottom: Boolean,
    private val onValueSelected: (r3.c_2?) -> Unit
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

        // Time charts show the chart title with visible set to true; other stats show the stat
        // label with visible set to false.
        if (isTimeStat()) {
            binding.label = data.statType.chartTitle(context)
            binding.visible = true
        } else {
            binding.label = data.statType.statLabel(context)
            binding.visible = false
        }

        val previousData = viewHolder.boundData
        val isSame = previousData != null && previousData.first == data && previousData.second == date

        // The chart is only reconfigured when its data or date differ from the ones last bound
        if (!isSame) {
            val chart = binding.chartView
            val context = chart.context
            configureAxes(chart.xAxis, chart.axisLeft, context, data)
            setupChart(chart, data, context)
            setChartData(chart, data)
        }

        // A selection whose i() returns 0f is passed on as null, which clears it; any other
        // selection, or none, is passed as given.
        if (selectedValue?.i() == 0f) {
            binding.chartView.m(null)
        } else {
            binding.chartView.m(selectedValue)
        }

        bindConnector(binding)

        // The listener is replaced on every bind, so a recycled view reports to this item's
        // callback. A cleared selection reports null.
        binding.chartView.setOnChartValueSelectedListener(object : u3.d_2 {
            override fun a(entry: Entry?, highlight: r3.c_2) {
                onValueSelected.invoke(highlight)
            }

            override fun b() {
                onValueSelected.invoke(null)
            }
        })

        binding.r()
    }

    /**
     * selectable and onValueSelected are not compared, so a change in only those does not count as
     * new content.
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

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        // Rows are matched by stat type alone.
        return newItem is PerformanceChartItem2 && newItem.data.statType == data.statType
    }

    private fun bindConnector(binding: ItemChartBinding) {
        val dividerView = binding.connector
        // The connector shows only when the row is selectable and a value is selected.
        val initialVisibility = if (selectable && selectedValue != null) View.VISIBLE else View.GONE
        dividerView.visibility = initialVisibility

        val marker = binding.chartView.marker as? ChartMarkerView
        // Passing null when the row is not selectable clears a callback left over from an earlier
        // binding. If the marker is not a ChartMarkerView, no callback is set.
        marker?.setOnMarkerDisplayed(
            if (selectable) {
                { coordinates ->
                    val nextVisibility = if (selectedValue != null) View.VISIBLE else View.GONE
                    dividerView.visibility = nextVisibility
                    dividerView.x = coordinates.x
                    // alignTop wins when both flags are set. Otherwise alignBottom uses the
                    // negated marker y, and with neither flag y is 0.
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
        chart.axisRight.g(false)
        chart.setPinchZoom(false)

        val formatter = copyFormatter(chart.xAxis.w())
        chart.setMarker(
            ChartMarkerView(
                context,
                chart,
                formatter,
                TypeConverters(data.statType),
                data.statType
            )
        )

        chart.setDescription(null)
        chart.setScaleEnabled(false)
        chart.legend.H(o3.e_2.c_2.NONE)
    }

    private fun setChartData(chart: PerformanceBarChart, data: CategoryChartData) {
        val context = chart.context
        val values = buildBarEntries(data)

        val dataSet = p3.b_2(values, null)
        dataSet.m0(false)
        dataSet.w0(ColorResolver.resolve(context, R.color.chart_color))
        dataSet.E0(ColorResolver.resolve(context, R.color.chart_color_highlight))
        dataSet.I0(255)

        val lineData = p3.a_2(listOf(dataSet))
        if (!isTimeStat()) {
            lineData.x(0.4f)
        }
        chart.setData(lineData)
    }

    private fun configureAxes(
        xAxis: o3.i_2,
        yAxis: o3.j_2,
        context: Context,
        data: CategoryChartData
    ) {
        xAxis.S(o3.i_2.a_2.BOTTOM)

        yAxis.e0(30f)
        yAxis.f0(30f)

        val typeface = loadTypeface(context)
        yAxis.i(typeface)
        xAxis.i(typeface)

        val labelColor = ColorResolver.resolve(context, R.color.colorOnPrimaryVariant)
        yAxis.h(labelColor)
        xAxis.h(labelColor)

        val axisLineColor = ColorResolver.resolve(context, R.color.primary_button_background)
        yAxis.G(axisLineColor)
        xAxis.G(axisLineColor)
        xAxis.J(false)
        xAxis.K(1f)
        xAxis.L(5)

        if (isTimeStat()) {
            xAxis.F()
        } else {
            xAxis.H(31f)
        }

        val selectedDate = date
        if (selectedDate != null) {
            // Without a date, no formatter is set on the x axis.
            val formatter = if (isTimeStat()) {
                TimeSlotAxisFormatter(context)
            } else {
                DateAxisFormatter(selectedDate.a0())
            }
            xAxis.O(formatter)
        }

        yAxis.O(TypeConverters(data.statType))
        yAxis.J(false)
        yAxis.g0(o3.j_2.b_2.OUTSIDE_CHART)
        yAxis.h0(15f)

        // Average split pace starts the value axis at 100
        val metric = data.statType
        val minimum = if (metric is Metric.PacePerformance && metric.type == PaceType.AVG_SPLIT) {
            100f
        } else {
            0f
        }
        yAxis.I(minimum)

        // Time charts count sessions per time slot, other charts show each session's value
        if (isTimeStat()) {
            // Example: stats in slots 1, 1 and 3 give a largest count of 2, so H gets max(2, 5) +
            // 0.3 = 5.3. Empty stats also give 5.3.
            val maxCount = data.stats
                .groupBy { it.date.toTimeSlot() }
                .maxByOrNull { it.value.size }?.value?.size ?: 0
            yAxis.H(max(maxCount, 5) + 0.3f)
            yAxis.L(yAxis.n().toInt())
        } else {
            // Example: a largest value of 50 gives H(65f) and L(7), and a largest value of 4 gives
            // H(5.2f) and L(4). Empty stats give H(0f) and L(0).
            val maxValue = data.stats.maxByOrNull { it.value }?.value ?: 0
            yAxis.H(maxValue * 1.3f)
            yAxis.L(minOf(maxValue, 7))
        }
    }

    private fun buildBarEntries(data: CategoryChartData): List<BarEntry> {
        // Time charts always get five bars at x = 1..5, and a slot with no stats gets height 0.
        // Stats in slots outside 1..5 are not drawn.
        return if (isTimeStat()) {
            val grouped = data.stats.groupBy { it.date.toTimeSlot() }
            (1..5).map { day ->
                val entries = grouped[day]
                if (entries != null) {
                    BarEntry(day.toFloat(), entries.size.toFloat())
                } else {
                    BarEntry(day.toFloat(), 0.toFloat())
                }
            }
        } else {
            // Other charts get one bar per stat, placed at x = stat.date.T().
            data.stats.map { stat ->
                BarEntry(stat.date.T().toFloat(), stat.value.toFloat())
            }
        }
    }

    private fun isTimeStat(): Boolean {
        return data.statType == Metric.Time.instance
    }

    // A date formatter is handed to the marker as a new copy
    private fun copyFormatter(formatter: q3.c_2): q3.c_2 {
        return if (formatter is DateAxisFormatter) {
            DateAxisFormatter(formatter.startDate)
        } else {
            // Any other formatter is the same instance the axis uses.
            formatter
        }
    }
}
