/*
 * Turns a visit history record into display text: its own title, or a "%s %s" format of two string
 * resources when that title is null or empty, plus a details line.
 */
package app.viewmodel3

import androidx.databinding.BaseObservable
import app.image.ErrorMessage
import com.myperformanceiq.yogasix.R
import stats.HistoryData

class HistoryCompactModel(private var data: HistoryData) : BaseObservable() {
    val title: ErrorMessage
        get() = data.title.takeUnless { it.isNullOrEmpty() }
            ?.let(ErrorMessage::TextMessage)
            ?: ErrorMessage.createFormat(
                "%s %s", ErrorMessage.Res(R.string.brand_name),
                ErrorMessage.Res(R.string.visit_title_text)
            )

    val details: String
        get() = buildString {
            // Location and studio each get a trailing " • " only when present, so a missing one
            // leaves no empty separator.
            data.location?.let { append("$it • ") }
            data.studio?.let { append("$it • ") }
            append(data.date?.toString("MMM d ''YY"))
        }
}
