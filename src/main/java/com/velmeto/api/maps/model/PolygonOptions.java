package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the active library's polygon options. The setters keep the same mInstance and ignore what
 * the library returns, so they rely on it changing the options in place.
 */
public class PolygonOptions extends AbstractMapAPIReflect {
    public PolygonOptions(){
    	super("PolygonOptions");
        try{
            // Uses the library class's public no-arg constructor. A failure is only printed.
            mInstance = mClass.newInstance();
        }catch(Exception e){
            e.printStackTrace();
        }    	
    }

    /**
     * Add a vertex to the polygon.
     *
     * @param point the vertex to add
     */
    public PolygonOptions add(LatLng point){
		// The parameter class comes from the wrapped LatLng, so the lookup matches the active
		// library.
		invokeMethodByName("add", point.getLatLngClass(), point.getLatLngInstance());
		return this;
    }

    public PolygonOptions add(LatLng... points){
		// If add throws, for example on a null point, the points added so far stay and the
		// exception reaches the caller.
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
     * Add a list of vertices to the polygon.
     *
     * @param points the vertices to add
     */
    public PolygonOptions addAll(Iterable<LatLng> points){
		// Collects library LatLng objects first. A null element throws before any vertex is added.
		Iterable<Object> itPoints = new ArrayList<Object>();
		for(LatLng latLng : points){
			((ArrayList<Object>)itPoints).add(latLng.getLatLngInstance());
		}
		// Iterable.class is declared so the lookup finds addAll(Iterable).
		invokeMethodByName("addAll", Iterable.class, itPoints);
		return this;
    }

    /**
     * Add a hole to the polygon.
     *
     * @param points the vertices of the hole to be added
     * @return this {@code PolygonOptions} object
     */
    public PolygonOptions addHole(Iterable<LatLng> points){
		// Each call adds one hole made from these points, in iteration order. A null element
		// throws before anything is added.
		Iterable<Object> itPoints = new ArrayList<Object>();
		for(LatLng latLng : points){
			((ArrayList<Object>)itPoints).add(latLng.getLatLngInstance());
		}
		invokeMethodByName("addHole", Iterable.class, itPoints);
		return this;
    }

    /**
     * Sets the fill color.  The fill is drawn within the outline of the polygon.
     *
     * @param color the fill color as an ARGB int
     */
    public PolygonOptions fillColor(int color){
		invokeMethodByName("fillColor", int.class, color);
		return this;
    }

	/**
	 * Sets whether each segment of this polygon, as specified by its endpoints, should be geodesic.
	 * A geodesic is the shortest path between two points on the Earth's surface.
	 *
	 * @param geodesic whether each segment of this polygon, as specified by its endpoints, should
	 *                 be geodesic.
	 * @return this {@code PolygonOptions} object
	 */
	public PolygonOptions geodesic(boolean geodesic){
		invokeMethodByName("geodesic", boolean.class, geodesic);
		return this;
	}
	
	public int getFillColor(){
        // Unboxing a null result throws NullPointerException. The same holds for the other
        // primitive getters below.
        return (Integer)invokeNoParamsMethodByName("getFillColor");
	}
	
	public List<List<LatLng>> getHoles(){
		// Returns new wrapper lists. Changing them does not affect the options.
		List<List<Object>> nList = (List<List<Object>>)invokeNoParamsMethodByName("getHoles");
		List<List<LatLng>> holes = new ArrayList<List<LatLng>>();
		for(List<Object> oList : nList){
			List<LatLng> list = new ArrayList<LatLng>();
			for(Object o : oList){
				list.add(new LatLng(o));
			}
			holes.add(list);
		}
		return holes;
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
	
	public int getStrokeColor(){
        return (Integer)invokeNoParamsMethodByName("getStrokeColor");
	}
	
	public float getStrokeWidth(){
        return (Float)invokeNoParamsMethodByName("getStrokeWidth");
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
     * Sets the color of the polygon outline as an ARGB int.
     *
     * @param color the color of the polygon outline as an ARGB int.
     */
    public PolygonOptions strokeColor(int color){
		invokeMethodByName("strokeColor", int.class, color);
		return this;    	
    }

	/**
     * Sets the width of the polygon outline, in screen pixels.
     *
     * @param width the width of the polygon outline, in screen pixels.
     */
    public PolygonOptions strokeWidth(float width){
		invokeMethodByName("strokeWidth", float.class, width);
		return this;    	
    }

    /**
     * Sets the visibility of the polygon.
     *
     * @param visible true to make the polygon visible
     */
    public PolygonOptions visible(boolean visible){
		invokeMethodByName("visible", boolean.class, visible);
		return this;    	
    }

    /**
     * Sets the z index for the polygon. The z index defines the ordering of the polygon relative
     * to other overlays.
     *
     * @param zIndex the ordered position along the z axis at which
     *               to place the polygon relative to other overlays.
     * @see #getZIndex()
     */
    public PolygonOptions zIndex(float zIndex){
		invokeMethodByName("zIndex", float.class, zIndex);
		return this;
    }
}
