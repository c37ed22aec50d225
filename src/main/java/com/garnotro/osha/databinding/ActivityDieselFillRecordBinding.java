/*
 * Binds the activity_diesel_fill_record layout, which holds text inputs, spinners, labels and one
 * button, to typed final fields. inflate builds the view tree from the layout and hands its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. bind looks up each id in
 * turn under that root and builds the binding only when every view is present. Otherwise it throws
 * a NullPointerException naming the first absent id. Once built, the binding never changes; the
 * same view objects stay reachable through its fields for as long as the caller keeps it.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityDieselFillRecordBinding implements ViewBinding {
    /**
     * The layout's top view, handed back by getRoot. It is the same object bind received, typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields hold the views themselves, not copies of their values. Reading edHours,
     * for example, gives the live EditText whose text the user can still change.
     */
    @NonNull
    public final ScrollView LVHomeMenu2;

    @NonNull
    public final Button button1;

    @NonNull
    public final EditText edDateDay;

    @NonNull
    public final EditText edDateMonth;

    @NonNull
    public final EditText edDateYear;

    @NonNull
    public final EditText edHours;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinner2;

    @NonNull
    public final Spinner spnFillType;

    @NonNull
    public final TextView text32;

    @NonNull
    public final TextView textV2;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textViewdt;

    @NonNull
    public final TextView tvItemSelect;

    @NonNull
    public final TextView tvLatestHours;

    @NonNull
    public final TextView tvMachineTank;

    /**
     * Takes one argument per field, in the same order bind finds them. It is private so no binding
     * can be built from views that were never checked.
     */
    private ActivityDieselFillRecordBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView LVHomeMenu2,
            @NonNull Button button1, @NonNull EditText edDateDay, @NonNull EditText edDateMonth,
            @NonNull EditText edDateYear, @NonNull EditText edHours, @NonNull EditText editText1,
            @NonNull EditText editText2, @NonNull Spinner spinner1, @NonNull Spinner spinner2,
            @NonNull Spinner spnFillType, @NonNull TextView text32, @NonNull TextView textV2,
            @NonNull TextView textView2, @NonNull TextView textView22, @NonNull TextView textViewdt,
            @NonNull TextView tvItemSelect, @NonNull TextView tvLatestHours, @NonNull TextView tvMachineTank) {
        this.rootView = rootView;
        this.LVHomeMenu2 = LVHomeMenu2;
        this.button1 = button1;
        this.edDateDay = edDateDay;
        this.edDateMonth = edDateMonth;
        this.edDateYear = edDateYear;
        this.edHours = edHours;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spnFillType = spnFillType;
        this.text32 = text32;
        this.textV2 = textV2;
        this.textView2 = textView2;
        this.textView22 = textView22;
        this.textViewdt = textViewdt;
        this.tvItemSelect = tvItemSelect;
        this.tvLatestHours = tvLatestHours;
        this.tvMachineTank = tvMachineTank;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDieselFillRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root's layout params from the layout
        // file are then not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDieselFillRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so root is the layout's own top view and not
        // the parent. bind depends on this, because it casts that view to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_diesel_fill_record, parent, false);
        // Asking to attach while passing a null parent makes parent.addView throw a
        // NullPointerException, so a parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDieselFillRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed check jumps past the return to the throw below. id keeps the value set just
        // before that check, which is how the message knows which view was absent.
        missingId: {
            id = R.id.LVHomeMenu2;
            // The generic return type is inferred from the declared variable, so a view of another
            // class under this id fails with ClassCastException at this assignment rather than as
            // a missing id.
            ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (LVHomeMenu2 == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            // Lookups stop at the first null. If both edDateDay and edHours were absent, the
            // exception would name only edDateDay, since it is checked first.
            id = R.id.edDateDay;
            EditText edDateDay = ViewBindings.findChildViewById(rootView, id);
            if (edDateDay == null) {
                break missingId;
            }

            id = R.id.edDateMonth;
            EditText edDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (edDateMonth == null) {
                break missingId;
            }

            id = R.id.edDateYear;
            EditText edDateYear = ViewBindings.findChildViewById(rootView, id);
            if (edDateYear == null) {
                break missingId;
            }

            id = R.id.edHours;
            EditText edHours = ViewBindings.findChildViewById(rootView, id);
            if (edHours == null) {
                break missingId;
            }

            id = R.id.editText1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.spinner1;
            // The three Spinner lookups behave like the others: only presence and class are
            // checked, not whether an adapter or items are set.
            Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }

            id = R.id.spinner2;
            Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.spnFillType;
            Spinner spnFillType = ViewBindings.findChildViewById(rootView, id);
            if (spnFillType == null) {
                break missingId;
            }

            id = R.id.text32;
            TextView text32 = ViewBindings.findChildViewById(rootView, id);
            if (text32 == null) {
                break missingId;
            }

            id = R.id.textV2;
            TextView textV2 = ViewBindings.findChildViewById(rootView, id);
            if (textV2 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textViewdt;
            TextView textViewdt = ViewBindings.findChildViewById(rootView, id);
            if (textViewdt == null) {
                break missingId;
            }

            id = R.id.tvItemSelect;
            TextView tvItemSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSelect == null) {
                break missingId;
            }

            id = R.id.tvLatestHours;
            TextView tvLatestHours = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestHours == null) {
                break missingId;
            }

            id = R.id.tvMachineTank;
            TextView tvMachineTank = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineTank == null) {
                break missingId;
            }

            // Runs only after all lookups succeeded. The cast to RelativeLayout throws
            // ClassCastException if the layout's top view is of another type.
            return new ActivityDieselFillRecordBinding((RelativeLayout) rootView, LVHomeMenu2, button1, edDateDay,
                    edDateMonth, edDateYear, edHours, editText1, editText2, spinner1, spinner2, spnFillType, text32,
                    textV2, textView2, textView22, textViewdt, tvItemSelect, tvLatestHours, tvMachineTank);
        }
        // getResourceName turns the numeric id back into a name such as package:id/edHours, so the
        // error points at the view in the layout file rather than at a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
