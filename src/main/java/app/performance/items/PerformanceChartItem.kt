/*
 * Renders a chart card from one StatData: a category picker, period arrows and a nested list of
 * per-category charts. bind keeps a weak link to the holder, feeds the context and range to the
 * ChartConfigurator, wires the picker and fills the nested adapter through updateChartList.
 * Category picks, arrow taps and the expand row are passed to the three callbacks. A chart
 * highlight is stored on the holder and rebuilds the nested list.
 */
package app.performance.items

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import app.viewmodel3.ChartConfigurator
import stats.StatCategory
import stats.StatData
import stats.CategoryChartData
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.ui.extensions.SpinnerClickListener
import app.ui.extensions.SpinnerItemSelectedListener
import app.ui.extensions.ViewLayoutChangeListener
import com.github.mikephil.charting.highlight.Highlight
import com.myperformanceiq.yogasix.R
import java.lang.ref.WeakReference
import kotlin.math.min

class PerformanceChartItem(
    private val statData: StatData,
    private val showAllItems: Boolean,
    private val visibleCount: Int,
    private val categoryListener: (StatCategory) -> Unit,
    private val durationListener: (Boolean) -> Unit,
    private val onToggleChartsVisibility: () -> Unit,
) : AdapterItem<PerformanceChartViewHolder>() {
    /**
     * Last category sent to categoryListener. It is never seeded from statData.category, so the
     * first pick always fires the callback, even when it matches the shown label.
     */
    private var selectedCategory: StatCategory? = null
    private val chartConfigurator = ChartConfigurator()
    /**
     * Weak link to the last bound holder, where the selected highlight is read and stored. Once
     * that holder is gone, highlights are dropped.
     */
    private var chartHolderRef: WeakReference<PerformanceChartViewHolder>? = null

    override val layoutId: Int
        get() = R.layout.item_performance_chart

    override fun isContentTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is PerformanceChartItem &&
                newItem.statData == statData &&
                newItem.showAllItems == showAllItems

    override fun isItemTheSame(newItem: AdapterItem<*>): Boolean = newItem is PerformanceChartItem

    override fun createViewHolder(view: View): PerformanceChartViewHolder = PerformanceChartViewHolder(view)

    override fun bind(viewHolder: PerformanceChartViewHolder) {
        // This is set before updateChartList, so the rebuilt charts take selectedChart from this
        // holder and not from an older one.
        chartHolderRef = WeakReference(viewHolder)
        viewHolder.itemBinding.run {
            val context = root.context
            chartConfigurator.context = context
            setDataItem(chartConfigurator)
            chartConfigurator.range = statData
            setupCategorySpinner(classType, classTypeSuffix, statData)
            updateChartList(viewHolder.chartAdapter, statData.categories)
            // The right arrow reports true and the left arrow reports false.
            rightIcon.setOnClickListener {
                durationListener(true)
            }
            leftIcon.setOnClickListener {
                durationListener(false)
            }
        }
    }

    /**
     * Maps the two reserved ids to localized text. Any other category must have a non-null name,
     * or the !! throws.
     */
    private fun getCategoryLabel(
        category: StatCategory,
        context: Context,
    ) = when (category.id) {
        "id_all" -> context.getString(R.string.category_name_all)
        "id_others" -> context.getString(R.string.category_name_others)
        else -> category.name!!
    }

    private fun updateChartList(
        adapter: DatePickerAdapter,
        list: List<CategoryChartData>,
    ) {
        // Every chart highlight comes back through onChartHighlighted and rebuilds this same list.
        val highlightListener = ::onChartHighlighted
        // With 5 charts and visibleCount 3, the collapsed list shows 3 and the expanded list shows
        // 5. A visibleCount larger than the list is clamped by min, but a negative one makes take
        // throw.
        val visible =
            when (showAllItems) {
                true -> list.size
                false -> visibleCount
            }
        val visibleItems = list.take(min(list.size, visible))
        val items = mutableListOf<AdapterItem<*>>()
        // An empty chart list shows only the empty row. When the first chart has no entries, only the empty
        // row is shown, even if later charts have entries.
        if (visibleItems.firstOrNull()?.sessions?.isNotEmpty() == true) {
            // A chart is selectable only when more than one is visible. The first and last rows
            // get the top and bottom alignment, so a single chart gets both.
            items.addAll(
                visibleItems.mapIndexed { index, f ->
                    PerformanceChartItem2(
                        data = f,
                        date = statData.startPeriod,
                        selectedValue = chartHolderRef?.get()?.selectedChart,
                        selectable = visibleItems.size > 1,
                        alignTop = index == 0,
                        alignBottom = index == visibleItems.size - 1,
                        highlightListener,
                    )
                },
            )
            // The expand/collapse row is offered whenever the full list exceeds the collapsed size
            if (visibleCount < list.size) {
                // With 5 charts and visibleCount 5 this row is left out.
                items.add(ShowMoreItem("", showAllItems) { _, _ -> onToggleChartsVisibility() })
            }
        } else {
            items.add(NoMonthDataItem())
        }
        adapter.updateItems(items, true)
    }

    private fun setupCategorySpinner(
        classType: TextView,
        classTypeSuffix: TextView,
        statData: StatData,
    ) {
        val context = classType.context
        val listener: (StatCategory) -> Unit = { category ->
            classType.text = getCategoryLabel(category, context)
            if (selectedCategory != category) {
                categoryListener(category)
            }
            selectedCategory = category
        }
        // The same array feeds both the popup labels and the click listener, so each label
        // position lines up with its category.
        val categories = statData.categoryFilters.toTypedArray()
        val popup = ListPopupWindow(classType.context)
        popup.setAdapter(
            ArrayAdapter(
                classType.context,
                android.R.layout.simple_spinner_dropdown_item,
                categories.map { getCategoryLabel(it, context) },
            ),
        )
        popup.setAnchorView(classType)
        popup.isModal = true

        // Match the popup width to the anchor, waiting for layout if it has not happened yet
        if (ViewCompat.isLaidOut(classType) && !classType.isLayoutRequested) {
            popup.width = classType.measuredWidth
        } else {
            // Until the anchor is laid out its measured width is unknown, so the popup width is
            // left to ViewLayoutChangeListener.
            classType.addOnLayoutChangeListener(ViewLayoutChangeListener(popup, classType))
        }
        popup.setOnItemClickListener(
            SpinnerItemSelectedListener(popup, listener, categories),
        )
        classType.setOnClickListener(SpinnerClickListener(popup))
        // The suffix forwards taps to classType's click listener, so both views behave alike.
        classTypeSuffix.setOnClickListener {
            classType.performClick()
        }
        // The label is set directly without calling the listener. A null category leaves it empty.
        classType.text = statData.category?.let { getCategoryLabel(it, context) }
    }

    /**
     * A null highlight clears the selection. In either case the list is rebuilt so each chart row
     * receives the new selectedValue.
     */
    private fun onChartHighlighted(highlight: Highlight?) {
        chartHolderRef?.get()?.let {
            it.selectedChart = highlight
            updateChartList(
                adapter = it.chartAdapter,
                list = statData.categories,
            )
        }
    }
}
