/*
 * Renders the studio's brand pin drawable into a bitmap and wraps it, with the position and the
 * studio name, into map marker options; each call draws a new bitmap.
 */
package app.shapeable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.cyvator.xpass.models.common.XpassStudioModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A map marker for an xpass studio: placed at [position], titled with the studio name and drawn
 * with the brand's map pin.
 */
class MarkerFactory(val position: LatLng, val studio: XpassStudioModel) {

    fun toMarkerOptions(context: Context): MarkerOptions {
        // requireNotNull throws if the drawable cannot be loaded.
        val pin = requireNotNull(context.getDrawable(studio.getBrand().brandType.mapPin))
        // The bitmap takes the pin's intrinsic size, e.g. 48 by 64 pixels; createBitmap rejects a
        // width or height of zero or less.
        val bitmap = Bitmap.createBitmap(pin.intrinsicWidth, pin.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A drawable paints nothing without bounds; these bounds make it fill the whole bitmap.
        pin.setBounds(0, 0, canvas.width, canvas.height)
        pin.draw(canvas)
        return MarkerOptions().position(position).title(studio.name).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }
}
