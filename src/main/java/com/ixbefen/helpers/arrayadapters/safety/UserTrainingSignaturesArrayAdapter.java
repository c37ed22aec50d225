/*
 * Lists users for one training course, showing each user's full name, the course name and their
 * signature image for that course. For each bound row, getView asks SafetyDatabaseManager for the
 * user's training records on the course and decodes the first record's signature from Base64 into
 * a bitmap. An empty signature, or any failure such as no record or invalid Base64, shows the
 * addimage drawable instead. Rows are recycled through a ViewHolder stored in the tag.
 */
package com.ixbefen.helpers.arrayadapters.safety;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.TrainingRecord;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;

import java.util.List;

public class UserTrainingSignaturesArrayAdapter extends ArrayAdapter<User> {

	private final List<User> list;
	private final Activity context;
	private DataBaseManager dbm = new DataBaseManager();
	private SafetyDatabaseManager sdbm;

	/**
	 * Fixed per adapter, so every row looks up records for this one course.
	 */
	private final int trainingCourseId;
	/**
	 * Shown unchanged as the description line of every row.
	 */
	private String trainingName = "";

	public UserTrainingSignaturesArrayAdapter(Activity context,
			List<User> list, int trainingCourseId, String _trainingName) {
		super(context, R.layout.adrian, list);
		this.context = context;
		this.list = list;
		dbm.setContext(context);
		dbm.initialize();
		sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
		this.trainingCourseId = trainingCourseId;
		this.trainingName = _trainingName;
	}

	static class ViewHolder {
		protected TextView name, description;
		protected ImageView img, navArrow;
	}

	public View getView(final int i, View view, ViewGroup parent) {
		View rowView = view;
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.adrian, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.name = (TextView) rowView
					.findViewById(R.id.tvMainMenuOption);
			viewHolder.img = (ImageView) rowView.findViewById(R.id.imgMainMenu);
			viewHolder.description = (TextView) rowView
					.findViewById(R.id.tvDescription);
			viewHolder.navArrow = (ImageView) rowView
					.findViewById(R.id.textView1);
			rowView.setTag(viewHolder);
		}

		// Read from the tag on both paths, so new and recycled rows are filled the same way.
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		try{
			// A database query runs on every bind, and only the first returned record is used.
			TrainingRecord t = sdbm.getTrainingLogByUserAndCourse(list.get(i).getuserID(), trainingCourseId).get(0);
			String img = t.getpupilSignatureMediaUrl();
			if(img.equalsIgnoreCase("")){
				holder.img.setImageResource(R.drawable.addimage);
			}
			else{
				// signature is stored as a Base64 encoded image
				byte[] imageAsBytes = Base64.decode( img, 0 );				
				// If the bytes are not a decodable image, decodeByteArray returns null and the
				// view shows no image rather than the placeholder.
				Bitmap bmp =BitmapFactory.decodeByteArray( imageAsBytes, 0, imageAsBytes.length );
				holder.img.setImageBitmap(bmp);
			}
		}
		catch(Exception x){
			holder.img.setImageResource(R.drawable.addimage);
		}
		holder.name.setText(list.get(i).getfullName());
		holder.description.setText(trainingName);
		// The arrow view is hidden on every row.
		holder.navArrow.setVisibility(View.INVISIBLE);

		return rowView;
	}
}
