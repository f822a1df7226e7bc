// Stand-in for the de.codecrafters.tableview library (served by no registry here): the adapter
// that gives a TableView its rows; an app subclass renders each cell.
package de.codecrafters.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class TableDataAdapter<T> extends ArrayAdapter<T> {

    public TableDataAdapter(Context context, List<T> data) {
        super(context, 0, data);
    }

    public T getRowData(int rowIndex) {
        return getItem(rowIndex);
    }

    /** The view shown in one cell, or null for an empty cell. */
    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);
}
