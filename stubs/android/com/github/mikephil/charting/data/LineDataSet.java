// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): one line of a chart and its styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Keeps its entries and styling, with MPAndroidChart's defaults and limits. */
public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private final List<Entry> values;
    private String label;
    private int color = DEFAULT_COLOR;
    private int circleColor = DEFAULT_COLOR;
    private int fillColor = DEFAULT_COLOR;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private float formSize = Float.NaN;
    private float circleRadius = 8f;
    private float lineWidth = 2.5f;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals == null ? new ArrayList<>() : yVals;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        // The size is stored as given here; MPAndroidChart converts it from dp to pixels first.
        this.valueTextSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** As MPAndroidChart: a radius below 1 is refused (logged) and the old one kept. */
    public void setCircleRadius(float radius) {
        // An accepted radius is kept as given here; MPAndroidChart converts it from dp to pixels
        // before storing it.
        if (radius >= 1f) {
            circleRadius = radius;
        } else {
            Log.e("LineDataSet", "Circle radius cannot be < 1");
        }
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Clamped to 0.2 .. 10, as MPAndroidChart does. */
    public void setLineWidth(float width) {
        // The clamped width is stored unconverted here; MPAndroidChart also converts it from dp to
        // pixels.
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
