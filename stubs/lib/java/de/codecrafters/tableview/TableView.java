// Stand-in for the de.codecrafters.tableview library (served by no registry here): a vertical
// list of rows, each with the number of columns that the layout sets (tableView_columnCount),
// whose cells come from the TableDataAdapter.
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TableView extends LinearLayout {

    private final int columnCount;

    public TableView(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOrientation(VERTICAL);
        TypedArray styledAttributes = context.obtainStyledAttributes(attributes, R.styleable.TableView);
        columnCount = styledAttributes.getInt(R.styleable.TableView_tableView_columnCount, 0);
        styledAttributes.recycle();
    }

    public void setDataAdapter(TableDataAdapter<?> dataAdapter) {
        removeAllViews();
        for (int row = 0; row < dataAdapter.getCount(); row++) {
            LinearLayout rowView = new LinearLayout(getContext());
            for (int column = 0; column < columnCount; column++) {
                rowView.addView(dataAdapter.getCellView(row, column, rowView), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
