/*
 * Binds a list of ATKFolder_Display items to folder_cell rows, where each item fills up to two
 * side-by-side slots. Each slot shows a name, an icon chosen from its background-colour string,
 * and either a document count or a file-type line. getView inflates a row once and caches its
 * child views in a ViewHolder stored as the view tag. On every bind it rewrites all fields and
 * listeners so a recycled row shows the current item. Taps and long presses on either slot's
 * backdrop go to the hosting MyDocumentsActivity through Handle_FolderClickEvent, with the slot
 * number, row position, a long-press flag and whether the entry is a DOCUMENT or FOLDER.
 */
package com.ixbefen.helpers.arrayadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.models.ATKFolder_Display;
import com.ixbefen.safety.MyDocumentsActivity;

import java.util.ArrayList;
import java.util.List;

public class FoldersArrayAdapter extends ArrayAdapter<ATKFolder_Display> {
    /**
     * The list getView indexes with its position argument; the click listeners also read from it,
     * at the moment of the tap.
     */
    private final List<ATKFolder_Display> list;
    private LayoutInflater inflator;
    /**
     * Holds one false flag per item, created in the constructor; getView resets the flag of the
     * row it binds.
     */
    private ArrayList<Boolean> positionArray;
    /**
     * The hosting activity. The click listeners cast it to MyDocumentsActivity, so the adapter
     * must be built with that activity or a tap throws ClassCastException.
     */
    Activity theContext;

    /**
     * Registers folder_cell with the superclass and fills positionArray with list.size() false
     * entries; an empty list gives an empty flag list.
     */
    public FoldersArrayAdapter(Activity context, List<ATKFolder_Display> list) {
        super(context, R.layout.folder_cell, list);
        this.theContext = context;
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first bind of a row inflates folder_cell and looks up its ten child views once;
        // later binds take them from the tag. Every setter below therefore has to run on each
        // call, to overwrite what the view showed for its previous item.
        if (view == null) {
            view = inflator.inflate(R.layout.folder_cell, null);
            viewHolder = new ViewHolder();
            viewHolder.tbBackdrop1 = (TextView) view.findViewById(R.id.tbBackdrop1);
            viewHolder.tbBackdrop2 = (TextView) view.findViewById(R.id.tbBackdrop2);
            viewHolder.imgFolder1 = (ImageView) view.findViewById(R.id.imgFolder1);
            viewHolder.imgFolder2 = (ImageView) view.findViewById(R.id.imgFolder2);
            viewHolder.tvFolderName1 = (TextView) view.findViewById(R.id.tvFolderName1);
            viewHolder.tvFolderName2 = (TextView) view.findViewById(R.id.tvFolderName2);
            viewHolder.tvDocumentCount1 = (TextView) view.findViewById(R.id.tvDocumentCount1);
            viewHolder.tvDocumentCount2 = (TextView) view.findViewById(R.id.tvDocumentCount2);
            viewHolder.tvTasks1 = (TextView) view.findViewById(R.id.tvTasks1);
            viewHolder.tvTasks2 = (TextView) view.findViewById(R.id.tvTasks2);

            view.setTag(viewHolder);
        } else {
            // recycle the already inflated view
            viewHolder = (ViewHolder) view.getTag();
        }

        // Every occurrence of anyType{} is removed from the slot-1 name, so a name of exactly
        // anyType{} shows as empty text.
        viewHolder.tvFolderName1.setText(list.get(position).GetATK_FileName_1().replace("anyType{}", ""));

        // A count of "4" becomes "4 Documents"; the file-extension branches below replace this
        // with an empty string, so only folders show a count.
        String docCount = list.get(position).GetDocument_Count_1().replace("anyType{}", "") + " Documents";
        list.get(position).GetTasks_Count_1().replace("anyType{}", "");
        // the background colour holds either a folder colour or a file extension
        String bgcolor = list.get(position).GetBackgroundColor_1();
        // Matching ignores letter case but is otherwise exact: "yellow" picks folder_yellow and
        // ".PDF" picks pdf_icon. The value must not be null, because equalsIgnoreCase is called on
        // it directly.
        if (bgcolor.equalsIgnoreCase("Yellow")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.folder_yellow);
        } else if (bgcolor.equalsIgnoreCase("Grey")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.folder_grey);
        } else if (bgcolor.equalsIgnoreCase("Green")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.folder_green);
        } else if (bgcolor.equalsIgnoreCase("Brown")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.folder_brown);
        } else if (bgcolor.equalsIgnoreCase("Dark Brown")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.folder_darkbrown);
        } else if (bgcolor.equalsIgnoreCase(".pdf")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.pdf_icon);
            docCount = "";
        } else if (bgcolor.equalsIgnoreCase(".docx") || bgcolor.equalsIgnoreCase(".doc")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.word_icon);
            docCount = "";
        } else if (bgcolor.equalsIgnoreCase(".xls") || bgcolor.equalsIgnoreCase(".xlsx")) {
            viewHolder.imgFolder1.setImageResource(R.drawable.excel_icon);
            docCount = "";
        } else {
            // Any unmatched value, such as ".txt", gets the tasks_other icon and the text "File
            // Type: .txt"; an empty value gives "File Type: ".
            docCount = "File Type: " + bgcolor.replace("anyType{}", "");
            viewHolder.imgFolder1.setImageResource(R.drawable.tasks_other);

        }

        viewHolder.tvDocumentCount1.setText(docCount);
        // The task line is cleared on every bind, whatever the item holds.
        viewHolder.tvTasks1.setText("");

        // hide the second slot when the row has only one entry
        if (list.get(position).GetATK_FileName_2().replace("anyType{}", "").equalsIgnoreCase("")) {
            // INVISIBLE keeps the empty slot's space in the row. Disabling tbBackdrop2 stops taps
            // on the blank slot from reaching its click listener.
            viewHolder.imgFolder2.setVisibility(view.INVISIBLE);
            viewHolder.tvFolderName2.setVisibility(view.INVISIBLE);
            viewHolder.tvDocumentCount2.setVisibility(view.INVISIBLE);
            viewHolder.tvTasks2.setVisibility(view.INVISIBLE);
            viewHolder.tbBackdrop2.setEnabled(false);
        } else {
            // Both branches set visibility and the enabled state explicitly, because a recycled
            // row may have hidden slot 2 for its previous item.
            viewHolder.imgFolder2.setVisibility(view.VISIBLE);
            viewHolder.tvFolderName2.setVisibility(view.VISIBLE);
            viewHolder.tvDocumentCount2.setVisibility(view.VISIBLE);
            viewHolder.tvTasks2.setVisibility(view.VISIBLE);
            viewHolder.tbBackdrop2.setEnabled(true);

            // Unlike slot 1, slot 2 turns anyType{} into "-" rather than removing it; the same
            // applies to the file-type text below.
            viewHolder.tvFolderName2.setText(list.get(position).GetATK_FileName_2().replace("anyType{}", "-"));

            docCount = list.get(position).GetDocument_Count_2().replace("anyType{}", "") + " Documents";
            list.get(position).GetTasks_Count_2().replace("anyType{}", "");
            bgcolor = list.get(position).GetBackgroundColor_2();

            if (bgcolor.equalsIgnoreCase("Yellow")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.folder_yellow);
            } else if (bgcolor.equalsIgnoreCase("Grey")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.folder_grey);
            } else if (bgcolor.equalsIgnoreCase("Green")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.folder_green);
            } else if (bgcolor.equalsIgnoreCase("Brown")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.folder_brown);
            } else if (bgcolor.equalsIgnoreCase("Dark Brown")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.folder_darkbrown);
            } else if (bgcolor.equalsIgnoreCase(".pdf")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.pdf_icon);
                docCount = "";
            } else if (bgcolor.equalsIgnoreCase(".docx") || bgcolor.equalsIgnoreCase(".doc")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.word_icon);
                docCount = "";
            } else if (bgcolor.equalsIgnoreCase(".xls") || bgcolor.equalsIgnoreCase(".xlsx")) {
                viewHolder.imgFolder2.setImageResource(R.drawable.excel_icon);
                docCount = "";
            } else {
                // A background value of anyType{} lands here and shows as "File Type: -".
                docCount = "File Type: " + bgcolor.replace("anyType{}", "-");
                viewHolder.imgFolder2.setImageResource(R.drawable.tasks_other);
            }

            viewHolder.tvDocumentCount2.setText(docCount);
            viewHolder.tvTasks2.setText("");
        }

        // The listeners are replaced on every bind, so a recycled row reports the position it
        // shows now. A background value containing a dot, such as ".pdf" or ".txt", is reported as
        // DOCUMENT, and any other value as FOLDER.
        viewHolder.tbBackdrop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((ATKFolder_Display) list.get(position)).GetBackgroundColor_1().contains(".")) {
                    ( (MyDocumentsActivity) theContext).Handle_FolderClickEvent("1", position, false, "DOCUMENT");
                }
                else
                {
                    ((MyDocumentsActivity) theContext).Handle_FolderClickEvent("1", position, false,"FOLDER");
                }

            }
        });

        // Same as slot 1, but reads GetBackgroundColor_2 and passes slot "2".
        viewHolder.tbBackdrop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((ATKFolder_Display) list.get(position)).GetBackgroundColor_2().contains(".")) {
                    ( (MyDocumentsActivity) theContext).Handle_FolderClickEvent("2", position, false, "DOCUMENT");
                }
                else
                {
                    ((MyDocumentsActivity) theContext).Handle_FolderClickEvent("2", position, false,"FOLDER");
                }
            }
        });

        // A long press sends the same arguments with the flag set to true. Returning true marks
        // the long press as consumed, so no ordinary click follows it.
        viewHolder.tbBackdrop1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                if (((ATKFolder_Display) list.get(position)).GetBackgroundColor_1().contains(".")) {
                  ((MyDocumentsActivity) theContext).Handle_FolderClickEvent("1", position, true, "DOCUMENT");
                }
                else
                {
                    ((MyDocumentsActivity) theContext).Handle_FolderClickEvent("1", position, true,"FOLDER");
                }
                return true;
            }
        });

        viewHolder.tbBackdrop2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                if (((ATKFolder_Display) list.get(position)).GetBackgroundColor_2().contains(".")) {
                    ((MyDocumentsActivity) theContext).Handle_FolderClickEvent("2", position, true, "DOCUMENT");
                }
                else
                {
                    ((MyDocumentsActivity) theContext).Handle_FolderClickEvent("2", position, true,"FOLDER");
                }
                return true;
            }
        });
        // positionArray was sized in the constructor, so this set needs position to be below the
        // list's size at that time.
        positionArray.set(position, false);

        return view;
    }


    /**
     * Returns the list instance the adapter holds, the same one getView reads.
     */
    public List<ATKFolder_Display> getList() {
        return this.list;
    }

    /**
     * Caches the slot-1 and slot-2 views of one row; the tbBackdrop TextViews are the ones that
     * receive clicks.
     */
    static class ViewHolder {
        protected TextView tvFolderName1, tvDocumentCount1, tvTasks1, tbBackdrop1;
        protected TextView tvFolderName2, tvDocumentCount2, tvTasks2, tbBackdrop2;
        protected ImageView imgFolder1;
        protected ImageView imgFolder2;
    }
}
