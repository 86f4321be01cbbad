package com.velmeto.api.maps.model;

import android.content.Context;
import android.util.AttributeSet;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * {@code CameraPosition} indicates where the map is pointing.
 * 参考： VelmeToAPI CameraPosition_Builder
 */
public class CameraPosition {
    /**
     * Direction that the camera is pointing in, in degrees clockwise from north.
     */
    public float bearing;

    /**
     * Location that the camera is pointing at.
     */
    public LatLng target;

    /**
     * Angle, in degrees, of the camera angle from the nadir (directly facing the Earth).
     */
    public float tilt;

    /**
     * Zoom level.
     */
    public float zoom;

    /**
     * Constructs a CameraPosition.
     *
     * @param target       the location to look at
     * @param zoomLevel    desired zoom level
     * @param tiltDegrees  desired camera tilt
     * @param bearingValue desired bearing in the map's orientation (measured clockwise in degrees
     *                     from north)
     */
    public CameraPosition(LatLng target, float zoomLevel, float tiltDegrees, float bearingValue) {
        this.target = target;
        zoom = zoomLevel;
        tilt = tiltDegrees;
        bearing = bearingValue;
    }


    /**
     * Copies the fields from a backing CameraPosition by reflection, in the order bearing, tilt,
     * zoom, target. If a step throws, the fields already read keep their values and the rest stay
     * at 0 or null.
     */
    public CameraPosition(Object _cameraPosition) {
        try {
            Class<?> _cameraPositionClass = getCameraPositionClass();    //加载CameraPosition class
            Field bearingField = _cameraPositionClass.getDeclaredField("bearing");    //获取属性bearing
            bearing = bearingField.getFloat(_cameraPosition);
            Field tiltField = _cameraPositionClass.getDeclaredField("tilt");    //获取属性tilt
            tilt = tiltField.getFloat(_cameraPosition);
            Field zoomField = _cameraPositionClass.getDeclaredField("zoom");    //获取属性zoom
            zoom = zoomField.getFloat(_cameraPosition);
            Field targetField = _cameraPositionClass.getDeclaredField("target");    //获取属性target
            // target becomes a new LatLng copied from the backing LatLng, not a reference to it.
            target = new LatLng(targetField.get(_cameraPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Class<?> getCameraPositionClass() {
        Class<?> _cameraPositionClass = null;
        try {
            // Returns null if the class cannot be found. Callers then throw when they use that
            // null, and they catch it inside their own try blocks.
            _cameraPositionClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("CameraPosition"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return _cameraPositionClass;
    }

    /**
     * Builds a new backing object on every call from the current field values. The arguments are
     * passed as (target, zoom, tilt, bearing) to match the backing constructor, which is not the
     * order the fields are declared in.
     */
    public Object getCameraPositionInstance() {
        Object _cameraPosition = null;
        try {
            Class<?> _cameraPositionClass = getCameraPositionClass();
            // If target is null, getLatLngClass throws a NullPointerException here; it is caught
            // and null is returned.
            Class<?>[] _params = {target.getLatLngClass(), float.class, float.class, float.class};
            Object[] _args = {target.getLatLngInstance(), zoom, tilt, bearing};
            Constructor<?> constructor = _cameraPositionClass.getConstructor(_params);
            _cameraPosition = constructor.newInstance(_args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _cameraPosition;
    }

    public Builder builder() {
        Builder retval = null;
        try {
            Method method = getCameraPositionClass().getMethod("builder");
            retval = Builder.wrap(method.invoke(getCameraPositionInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }


    public Builder builder(CameraPosition previous) {
        Builder retval = null;
        try {
            Method method = getCameraPositionClass().getMethod("builder", getCameraPositionClass());
            retval = Builder.wrap(method.invoke(getCameraPositionInstance(), previous.getCameraPositionInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }

    public CameraPosition createFromAttributes(Context context, AttributeSet attrs) {
        CameraPosition retval = null;
        try {
            Method method = getCameraPositionClass().getMethod("createFromAttributes", Context.class, AttributeSet.class);
            retval = new CameraPosition(method.invoke(getCameraPositionInstance(), context, attrs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }

    public CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        // Starts as this, so a failure returns this position unchanged rather than null, unlike
        // the other methods here.
        CameraPosition retval = this;
        try {
            Method method = getCameraPositionClass().getMethod("fromLatLngZoom", target.getLatLngClass(), float.class);
            Object obj = method.invoke(getCameraPositionInstance(), target.getLatLngInstance(), zoom);
            retval = new CameraPosition(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }


    /**
     * Reads target directly, so it requires a non-null target. A failed reflective copy can leave
     * target null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("bearing: ");
        sb.append(Float.toString(bearing));
        sb.append("target: ");
        sb.append(Double.toString(target.latitude));
        sb.append(", ");
        sb.append(Double.toString(target.longitude));
        sb.append("tilt: ");
        sb.append(Float.toString(tilt));
        sb.append("zoom: ");
        sb.append(Float.toString(zoom));
        return sb.toString();
    }


    /**
     * Builds a {@link CameraPosition}. Note that build() must be called to produce the new {@link CameraPosition}.
     * @see CameraPosition
     */
    public final static class Builder extends AbstractMapAPIReflect {
        /**
         * Calls the first public constructor of the backing builder with no arguments, which works
         * only when that constructor takes none.
         */
        public Builder() {
            super("CameraPosition_Builder", true);
            try {
                mInstance = this.mClass.getConstructors()[0].newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static Builder wrap(Object instance) {
            Builder builder = new Builder();
            builder.mInstance = instance;
            return builder;
        }

        public Builder(CameraPosition previous) {
            super("CameraPosition_Builder", true);
            try {
                mInstance = this.mClass.getConstructors()[0].newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * For a {@link CameraPosition}, requests the camera target to be set to the specified {@code location}.
         *
         * @param location latitude (degrees north) and longitude (degrees east)
         * @return this builder, for chaining
         */
        public Builder target(LatLng location) {
            try {
                Method method = mClass.getMethod("target", location.getLatLngClass());
                // The value returned by the backing setter replaces mInstance. Chaining then works
                // whether the backing builder changes itself or returns a new one.
                mInstance = method.invoke(mInstance, location.getLatLngInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * For a {@link CameraPosition}, requests the zoom to be set.
         *
         * @return this builder, for chaining
         */
        public Builder zoom(float zoom) {
            try {
                Method method = mClass.getMethod("zoom", float.class);
                mInstance = method.invoke(mInstance, zoom);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * For a {@link CameraPosition}, requests the camera angle from the nadir (directly facing the Earth).
         *
         * @return this builder, for chaining
         */
        public Builder tilt(float value) {
            try {
                Method method = mClass.getMethod("tilt", float.class);
                mInstance = method.invoke(mInstance, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * For a {@link CameraPosition}, requests the bearing of the camera, in degrees clockwise from north.
         *
         * @return this builder, for chaining
         */
        public Builder bearing(float value) {
            try {
                Method method = mClass.getMethod("bearing", float.class);
                mInstance = method.invoke(mInstance, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Returns a {@link CameraPosition} based on this builder's properties.
         *
         * @return the resulting {@code CameraPosition}
         */
        public CameraPosition build() {
            CameraPosition retObj = null;
            try {
                Method method = mClass.getMethod("build");
                Object obj = method.invoke(mInstance);
                // The result is a field copy of the backing position, so later calls on this
                // builder do not change it.
                retObj = new CameraPosition(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return retObj;
        }
    }

}
