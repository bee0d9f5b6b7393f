/*
 * Renders studios on a Google map through the maps-utils clustering renderer. Single studios get
 * one of four pins, prebuilt from vector drawables at construction and chosen by favorite and
 * selected state. Clusters get an icon generated from an inflated text layout, cached per size
 * bucket. A group shows as a cluster only when both the base rule and
 * prefersClusterForCurrentZoomLevel agree.
 */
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
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

/**
 * Draws studios with pins chosen by favorite and selected state, and clusters
 * with icons built from a text layout.
 */
class StudioClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    clusterManager: ClusterManager<StudioClusterItem>,
    private val prefersClusterForCurrentZoomLevel: () -> Boolean
) : DefaultClusterRenderer<StudioClusterItem>(context, map, clusterManager) {

    /**
     * These initializers can call vectorToBitmap because the context constructor property is
     * assigned before body initializers run; each drawable is rasterized once and reused for every
     * marker.
     */
    private val pinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_studio_pin))
    private val selectedPinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_studio_selected_pin))
    private val favoritePinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_favorite_pin))
    private val favoriteSelectedPinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(vectorToBitmap(R.drawable.ic_favorite_selected_pin))

    /**
     * Keyed by the bucketed size from getBucket, so each bucket's icon is generated only once.
     */
    private val iconCache = SparseArray<BitmapDescriptor>()
    private val iconGenerator = IconGenerator(context)

    init {
        // A minimum cluster size of 1 is passed to the base class before any clusters render.
        setMinClusterSize(1)
        // The inflated layout becomes the icon content, and the null background leaves only that
        // layout in the generated bitmap.
        iconGenerator.setContentView(ColorResolver.layoutInflater(context).inflate(R.layout.layout_cluster_text, null))
        iconGenerator.setBackground(null)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<StudioClusterItem>, markerOptions: MarkerOptions) {
        val mClusterSize = getBucket(cluster)
        // A miss generates the icon from the bucket text and stores it, so later clusters in the
        // same bucket reuse the descriptor.
        var descriptor: BitmapDescriptor? = iconCache[mClusterSize]
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getClusterText(mClusterSize)))
            iconCache.put(mClusterSize, descriptor)
        }
        markerOptions.icon(descriptor)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<StudioClusterItem>): Boolean {
        val shouldRenderAsCluster = super.shouldRenderAsCluster(cluster)

        // The callback can only veto clustering: a group the base class would draw as single
        // markers stays that way whatever the callback returns.
        return if (shouldRenderAsCluster) {
            prefersClusterForCurrentZoomLevel()
        } else {
            shouldRenderAsCluster
        }
    }

    override fun onBeforeClusterItemRendered(item: StudioClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Branch order matters: a selected favorite must match before the favorite-only case, so a
        // favorite that is not selected gets favoritePinIcon.
        when {
            item.studio.favoriteState.isFavorite && item.isSelected -> markerOptions.icon(favoriteSelectedPinIcon)
            item.studio.favoriteState.isFavorite -> markerOptions.icon(favoritePinIcon)
            item.isSelected -> markerOptions.icon(selectedPinIcon)
            else -> markerOptions.icon(pinIcon)
        }
    }

    private fun vectorToBitmap(@DrawableRes id: Int): Bitmap {
        val vectorDrawable = context.getDrawable(id)
        // A null drawable fails here with IllegalArgumentException.
        requireNotNull(vectorDrawable)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds span the whole canvas, which has the drawable's intrinsic size, so it draws at
        // its natural size.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }
}
