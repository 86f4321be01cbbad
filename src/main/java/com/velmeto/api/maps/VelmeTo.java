/*
 * Provider-neutral map facade that defines the map-type constants, the listener and callback
 * interfaces for map events, and the map operations. In this class every operation has a default
 * body. Adders and getters return null, zero, false or MAP_TYPE_NONE, and every setter, camera
 * move, clear() and stopAnimation() does nothing. SupportMapFragment.getMap hands out the VelmeTo
 * that its provider delegate supplies.
 */
package com.velmeto.api.maps;

import android.location.Location;
import android.view.View;

import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.GroundOverlay;
import com.velmeto.api.maps.model.GroundOverlayOptions;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.maps.model.Polygon;
import com.velmeto.api.maps.model.PolygonOptions;
import com.velmeto.api.maps.model.Polyline;
import com.velmeto.api.maps.model.PolylineOptions;

public class VelmeTo {
	/**
	 * Map-type codes 0 to 4, as taken by setMapType and reported by getMapType.
	 */
	public static final int MAP_TYPE_NONE = 0x00;
	public static final int MAP_TYPE_NORMAL = 0x01;
	public static final int MAP_TYPE_SATELLITE = 0x02;
	public static final int MAP_TYPE_TERRAIN = 0x03;
	public static final int MAP_TYPE_HYBRID = 0x04;
	
	/**
	 * Two hooks for marker info windows, each given the marker whose window is shown.
	 */
	public interface InfoWindowAdapter{
		View getInfoWindow(Marker marker);
		View getInfoContents(Marker marker);
	}
	
	public interface OnCameraChangeListener{
		void onCameraChange(CameraPosition cameraPosition);
	}
	
	public interface OnInfoWindowClickListener{
		void onInfoWindowClick(Marker marker);
	}
	
	public interface OnMapClickListener{
		void onMapClick(LatLng location);
	}
	
	public interface OnMapLongClickListener{
		void onMapLongClick(LatLng location);
	}
	
	public interface OnMarkerClickListener{
		boolean onMarkerClick(Marker marker);
	}
	
	public interface OnMarkerDragListener{
		void onMarkerDrag(Marker marker);
		void onMarkerDragEnd(Marker marker);
		void onMarkerDragStart(Marker marker);
	}
	
	public interface OnMyLocationChangeListener{
		void onMyLocationChange(Location location);
	}
	
	/**
	 * Returns null here, so code using this class directly gets no Circle handle.
	 */
	public Circle addCircle(CircleOptions options){
		return null;
		
	}
	
	public GroundOverlay addGroundOverlay(GroundOverlayOptions options){
		return null;
		
	}
	
	/**
	 * Like the other add methods, this returns null in this class.
	 */
	public Marker addMarker(MarkerOptions options){
		return null;
		
	}
	
	public Polygon addPolygon(PolygonOptions options){
		return null;
		
	}
	
	public Polyline addPolyline(PolylineOptions options){
		return null;
		
	}
	public void animateCamera(CameraUpdate update){
		
	}
	public void animateCamera(CameraUpdate update, CancelableCallback callback){
		
	}
	/**
	 * Takes a duration in milliseconds and a CancelableCallback; the body here does nothing, so
	 * this class never calls the callback.
	 */
	public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback){
		
	}
	
	public void clear(){
		
	}
	public CameraPosition getCameraPosition(){
		return null;
		
	}
	/**
	 * Always reports MAP_TYPE_NONE, because setMapType stores nothing in this class.
	 */
	public int getMapType(){
		return MAP_TYPE_NONE;
	}
	/**
	 * Both zoom limits read 0 in this class.
	 */
	public float getMaxZoomLevel(){
		return 0;
		
	}
	public float getMinZoomLevel(){
		return 0;
	}
	public Location getMyLocation(){
		return null;
	}
	public Projection getProjection(){
		return null;
	}
	public UiSettings getUiSettings(){
		return null;
	}
	public boolean isMyLocationEnabled(){
		return false;
	}
	public boolean isTrafficEnabled(){
		return false;
	}
	public void moveCamera(CameraUpdate update){
		
	}
	public void setInfoWindowAdapter(InfoWindowAdapter adapter){
		
	}
	/**
	 * Returns false here and changes nothing.
	 */
	public boolean setIndoorEnabled(boolean enabled){
		return false;
	}
	public void setLocationSource(LocationSource source){
		
	}
	public void setMapType(int type){
		
	}
	public void setMyLocationEnabled(boolean enabled){
		
	}
	public void setOnCameraChangeListener(OnCameraChangeListener listener){
		
	}
	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener){
		
	}
	public void setOnMapClickListener(OnMapClickListener listener){
		
	}
	public void setOnMapLongClickListener(OnMapLongClickListener listener){
		
	}
	public void setOnMarkerClickListener(OnMarkerClickListener listener){
		
	}
	public void setOnMarkerDragListener(OnMarkerDragListener listener){
		
	}
	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener){
		
	}
	public void setTrafficEnabled(boolean enabled){
		
	}
	public void stopAnimation(){
		
	}
	
	/**
	 * Callback type taken by the animateCamera overloads that accept one.
	 */
	public interface CancelableCallback{
		void onCancel();
		void onFinish();
	}

	/**
	 * Separate from getMyLocation; both return null in this class.
	 */
	public Location getLastLocation() {
		return null;
	}

}
