/*
 * Drives a studio search screen that pairs a map view with a horizontal carousel and a vertical
 * result list, acting as a thin view over a view model. Search text, camera movement, marker
 * clicks, carousel snapping and location permission results go up as events through postEvent, and
 * each returned view state is drawn by onViewStateUpdate. The map view is created in onCreate and
 * gets every lifecycle call forwarded by hand, while the map itself arrives later in onMapReady,
 * so googleMap and clusterManager are null until then and each map operation checks for that.
 * Camera idle and marker collection changes feed one BehaviorSubject that is debounced into a
 * MarkersUpdated event. moveCameraTo positions the camera once per cameraInitialized reset, which
 * keeps later state updates from moving a camera the user has panned.
 */
package com.cyvator.studios

import adapter.DatePickerAdapter
import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.myperformanceiq.yogasix.R
import com.cyvator.core.InfoLogoDialog
import com.cyvator.core.LocationFragment
import com.cyvator.core.PermissionManager
import com.cyvator.core.mvp.NavigationAction
import app.studio2.LocationSource as MapStudioDto
import app.studio2.ViewState as StudioViewState
import com.cyvator.core.studios.StudiosContract
import com.cyvator.core.studios.StudiosEvent
import com.cyvator.databinding.FragmentStudiosBinding
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import app.di.ViewModelFactory
import app.ui.extensions.ColorResolver
import app.ui.extensions.FragmentUtils
import app.ui.extensions.disableChangeAnimations
import app.ui.extensions.setScrollListener
import extensions.textChanges
import ui.extensions.toCoreLatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.map.items.MapErrorItem
import app.map.items.MapLoadingItem
import app.map.items.MapMessageItem
import app.map.items.MapStudioItem
import app.map.items.SearchResultItem
import adapter.AdapterItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import logging.Logger
import app.navigation.args.ActionListener
import app.studio.map.StudioClusterItem
import app.studio.map.StudioClusterManager
import app.studio.map.StudioClusterRenderer
import app.binding.FragmentViewBindingProperty
import java.util.concurrent.TimeUnit
import com.cyvator.core.entities.LatLng as CoreLatLng

/**
 * @title StudiosFragment
 * @module studios
 * @description Renders the map-and-carousel studio search screen.
 * @inputs [StudiosContract.ViewModel] provides render state and receives view events.
 * @outputs GoogleMap markers, map camera interactions, carousel selections, list updates.
 */
class StudiosFragment(
  viewModelFactory: ViewModelFactory<StudiosContract.ViewModel>,
  private val communicationBusProvider: ResultChannel
) : LocationFragment<StudioViewState, StudiosEvent>(), OnMapReadyCallback, ActionListener {

  /**
   * Built lazily by the fragment viewModels delegate from the injected factory, so it is scoped to
   * this fragment.
   */
  override val viewModel: StudiosContract.ViewModel by viewModels(factoryProducer = { viewModelFactory })

  override val binding: FragmentStudiosBinding by FragmentViewBindingProperty(R.layout.fragment_studios)

  /**
   * Two separate adapter instances: this one feeds the carousel, the next one the search result
   * list.
   */
  private val carouselAdapter = DatePickerAdapter()
  private val studioListAdapter = DatePickerAdapter()
  /**
   * A BehaviorSubject keeps the latest marker collection, so a subscriber added after an update
   * still receives the last one.
   */
  private val markerUpdateSubject = BehaviorSubject.create<MarkerManager.Collection>()

  private var googleMap: GoogleMap? = null
  private var clusterManager: ClusterManager<StudioClusterItem>? = null
  /**
   * Whole-number zoom recorded on camera idle; it stays null until the first idle and is read as 0
   * by the cluster rule.
   */
  private var mapZoomLevel: Int? = null

  private val argsLazy by navArgs<StudiosFragmentArgs>()

  private var snapHelper = LinearSnapHelper()
  /**
   * Read from a dimension resource in onViewReady and used as the edge padding when zooming to a
   * cluster.
   */
  private var boundsPadding: Int = 0
  /**
   * Guard for moveCameraTo: false means the next call with a ready map and a known location may
   * move the camera.
   */
  private var cameraInitialized = false

  override val screenName: String = "StudiosFragment"

  /**
   * The ActionListener callbacks map to the permission request and to a dismissed prompt.
   */
  override fun onAction2() = onLocationPermissionRequested()

  override fun onNegativeClick() = onPermissionPromptDismissed()

  override fun onViewReady() {
    binding.item = this
    binding.suggestionsList.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = carouselAdapter
      disableChangeAnimations()
    }
    binding.resultsList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = studioListAdapter
      setScrollListener(onScrollStateChanged = { _, _ -> FragmentUtils.hideKeyboard(this@StudiosFragment) })
    }
    // Each text change posts the query to the view model and flips the searching flag, so an empty
    // string turns searching off; the subscription is disposed with the lifecycle.
    binding.searchInput.textChanges()
      .subscribe { value ->
        postEvent(StudiosEvent.SearchTextChanged(value))
        binding.setSearching(value.isNotEmpty())
      }.bindToLifecycle()
    setupCarouselSnapping()
    boundsPadding = resources.getDimensionPixelSize(R.dimen.studio_map_bounds_padding)
    // The snap helper settles one card after a fling, and setupCarouselSnapping then reads the
    // first fully visible card.
    snapHelper.attachToRecyclerView(binding.suggestionsList)
    listenToMarkerUpdates()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The search field is cleared each time the view is created, and with location granted the
    // camera guard is reset so the user location can be shown again; moveCameraTo still does
    // nothing if the map is not ready or the location is null.
    FragmentUtils.hideKeyboard(this)
    binding.searchInput.setText("")
    if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
      cameraInitialized = false
      moveCameraTo(viewModel.getState().userLocation)
    }
  }

  override fun onPermissionPromptDismissed() {
    postEvent(StudiosEvent.PermissionResult(false))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Assigned before super.onCreate, so it is set before any base class code in onCreate runs.
    rxPermissions = RxPermissions(this)
    super.onCreate(savedInstanceState)
    cameraInitialized = false
    // The map view restores from the nested bundle written in onSaveInstanceState, which is null
    // on first creation; getMapAsync later calls onMapReady.
    binding.mapView.onCreate(savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY))
    binding.mapView.getMapAsync(this)
  }

  override fun onMapReady(map: GoogleMap) {
    // A repeated callback with the same map returns early, so the cluster manager and listeners
    // are not built twice.
    if (googleMap == map) {
      return
    }
    googleMap = map
    configureUiSettings(map)
    val context = requireContext()
    val manager = StudioClusterManager(map)
    val cmi = ClusterManager<StudioClusterItem>(context, map, manager)
    cmi.renderer = StudioClusterRenderer(
      context = context,
      map = map,
      clusterManager = cmi,
      prefersClusterForCurrentZoomLevel = { (mapZoomLevel ?: 0) < 17 }
    )
    cmi.setOnClusterClickListener { zoomToCluster(it) }
    cmi.setOnClusterItemClickListener { onClusterItemClick(it) }
    val c = cmi.markerCollection
    // Only a ListeningMarkerCollection reports its changes; with any other collection the subject
    // is fed only on camera idle.
    if (c is StudioClusterManager.ListeningMarkerCollection) {
      c.setListener {
        markerUpdateSubject.onNext(it)
      }
    }
    clusterManager = cmi
    // Every camera move posts the new center and zoom, while the idle listener lets the cluster
    // manager recluster and report markers.
    map.setOnCameraMoveListener {
      dispatchCameraMoved(map)
    }
    map.setOnCameraIdleListener {
      onCameraIdle(map)
    }
    // Marker clicks go to the cluster manager, which routes them to the cluster and item click
    // listeners set above.
    map.setOnMarkerClickListener(cmi)
  }

  override fun onStart() {
    super.onStart()
    binding.mapView.onStart()
  }

  override fun onStop() {
    super.onStop()
    binding.mapView.onStop()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Reuses a bundle already stored under the key or creates and stores one, so the map view
    // writes its state into its own nested bundle.
    val mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY).let {
      it ?: Bundle().also { newBundle ->  outState.putBundle(MAPVIEW_BUNDLE_KEY, newBundle) }
    }
    binding.mapView.onSaveInstanceState(mapViewBundle)
  }

  override fun onResume() {
    super.onResume()
    binding.mapView.onResume()
  }


  override fun onPause() {
    // The map view is paused before the fragment's own onPause runs.
    binding.mapView.onPause()
    super.onPause()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.mapView.onLowMemory()
  }

  override fun onDestroy() {
    // The cached binding keeps one map view for the fragment's life, created in onCreate, so it is
    // destroyed here, not with each view; the map and cluster manager are dropped with it.
    binding.mapView.onDestroy()
    clusterManager = null
    googleMap = null
    super.onDestroy()
  }

  override fun onNavigationAction(action: NavigationAction) {
    when (action) {
      is NavigationAction.DisplayScreen ->
        when (action.screenName) {
          "STUDIO_DETAIL" -> {
            // The studio id is cast from the action data; anything other than a String throws
            // here. Unmatched screen names fall through to the base class.
            val studioId = action.data as String
            findNavController().navigate(StudiosDirections.studioDetail(studioId))
          }
          "CLASS_SCHEDULE" -> {
            findNavController().navigate(StudiosDirections.classSchedule())
          }
          "LOCATION_PERMISSION_SNACKBAR" -> {
            showLocationPermissionSnackbar()
          }
          else -> super.onNavigationAction(action)
        }
      else -> super.onNavigationAction(action)
    }
  }

  override fun onViewStateUpdate(state: StudioViewState) {
    binding.refreshing = state.isSearchResultVisible
    // The loading flag is set only when fine location is not granted and the state asks for the
    // permission prompt.
    binding.loading =
      !PermissionManager.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) && state.showLocationPermissionPrompt
    // The camera target is the last map position, else the nearest studio, with zoom 16 when no
    // zoom is stored; once the camera is initialized this call does nothing.
    var location = state.lastCameraPositionOnMap ?: state.nearestStudio?.location
    moveCameraTo(
      location,
      state.lastZoomLevel ?: 16f
    )
    // Items are rebuilt from each state with the selected flag, and the manager is cleared and
    // reclustered only when they compare unequal to the items it already holds.
    val clusterItems = state.nearbyStudios.map {
      StudioClusterItem(it, state.selectedStudio == it.id)
    }
    clusterManager?.let { manager ->
      if (manager.algorithm.items != clusterItems) {
        manager.clearItems()
        manager.addItems(clusterItems)
        manager.cluster()
      }
    }
    renderStudios(state)
    renderSearchResults(state)
  }

  override fun onLocationReceived(location: Location) {
      postEvent(
        StudiosEvent.LocationReceived(
          CoreLatLng(location.latitude, location.longitude)
        ))
  }

  override fun onLocationUnavailable() {
    postEvent(StudiosEvent.LocationUnavailable)
  }

  override fun onLocationPermissionRequested() {
    // requestEach emits one result per requested permission; each is posted to the view model and
    // published on the result channel. A denial with no rationale to show posts PermissionDenied.
    rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { permission ->
        postEvent(StudiosEvent.PermissionResult(permission.granted))
        communicationBusProvider.publish(ViewEvent.PermissionChange(Manifest.permission.ACCESS_FINE_LOCATION, permission.granted))
        if (permission.granted) {
          fetchLastLocation()
        } else {
          if (!permission.shouldShowRequestPermissionRationale) {
            postEvent(StudiosEvent.PermissionDenied)
          }
        }
      }
      .bindToLifecycle()
  }

  private fun renderStudios(state: StudioViewState) {
    val items = mutableListOf<AdapterItem<*>>()
    // Precedence is loading, then error, then the carousel studios; only the last case can leave
    // the list empty.
    when {
      state.isLoading -> items.add(MapLoadingItem())
      state.errorMessage != null -> items.add(
        MapErrorItem(
          errorMessage = state.errorMessage ?: "",
          retryAction = { postEvent(StudiosEvent.Retry) }
        )
      )
      else -> items.addAll(state.carouselItems.map {
        MapStudioItem(
          studio = it,
          favoriteToggleAction = this::onFavoriteStudioToggled,
          studioClickAction = this::onCarouselItemClick,
          infoLogoClickAction = this::onInfoLogoClick,
          isHighlighted = state.isLoggedIn
        )
      })
    }
    // An empty carousel shows a message whose icon and text depend on whether clusters are
    // visible.
    if (items.isEmpty()) {
      if (state.visibleClusters) {
        items.add(
          MapMessageItem(
            iconRes = R.drawable.ic_zoom_in,
            title = getString(R.string.studios_zoom_title),
            message = getString(R.string.studios_zoom_message)
          )
        )
      } else {
        items.add(
          MapMessageItem(
            iconRes = R.drawable.ic_no_zoom,
            title = getString(R.string.studios_no_zoom_title),
            message = getString(R.string.studios_no_zoom_message)
          )
        )
      }
    }
    // The built list is handed to the carousel adapter as a complete list.
    carouselAdapter.submit(items, complete = true)
  }

  private fun renderSearchResults(state: StudioViewState) {
    val items = state.searchItems.map {
      SearchResultItem(
        studio = it,
        studioSelectedAction = this::onSearchResultSelected,
        infoLogoClickAction = this::onInfoLogoClick
      )
    }.toMutableList<AdapterItem<*>>()
    // The no-results message appears only when the result list is visible, so a hidden, empty
    // search shows nothing.
    if (items.isEmpty() && state.isSearchResultVisible) {
      items.add(MapMessageItem(R.drawable.ic_no_zoom, getString(R.string.studios_no_results_title), getString(R.string.studios_no_results_message)))
    }
    studioListAdapter.submit(items, complete = true)
  }

  private fun onCarouselItemClick(studio: MapStudioDto) {
    // The scheduleResult navigation argument travels with the studio detail event.
    postEvent(StudiosEvent.StudioDetail(
      studio = studio,
      scheduleResult = argsLazy.scheduleResult
    ))
  }

  /**
   * Builds bounds covering every item in the cluster and jumps there without animation; returning
   * true marks the click as handled.
   */
  private fun zoomToCluster(cluster: Cluster<StudioClusterItem>): Boolean {
    val boundsBuilder = LatLngBounds.builder()
      cluster.items.forEach { boundsBuilder.include(it.position) }
    val bounds = boundsBuilder.build()
    googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding))
    return true
  }

  private fun onClusterItemClick(item: StudioClusterItem): Boolean {
    postEvent(
      StudiosEvent.StudioSelected(item.studio.id)
    )
    // The index is counted among MapStudioItems only; it matches the adapter position because
    // renderStudios fills the carousel either with studios alone or with one non-studio item. A
    // studio not found gives -1 and no scroll.
    val index = carouselAdapter
      .filterIsInstance<MapStudioItem>()
      .indexOfFirst { it.studio.id == item.studio.id }
    if (index >= 0) {
      binding.suggestionsList.smoothScrollToPosition(index)
    }
    return true
  }

  private fun onFavoriteStudioToggled(studio: MapStudioDto) {
    postEvent(StudiosEvent.FavoriteToggled(studio))
  }

  private fun onInfoLogoClick(studio: MapStudioDto) {
    // The dialog helper is given these studio fields to decide availability; the dialog opens only
    // if that check passes and infoName is set, and confirming navigates to the returned url.
    val isUnavailable = InfoLogoDialog.isLinkUnavailable(
      isMobile = studio.isAvailable,
      link = studio.infoLink,
      linkUrl = studio.infoTitle
    )
    if (isUnavailable) {
      return
    }
    val studioIdOrNull = studio.infoName
    if (studioIdOrNull == null) {
      return
    }
    InfoLogoDialog.newInstance(
      message = studioIdOrNull,
      mobileLaFitnessLink = studio.infoLink ?: "",
      mobileLaFitnessLinkUrl = studio.infoTitle ?: "",
      fragmentManager = parentFragmentManager
    )
      .setOnConfirmListener { _, url ->
        findNavController().navigate(StudiosDirections.link(url))
      }
  }


  private fun onSearchResultSelected(studio: MapStudioDto) {
    FragmentUtils.hideKeyboard(this)
    // Jumps straight to the chosen studio at zoom 16, outside the cameraInitialized guard, then
    // selects it.
    val map = googleMap
    map?.moveCamera(
      CameraUpdateFactory.newLatLngZoom(
        LatLng(
          studio.location.latitude,
          studio.location.longitude
        ), 16f
      )
    )
    postEvent(StudiosEvent.StudioSelected(studio.id))
  }

  /**
   * The flag is set only after an actual move, so a call made before the map is ready or without a
   * location leaves the next call free to try. The default zoom 8 applies to the call from
   * onViewCreated.
   */
  private fun moveCameraTo(location: CoreLatLng?, zoom: Float = 8.0f) {
    val target = googleMap
    if (target != null && cameraInitialized == false && location != null) {
      val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
          LatLng(location.latitude, location.longitude),
          zoom
        )
      target.moveCamera(cameraUpdate)
      cameraInitialized = true
    }
  }

  private fun openAppSettings() {
    // Opens the system details page for this app's package in a new task.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = Uri.fromParts(
      "package",
      requireContext().packageName,
      null
    )
     intent.data = uri
    startActivity(intent)
  }

  private fun setupCarouselSnapping() {
    // When scrolling stops, the first fully visible card is selected; NO_POSITION means none is
    // fully visible, and non-studio items are ignored.
    binding.suggestionsList.setScrollListener(onScrollStateChanged = { recyclerView, state ->
      if (state == RecyclerView.SCROLL_STATE_IDLE) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION) {
          val item = carouselAdapter.getItem(position) as? MapStudioItem
          item?.let {
            postEvent(StudiosEvent.StudioSelected(it.studio.id))
          }
        }
      }
    })
  }

  private fun configureUiSettings(map: GoogleMap) {
    // Turns off the map's built-in compass, toolbar, zoom and my-location controls.
    map.uiSettings.apply {
      isCompassEnabled = false
      isMapToolbarEnabled = false
      isZoomControlsEnabled = false
      isMyLocationButtonEnabled = false
      }
  }

  private fun showLocationPermissionSnackbar() {
    // Needs the fragment's view; colors are resolved from that context and the action opens app
    // settings.
    val anchor = getViewOrThrow()
    val textColor = ColorResolver.resolveColor(anchor.context, R.color.colorPrimary)
    val backgroundColor = ColorResolver.resolveColor(anchor.context, R.color.colorOnPrimary)
    val snackbar = Snackbar.make(
      anchor,
      anchor.resources.getText(R.string.location_permission_denied_rationale),
      Snackbar.LENGTH_SHORT
    )
    val view = snackbar.view
    val snackbarText = view.findViewById<TextView>(R.id.snackbar_text)
    val snackbarAction = view.findViewById<TextView>(R.id.snackbar_action)
    snackbarText.setTextColor(textColor)
    view.setBackgroundColor(backgroundColor)
    snackbar.setAction(anchor.resources.getString(R.string.location_permission_snackbar_cta)) { openAppSettings() }
    snackbarText.layoutParams = (snackbarText.layoutParams as ViewGroup.MarginLayoutParams).apply {
    }
    // Unlimited lines keep a long rationale from being cut off.
    snackbarText.maxLines = Int.MAX_VALUE
    snackbar.show()
  }

  private fun listenToMarkerUpdates() {
    // The 100 ms debounce keeps only the last of a burst: an idle at 0 ms and a collection change
    // at 40 ms give one event for the change at about 140 ms. The map step reads the projection on
    // the main thread, and errors are logged, which ends the stream.
    markerUpdateSubject
      .debounce(100, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        StudiosEvent.MarkersUpdated(collectVisibleMarkerIds(it), areAllMarkersVisible())
      }
      .subscribe(
        {
          postEvent(it)
        },
        {
          Logger.errorWithCause(screenName, it, "Error receiving marker update")
        }
      ).bindToLifecycle()
  }

  private fun collectVisibleMarkerIds(collection: MarkerManager.Collection): Set<String> {
    // An empty set is returned until the map and its visible region exist.
    val bounds: LatLngBounds = googleMap?.projection?.visibleRegion?.latLngBounds
      ?: return emptySet()
    // Use the collection's markers directly
    val renderer = clusterManager?.renderer as? DefaultClusterRenderer<StudioClusterItem>
    return collection.markers.filter { marker -> bounds.contains(marker.position) }
      .map { renderer?.getClusterItem(it)?.studio?.id ?: it.title ?: "" }
      .toSet()
  }

  // True when at least one cluster marker lies inside the visible map region.
  private fun areAllMarkersVisible(): Boolean {
    // False while either the cluster manager or the projection is missing.
    val projection = googleMap?.projection
    val markers = clusterManager?.clusterMarkerCollection ?: return false
    if (projection == null) return false
    val bounds = projection.visibleRegion.latLngBounds
    return markers.markers.any { bounds.contains(it.position) }
  }

  private fun dispatchCameraMoved(map: GoogleMap) {
    // Posts the camera target converted to the core LatLng type together with the fractional zoom.
    val position = map.cameraPosition.target
    val latLng = position.toCoreLatLng()
    val zoom = map.cameraPosition.zoom
    postEvent(
      StudiosEvent.CameraMoved(
        center = latLng,
        zoom = zoom)
    )
  }

  private fun onCameraIdle(map: GoogleMap) {
    // Nothing happens before the cluster manager exists; otherwise the manager handles the idle,
    // the current collection is pushed to the subject, and the zoom is truncated, so 16.9 is
    // stored as 16.
    clusterManager?.let { manager ->
      manager.onCameraIdle()
      markerUpdateSubject.onNext(manager.markerCollection)
      mapZoomLevel = map.cameraPosition.zoom.toInt()
    }
  }

  companion object {
    /**
     * Key under which the map view's nested state bundle is saved and restored.
     */
    private const val MAPVIEW_BUNDLE_KEY = "StudiosFragment.MapViewBundle"
  }
}
