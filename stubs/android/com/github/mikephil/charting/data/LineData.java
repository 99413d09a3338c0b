// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): the data sets of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData() {
        dataSets = new ArrayList<>();
    }

    /** Keeps the list given (not a copy), as MPAndroidChart does; a list of any ILineDataSet type is taken. */
    @SuppressWarnings("unchecked")
    public LineData(List<? extends ILineDataSet> dataSets) {
        // Unlike MPAndroidChart, no value bounds are computed from the sets.
        this.dataSets = (List<ILineDataSet>) dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (dataSets == null || index < 0 || index >= dataSets.size()) return null;
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        if (dataSets != null) for (ILineDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }
}
