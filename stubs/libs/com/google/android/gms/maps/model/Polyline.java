// Stand-in for com.google.android.gms:play-services-maps (Polyline): the real map needs Google Play services.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the stand-in map, keeping what it was given. As with the real one, getPoints gives a
 * copy: a change shows only once written back with setPoints.
 */
public final class Polyline {
    private final List<Polyline> map;
    private List<LatLng> points;
    private List<PatternItem> pattern;
    private Cap startCap;
    private Cap endCap;
    private float width;
    private int color;
    private int jointType;
    private boolean visible;
    private Object tag;

    /**
     * Keeps no clickable, geodesic or z-index setting, though the library's Polyline has each of
     * these.
     */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        points = new ArrayList<>(options.getPoints());
        pattern = options.getPattern();
        startCap = options.getStartCap();
        endCap = options.getEndCap();
        width = options.getWidth();
        color = options.getColor();
        jointType = options.getJointType();
        visible = options.isVisible();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }
    public Cap getStartCap() { return startCap; }
    public void setStartCap(Cap cap) { startCap = cap; }
    public Cap getEndCap() { return endCap; }
    public void setEndCap(Cap cap) { endCap = cap; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getJointType() { return jointType; }
    public void setJointType(int jointType) { this.jointType = jointType; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    /**
     * Only drops the line from the list passed to the constructor; the library's remove also takes
     * the line off the shown map.
     */
    public void remove() { map.remove(this); }
}
