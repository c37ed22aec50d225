/*
 * Renders worklist tasks as rows that show a fixed history icon, the task name in dark teal at
 * size 15, and the description in orange. Rows are recycled through a holder kept in each view's
 * tag.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTask;

import java.util.ArrayList;
import java.util.List;

public class OrderTasksAdapter extends ArrayAdapter<ATKTask> {

	private final List<ATKTask> list;
	private boolean TaskTracker;
	private LayoutInflater inflator;
	private ArrayList<Boolean> positionArray;

	/**
	 * Holds the two text views and the icon of one row, so rebinding skips findViewById.
	 */
	static class ViewHolder {
		protected TextView main;
		protected TextView address;
		protected ImageView status;
	}

	public OrderTasksAdapter(Activity context, List<ATKTask> list,
			boolean TaskTracker) {
		// ArrayAdapter keeps this layout for views it builds itself; getView inflates a different
		// layout.
		super(context, R.layout.simple_entity_list, list);
		this.list = list;
		this.TaskTracker = TaskTracker;
		inflator = context.getLayoutInflater();
		// init position array
		positionArray = new ArrayList<Boolean>(list.size());
		// One false flag per task at construction; getView writes to it by position.
		for (int i = 0; i < list.size(); i++) {
			positionArray.add(false);
		}
	}

	@SuppressWarnings("deprecation")
	public View getView(final int position, View view, ViewGroup parent) {
		View vi = view;
		ViewHolder viewHolder = null;

		if (vi == null) {

			// Inflates only when no recycled view is offered; a reused view brings its holder back
			// through getTag.
			vi = inflator
					.inflate(R.layout.simple_entity_list_with_small_image, null);
			viewHolder = new ViewHolder();
			viewHolder.main = (TextView) vi.findViewById(R.id.txtMainCustomer);
			viewHolder.address = (TextView) vi
					.findViewById(R.id.txtAddressCustomer);
			viewHolder.status = (ImageView) vi.findViewById(R.id.ivGoodToGo);
			vi.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
		}

		// Every row gets the same drawable whatever the task.
		viewHolder.status.setBackgroundResource(R.drawable.service_history);
			
		viewHolder.main.setText(list.get(position).gettaskName());
		// TextView.setTextSize(float) reads the value as scaled pixels.
		viewHolder.main.setTextSize(15);
		viewHolder.main.setTextColor(Color.rgb(7, 47, 55));

		viewHolder.address.setTextColor(Color.rgb(189, 117, 35));
		viewHolder.address.setText(list.get(position).getdescription());

		// The position must be below the list size at construction, because the flag list does not
		// grow.
		positionArray.set(position, false);
		return vi;
	}

	public List<ATKTask> getList() {
		return list;
	}
}
