/*
 * Renders one session's stats into an off-screen layout, saves it as a PNG in the external cache
 * and returns a content URI for sharing. Inflating, binding and laying out the view run on the
 * calling thread. Drawing the bitmap and writing the file run on the io scheduler, and the URI is
 * delivered on the main thread.
 */
package app.stats.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.performance.items.SessionStatsItem
import app.ui.binding2.ListOnlyBinding
import android.view.LayoutInflater
import app.ui.extensions.toBitmap
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import adapter.DatePickerAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import stats.HistoryData
import java.io.File
import java.io.FileOutputStream

fun createShareUri(context: Context, sessionStats: HistoryData, userName: String): Single<Uri> {

    val contentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_last_class_stats, null, false)

    // bind returns null when the layout is not a data binding layout; in that case title and list
    // setup are skipped, but the stats item is still added to the adapter.
    val binding = DataBindingUtil.bind<ListOnlyBinding>(contentView)
    val adapter = DatePickerAdapter()

    binding?.run {
        subtitle = userName
        title = sessionStats.title ?: ""
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        executePendingBindings()
    }

    adapter.add(SessionStatsItem(sessionStats))

    val width = context.resources.getDimensionPixelSize(R.dimen.session_share_sheet_width)
    // The width is fixed exactly to the share sheet dimension and the height is unspecified, so
    // the view takes as much height as its content needs before the explicit layout call.
    contentView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

    return Single.fromCallable { renderStatsPng(contentView, context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

private fun renderStatsPng(view: View, context: Context): Uri {

    val bitmap = view.toBitmap()

    // Each call writes the same stats.png, replacing the previous image.
    val file = File(context.externalCacheDir, "stats.png")
    val out = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    out.flush()
    out.close()

    return file.getShareUri(context)
}

fun File.getShareUri(context: Context): Uri {
    // The authority is the package name plus .provider, which must match the FileProvider declared
    // for the app.
    return FileProvider.getUriForFile(context, context.packageName + ".provider", this)
}
