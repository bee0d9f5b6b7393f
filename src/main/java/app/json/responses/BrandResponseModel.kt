/*
 * Parses a brand reply into a brand model and its list of metrics. If brand is absent, the default
 * brand and an empty metrics list are returned.
 */
package app.json.responses

import app.xpass.models.XpassBrandMetricsModel
import com.cyvator.xpass.models.common.XpassBrandModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassBrandResponseModel(
    var brand: XpassBrandModel = XpassBrandModel(),
    val metrics: MutableList<XpassBrandMetricsModel> = arrayListOf()
) {

    companion object {
        fun parse(json: String): XpassBrandResponseModel {
            val root = JSONObject(json)
            val result = XpassBrandResponseModel()
            if (root.has("brand")) {
                val item = root.optJSONObject("brand")
                result.brand = XpassBrandModel.FACTORY.fromJson(item)

                // Metrics are read from inside the brand object, not from the root. Each element
                // becomes one metrics model, in array order.
                val metricsArray = item.optJSONArray("metrics")
                for (itemMetrics in metricsArray.asJsonObjectIterator()) {
                    val metrics = XpassBrandMetricsModel.fromJson(itemMetrics)
                    result.metrics.add(metrics)
                }
            }
            return result
        }
    }
}
