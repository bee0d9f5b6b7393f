/*
 * Keeps the last studios and brands given by the search screen, and passes camera moves to the
 * MapRegionListener.
 */
package com.cyvator.xpass.screens.search.maps

import app.map.MapRegionListener
import app.xpass.models.BrandItem
import com.cyvator.xpass.models.common.XpassStudioModel
import com.google.android.gms.maps.model.VisibleRegion

/**
 * Between the search screen and its map: holds the studios and brands to draw, and passes the
 * user's map moves on to [listener].
 */
class SearchMapHandler(private val listener: MapRegionListener) {

    private var studios: List<XpassStudioModel> = emptyList()
    /**
     * While this is empty, getStudios returns all studios; with brands whose description is
     * "yogasix", it returns only studios whose brandSlug is "yogasix".
     */
    private var brands: List<BrandItem> = emptyList()

    /**
     * Replaces the list; nothing is merged with the old one.
     */
    fun setStudios(studios: List<XpassStudioModel>) {
        this.studios = studios
    }

    fun setBrands(brands: List<BrandItem>) {
        this.brands = brands
    }

    /**
     * The studios of the set brands (a BrandItem's description is its brand slug); all studios
     * while no brands are set.
     */
    fun getStudios(): List<XpassStudioModel> =
        if (brands.isEmpty()) studios else studios.filter { studio -> brands.any { it.description == studio.brandSlug } }

    /**
     * A null region is dropped and never reaches the listener.
     */
    fun onVisibleRegionChanged(region: VisibleRegion?) {
        region?.let { listener.onCameraChanged(it) }
    }
}
