/*
 * Binds a list of assets to list rows and reuses each inflated row through a holder stored in the
 * row's tag. Each row shows the asset number, a status swatch, customer, location and four dates
 * cut at the first "T". A date turns red only when its colour flag is "LightSalmon" and the date
 * is not empty. The constructor prepares the database manager and a per-row flag list before any
 * row is drawn.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class EaziAssetsArrayAdapter extends ArrayAdapter<EaziAsset> {
	Activity Context;
	private LayoutInflater inflator;
	private final List<EaziAsset> list;
	/**
	 * Given the activity and initialised in the constructor, before the adapter draws any row.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Its length is fixed at the list size when the adapter is built, so getView's set call needs
	 * every position it draws to fall inside that length.
	 */
	private ArrayList<Boolean> positionArray;

	/**
	 * Caches the eight text views of one inflated row, so a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		protected TextView tvFleetNumber;
		protected TextView tvColor;
		protected TextView tvCustomerName;
		protected TextView tvLocationName;
		protected TextView tvLoadTestDate;
		protected TextView tvLastPDI;
		protected TextView tvLastEngine;
		protected TextView tvLastHydraulic;
	}

	/**
	 * The same list goes to the superclass and to the field, so getCount and getView read one
	 * shared list.
	 */
	public EaziAssetsArrayAdapter(Activity context, List<EaziAsset> list) {
		super(context, R.layout.eazi_assets_listing, list);
		dbm.setContext(context);
		dbm.initialize();
		this.Context = context;
		this.list = list;
		inflator = context.getLayoutInflater();

		// One false entry per asset, filled in list order.
		positionArray = new ArrayList<Boolean>(list.size());
		for (int i = 0; i < list.size(); i++) {
			positionArray.add(false);
		}
	}

	public View getView(final int position, View view, ViewGroup parent) {
		View vi = view;
		ViewHolder viewHolder = null;

		// A row is inflated and its holder built only when there is no view to recycle; otherwise
		// the holder comes back from the tag.
		if (vi == null) {
			vi = inflator.inflate(R.layout.eazi_assets_listing, null);
			viewHolder = new ViewHolder();
			// Field names and layout ids differ (customer goes to tvLastSignOut, load test to
			// tvLastSignIn); the ids decide which view shows which text.
			viewHolder.tvFleetNumber = (TextView) vi.findViewById(R.id.tvItemName);
			viewHolder.tvColor = (TextView) vi.findViewById(R.id.tvColor);
			viewHolder.tvCustomerName = (TextView) vi.findViewById(R.id.tvLastSignOut);
			viewHolder.tvLocationName = (TextView) vi.findViewById(R.id.tvLocationName);
			viewHolder.tvLoadTestDate = (TextView) vi.findViewById(R.id.tvLastSignIn);
			viewHolder.tvLastPDI = (TextView) vi.findViewById(R.id.tvLastPDI);
			viewHolder.tvLastEngine = (TextView) vi.findViewById(R.id.tvLastEngine);
			viewHolder.tvLastHydraulic = (TextView) vi.findViewById(R.id.tvLastHydraulic);
			vi.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
		}

		viewHolder.tvFleetNumber.setText(list.get(position).GetAssetNumber());
		// The match ignores case and covers seven names; any other status leaves the background
		// untouched, so a recycled row keeps the swatch of the row it last showed. The status must
		// not be null, since equalsIgnoreCase is called on it.
		String color = list.get(position).GetMachineStatus();
		if (color.equalsIgnoreCase("GREEN"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.ATK_Green));
		else if (color.equalsIgnoreCase("RED"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.ATK_Red));
		else if (color.equalsIgnoreCase("BLACK"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.black));
		else if (color.equalsIgnoreCase("BLUE"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.ATK_Blue));
		else if (color.equalsIgnoreCase("LIGHTBLUE"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.ATK_LightBlue));
		else if (color.equalsIgnoreCase("PURPLE"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.ATK_Purple));
		else if (color.equalsIgnoreCase("YELLOW"))
			viewHolder.tvColor.setBackgroundColor(Context.getResources().getColor(R.color.ATK_Yellow));

		viewHolder.tvCustomerName.setText("Customer: " + list.get(position).GetCustomerName());
		viewHolder.tvLocationName.setText("Location: " + list.get(position).GetLocationName());
		// split("T")[0] keeps the text before the first capital T: "abcTdef" shows "abc", a value
		// with no T shows whole, and an empty value stays empty because splitting "" gives [""].
		viewHolder.tvLoadTestDate.setText("Load Test: " + list.get(position).GetLoadTestDate().split("T")[0]);
		viewHolder.tvLastPDI.setText("PDI: " + list.get(position).GetPDIDate().split("T")[0]);
		viewHolder.tvLastEngine.setText("Engine: " + list.get(position).GetLastEngineDate().split("T")[0]);
		viewHolder.tvLastHydraulic.setText("Hydraulic: " + list.get(position).GetLastHydraulicDate().split("T")[0]);

		// Every branch sets a colour, so a recycled row never keeps the previous row's red. For
		// example, flag "lightsalmon" with date "" gives black, and the same flag with any date
		// gives red.
		if (list.get(position).GetLoadTestColor().equalsIgnoreCase("LightSalmon")) {
			if (list.get(position).GetLoadTestDate().equalsIgnoreCase(""))
				viewHolder.tvLoadTestDate.setTextColor(Context.getResources().getColor(R.color.black));
			else
				viewHolder.tvLoadTestDate.setTextColor(Context.getResources().getColor(R.color.ATK_Red));
		}
		else
			viewHolder.tvLoadTestDate.setTextColor(Context.getResources().getColor(R.color.black));

		// Same rule as the load test, applied to the PDI date.
		if (list.get(position).GetPDIColor().equalsIgnoreCase("LightSalmon")) {
			if (list.get(position).GetPDIDate().equalsIgnoreCase(""))
				viewHolder.tvLastPDI.setTextColor(Context.getResources().getColor(R.color.black));
			else
				viewHolder.tvLastPDI.setTextColor(Context.getResources().getColor(R.color.ATK_Red));
		}
		else
			viewHolder.tvLastPDI.setTextColor(Context.getResources().getColor(R.color.black));
		
		// Same rule, applied to the last engine date.
		if (list.get(position).GetEngineDateColor().equalsIgnoreCase("LightSalmon")) {
			if (list.get(position).GetLastEngineDate().equalsIgnoreCase(""))
				viewHolder.tvLastEngine.setTextColor(Context.getResources().getColor(R.color.black));
			else
				viewHolder.tvLastEngine.setTextColor(Context.getResources().getColor(R.color.ATK_Red));
		}
		else
			viewHolder.tvLastEngine.setTextColor(Context.getResources().getColor(R.color.black));
		
		// Same rule, applied to the last hydraulic date.
		if (list.get(position).GetHydraColor().equalsIgnoreCase("LightSalmon")) {
			if (list.get(position).GetLastHydraulicDate().equalsIgnoreCase(""))
				viewHolder.tvLastHydraulic.setTextColor(Context.getResources().getColor(R.color.black));
			else
				viewHolder.tvLastHydraulic.setTextColor(Context.getResources().getColor(R.color.ATK_Red));
		}
		else
			viewHolder.tvLastHydraulic.setTextColor(Context.getResources().getColor(R.color.black));

		positionArray.set(position, false);
		return vi;
	}

	/**
	 * Returns the field itself, the same list the adapter draws from.
	 */
	public List<EaziAsset> getList() {
		return list;
	}
}
