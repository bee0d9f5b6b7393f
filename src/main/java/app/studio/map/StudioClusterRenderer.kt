package app.studio.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseArray
import androidx.annotation.DrawableRes
import app.ui.extensions.ColorResolver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.myperformanceiq.yogasix.R

/**
 * Draws studios with pins chosen by favorite and selected state, and clusters
 * with icons built from a text layout.
 */
class StudioClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    clusterManager: ba.c_2<StudioClusterItem>,
    private val prefersClusterForCurrentZoomLevel: () -> Boolean
) : da.b_2<StudioClusterItem>(context, map, clusterManager) {

    /**
     * Pins are rasterised once here and reused for every marker.
     */
    private val pinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_studio_pin))
    private val selectedPinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_studio_selected_pin))
    private val favoritePinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_favorite_pin))
    private val favoriteSelectedPinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_favorite_selected_pin))

    /**
     * Keyed by the bucketed size from C, so each bucket's icon is generated only once.
     */
    private val iconCache = SparseArray<BitmapDescriptor>()
    private val iconGenerator = ha.b_2(context)

    init {
        // L(1) is passed to the base class before any clusters render.
        L(1)
        iconGenerator.g(ColorResolver.layoutInflater(context).inflate(R.layout.layout_cluster_text, null))
        // Clears the generator's background so only the inflated text layout shows.
        iconGenerator.e(null)
    }

    override fun I(cluster: ba.a_2<StudioClusterItem>, markerOptions: MarkerOptions) {
        val mClusterSize = C(cluster)
        // Cache lookup first; generating a cluster bitmap is the costly step.
        var descriptor: BitmapDescriptor? = iconCache[mClusterSize]
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromBitmap(iconGenerator.d(D(mClusterSize)))
            iconCache.put(mClusterSize, descriptor)
        }
        markerOptions.icon(descriptor)
    }

    /**
     * A cluster is drawn as one marker only when the base class allows it and the current zoom
     * prefers clustering; otherwise its items show separately.
     */
    override fun M(cluster: ba.a_2<StudioClusterItem>?): Boolean {
        val shouldRenderAsCluster = super.M(cluster)

        return if (shouldRenderAsCluster) {
            prefersClusterForCurrentZoomLevel()
        } else {
            shouldRenderAsCluster
        }
    }

    override fun H(item: StudioClusterItem, markerOptions: MarkerOptions) {
        super.H(item, markerOptions)
        // Order matters: favorite and selected must be checked before either alone.
        when {
            item.studio.favoriteStatus.isFavorite && item.isSelected -> markerOptions.icon(favoriteSelectedPinIcon)
            item.studio.favoriteStatus.isFavorite -> markerOptions.icon(favoritePinIcon)
            item.isSelected -> markerOptions.icon(selectedPinIcon)
            else -> markerOptions.icon(pinIcon)
        }
    }

    private fun vectorToBitmap(@DrawableRes id: Int): Bitmap {
        val vectorDrawable = context.getDrawable(id)
        // Fails fast if the drawable resource cannot be loaded.
        requireNotNull(vectorDrawable)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Drawing fills the whole bitmap, sized by the drawable's intrinsic width and height.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }
}
