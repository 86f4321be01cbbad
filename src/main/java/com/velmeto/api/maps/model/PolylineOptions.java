package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps the active library's polyline options. The setters keep the same mInstance and ignore the
 * returned object, so they rely on in-place changes.
 */
public class PolylineOptions extends AbstractMapAPIReflect {
	public PolylineOptions(){
		super("PolylineOptions");
		try{
			// Uses the library class's public no-arg constructor. A failure is only printed.
			mInstance = mClass.newInstance();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Add a vertex to the polyline.
	 */
	public PolylineOptions add(LatLng point){
		invokeMethodByName("add", point.getLatLngClass(), point.getLatLngInstance());
		return this;
	}

	public PolylineOptions add(LatLng... points){
		// If add throws on some point, the earlier points stay added and the exception reaches
		// the caller.
		try {
			for (LatLng point : points) {
				add(point);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
		return this;
	}

	/**
	 * Add several vertices to the polyline.
	 */
	public PolylineOptions addAll(Iterable<LatLng> points){
		// Adds points one at a time through add. An exception there reaches the caller after the
		// earlier points have already been added.
		Iterator<LatLng> latLngs = points.iterator();
		while(latLngs.hasNext()){
			LatLng latLng = latLngs.next();
			add(latLng);
		}
		return this;
	}
	
	public PolylineOptions color(int color){
		// int.class is used so the lookup matches the library's primitive color(int).
		invokeMethodByName("color", int.class, color);
		return this;
	}
	
	public PolylineOptions geodesic(boolean geodesic){
		invokeMethodByName("geodesic", boolean.class, geodesic);
		return this;
	}

	public int getColor(){
        return (Integer)invokeNoParamsMethodByName("getColor");
	}

	/**
	 * Gets the vertices.
	 */
	public List<LatLng> getPoints(){
		List<Object> nList = (List<Object>)invokeNoParamsMethodByName("getPoints");
		List<LatLng> list = new ArrayList<LatLng>();
		for(Object o : nList){
			list.add(new LatLng(o));
		}
		return list;
	}

	public float getWidth(){
        return (Float)invokeNoParamsMethodByName("getWidth");
	}

	public float getZIndex(){
        return (Float)invokeNoParamsMethodByName("getZIndex");
	}

	public boolean isGeodesic(){
		return (Boolean)invokeNoParamsMethodByName("isGeodesic");
	}
	
	public boolean isVisible(){
        return (Boolean)invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * Sets the width of this {@code Polyline}.
	 */
	public PolylineOptions width(float width){
		invokeMethodByName("width", float.class, width);
		return this;
	}

	/**
	 * Sets the visibility of this {@code Polyline}.
	 */
	public PolylineOptions visible(boolean visible){
		invokeMethodByName("visible", boolean.class, visible);
		return this;
	}

	/**
	 * Sets the z-index of this {@code  Polyline}.
	 */
	public PolylineOptions zIndex(float zIndex){
		invokeMethodByName("zIndex", float.class, zIndex);
		return this;
	}
}
