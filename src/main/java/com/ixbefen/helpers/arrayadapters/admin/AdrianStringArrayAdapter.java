package com.ixbefen.helpers.arrayadapters.admin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;

import java.util.List;

/**
 * Lists plain strings in adrian rows, one text per row, in the given colour resource; -1 keeps the
 * layout's default colour.
 */
public class AdrianStringArrayAdapter extends ArrayAdapter<String> {

    private final List<String> list;
    private LayoutInflater inflator;
    private final Activity theContext;
    private final int colorRes;

    public AdrianStringArrayAdapter(Activity context, List<String> list, int colorRes) {
        super(context, R.layout.adrian, list);
        this.theContext = context;
        this.list = list;
        this.colorRes = colorRes;
        inflator = context.getLayoutInflater();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflator.inflate(R.layout.adrian, null);
            viewHolder = new ViewHolder();
            viewHolder.tvMainMenuOption = (TextView) view.findViewById(R.id.tvMainMenuOption);
            // Only the option text is used; the images and description are removed from the row.
            view.findViewById(R.id.imgMainMenu).setVisibility(View.GONE);
            view.findViewById(R.id.textView1).setVisibility(View.GONE);
            view.findViewById(R.id.tvDescription).setVisibility(View.GONE);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvMainMenuOption.setText(list.get(position));
        if (colorRes != -1) {
            viewHolder.tvMainMenuOption.setTextColor(theContext.getResources().getColor(colorRes));
        }

        return view;
    }

    static class ViewHolder {
        protected TextView tvMainMenuOption;
    }
}
