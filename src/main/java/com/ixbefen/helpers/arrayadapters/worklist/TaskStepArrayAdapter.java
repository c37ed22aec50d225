/*
 * Binds the steps of a task to editable rows, one per step, with the step type id choosing the
 * row's controls. Types 3 and 8 get Yes/No buttons; 7, 27 and 2 get an image with a capture
 * button; 20 and 12 get an employee picker button; any other type gets a free text box. Answers
 * are written straight into the step objects of the list, which callers read back through getList.
 * Capture and picker buttons pass the row position to TaskStepActivity, which fills in the step
 * later. When the task is already complete, every handler leaves the steps unchanged.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.tasks.steptypes.TaskStepActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskStepArrayAdapter extends ArrayAdapter<ATKTaskStep> {
    private final List<ATKTaskStep> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    /**
     * The activity whose Start_ methods open the photo, sketch, signature and employee screens for
     * a given position.
     */
    TaskStepActivity HomeFragment;
    Activity theContext;
    /**
     * Created when the field is initialised, but given its context and initialised only in the
     * constructor.
     */
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * When true, every click, text and key handler below leaves the step untouched.
     */
    private boolean TaskAlreadyComplete = false;

    static class ViewHolder{
        protected TextView tvTemplateName, tvQuestion;
        protected EditText edAnswerBox;
        protected Button btnYes, btnNo, btnAnsSelect, btnDeleteSign;
        protected ImageView imgSignature;
        /**
         * The text watcher from the row's latest bind, kept so that the next bind of a recycled
         * row can detach it first.
         */
        protected TextWatcher answerWatcher;
    }

    /**
     * AlreadyComplete is fixed for the adapter's lifetime, and the database manager is set up
     * before any row is bound.
     */
    public TaskStepArrayAdapter(Activity context, List<ATKTaskStep> list, TaskStepActivity taskStepActivity,boolean AlreadyComplete){
        super(context, R.layout.taskstep_cell, list);
        dbm.setContext(context);
        dbm.initialize();
        this.theContext=context;
        HomeFragment=taskStepActivity;
        this.list = list;
        TaskAlreadyComplete = AlreadyComplete;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for(int i = 0; i < list.size(); i++)
        {
            positionArray.add(false);
        }

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        // Views are inflated and looked up only when no recycled row is given; otherwise the
        // holder stored in the tag supplies them.
        if(view == null){
            view = inflator.inflate(R.layout.taskstep_cell, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTemplateName = (TextView) view.findViewById(R.id.tvTemplateName);
            viewHolder.tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
            viewHolder.edAnswerBox = (EditText) view.findViewById(R.id.edAnswerBox);
            viewHolder.btnYes = (Button) view.findViewById(R.id.btnYes);
            viewHolder.btnNo = (Button) view.findViewById(R.id.btnNo);
            viewHolder.btnAnsSelect = (Button) view.findViewById(R.id.btnAnsSelect);
            viewHolder.btnDeleteSign = (Button) view.findViewById(R.id.btnDeleteSign);
            viewHolder.imgSignature = (ImageView) view.findViewById(R.id.imgSignature);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        // The title joins the step order and name, so order 4 and name "Lockout" shows "4.
        // Lockout".
        viewHolder.tvTemplateName.setText(list.get(position).getstepOrder() + ". " + list.get(position).getname());
        viewHolder.tvQuestion.setText(list.get(position).getquestion());
        // The watcher of the row's previous bind goes before the text is set, so it cannot write
        // this step's text into the step the recycled row showed before.
        viewHolder.edAnswerBox.removeTextChangedListener(viewHolder.answerWatcher);
        viewHolder.edAnswerBox.setText(list.get(position).getanswer());

        //set up all the controls
        viewHolder.btnYes = (Button)view.findViewById(R.id.btnYes);
        viewHolder.btnNo = (Button)view.findViewById(R.id.btnNo);
        viewHolder.btnAnsSelect = (Button)view.findViewById(R.id.btnAnsSelect);
        viewHolder.btnDeleteSign = (Button)view.findViewById(R.id.btnDeleteSign);
        viewHolder.imgSignature = (ImageView)view.findViewById(R.id.imgSignature);

        // The type id chooses one of the branches below. Each branch sets the visibility and
        // enabled state of every control, because a recycled row may still show another type's
        // layout.
        final int ansInt = list.get(position).gettaskStepTypeID();
        if(ansInt == 3 || ansInt == 8)
        {   //Yes/No Question
            viewHolder.btnYes.setVisibility(view.VISIBLE);
            viewHolder.btnNo.setVisibility(view.VISIBLE);
            viewHolder.edAnswerBox.setEnabled(false);
            viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
            viewHolder.imgSignature.setVisibility(view.INVISIBLE);
            viewHolder.btnAnsSelect.setVisibility(view.INVISIBLE);
            // Clearing the box here does not wipe the stored answer. The previous watcher was
            // removed above, and this bind's watcher is only added after all the branches.
            viewHolder.edAnswerBox.setText("");
            viewHolder.edAnswerBox.setHint("");

            // The stored answer, matched without regard to case, picks which button is green; any
            // other value, including an empty one, leaves both gray.
            if(list.get(position).getanswer().equalsIgnoreCase("Yes"))
            {
                viewHolder.btnYes.setBackgroundResource(R.drawable.atkbutton_green);
                viewHolder.btnNo.setBackgroundResource(R.drawable.button_gray);
            }
            else if(list.get(position).getanswer().equalsIgnoreCase("No"))
            {
                viewHolder.btnYes.setBackgroundResource(R.drawable.button_gray);
                viewHolder.btnNo.setBackgroundResource(R.drawable.atkbutton_green);
            }
            else
            {
                viewHolder.btnYes.setBackgroundResource(R.drawable.button_gray);
                viewHolder.btnNo.setBackgroundResource(R.drawable.button_gray);
            }
        }
        else if(ansInt == 7)
        {   //Signature
            viewHolder.btnYes.setVisibility(view.INVISIBLE);
            viewHolder.btnNo.setVisibility(view.INVISIBLE);
            viewHolder.edAnswerBox.setEnabled(false);

            viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
            viewHolder.imgSignature.setVisibility(view.INVISIBLE);
            viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);
            viewHolder.btnAnsSelect.setText("Click to Sign");

            viewHolder.edAnswerBox.setText("");
            viewHolder.edAnswerBox.setHint("");
            // In the three image branches, the step's mediaUrl holds the image as Base64 text. An
            // empty value shows only the capture button; a non-empty value shows the decoded image
            // and a delete button instead.
            if(list.get(position).getmediaUrl().equalsIgnoreCase(""))
            {
                viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
                viewHolder.imgSignature.setVisibility(view.INVISIBLE);
                viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);
            }
            else
            {
                viewHolder.btnDeleteSign.setVisibility(view.VISIBLE);
                viewHolder.imgSignature.setVisibility(view.VISIBLE);
                viewHolder.btnAnsSelect.setVisibility(view.INVISIBLE);

                try {
                    // The Base64 text is decoded to bytes, and the bytes to a Bitmap shown in the
                    // image view.
                    byte[] result5 = Base64.decode(list.get(position).getmediaUrl(), Base64.DEFAULT);
                    Bitmap imgs = BitmapFactory.decodeByteArray(result5, 0, Base64.decode(list.get(position).getmediaUrl(), 0).length);
                    viewHolder.imgSignature.setImageBitmap(imgs);
                }catch(Exception exc){}
            }
        }
        else if(ansInt == 27)
        {   //Sketch
            // The sketch branch matches the signature branch, including its "Click to Sign" label;
            // only the button's click handler below tells them apart, by calling Start_Sketch.
            viewHolder.btnYes.setVisibility(view.INVISIBLE);
            viewHolder.btnNo.setVisibility(view.INVISIBLE);
            viewHolder.edAnswerBox.setEnabled(false);

            viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
            viewHolder.imgSignature.setVisibility(view.INVISIBLE);
            viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);
            viewHolder.btnAnsSelect.setText("Click to Sign");

            viewHolder.edAnswerBox.setText("");
            viewHolder.edAnswerBox.setHint("");
            if(list.get(position).getmediaUrl().equalsIgnoreCase(""))
            {
                viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
                viewHolder.imgSignature.setVisibility(view.INVISIBLE);
                viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);
            }
            else
            {
                viewHolder.btnDeleteSign.setVisibility(view.VISIBLE);
                viewHolder.imgSignature.setVisibility(view.VISIBLE);
                viewHolder.btnAnsSelect.setVisibility(view.INVISIBLE);

                try {
                    byte[] result5 = Base64.decode(list.get(position).getmediaUrl(), Base64.DEFAULT);
                    Bitmap imgs = BitmapFactory.decodeByteArray(result5, 0, Base64.decode(list.get(position).getmediaUrl(), 0).length);
                    viewHolder.imgSignature.setImageBitmap(imgs);
                }catch(Exception exc){}
            }
        }
        else if(ansInt == 2)
        {   //Photo
            viewHolder.btnYes.setVisibility(view.INVISIBLE);
            viewHolder.btnNo.setVisibility(view.INVISIBLE);
            viewHolder.edAnswerBox.setEnabled(false);

            viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
            viewHolder.imgSignature.setVisibility(view.INVISIBLE);
            viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);
            // The photo branch differs from the signature one only in this label and in the
            // capture screen its button opens.
            viewHolder.btnAnsSelect.setText("ADD PHOTOGRAPH");

            viewHolder.edAnswerBox.setText("");
            viewHolder.edAnswerBox.setHint("");
            if(list.get(position).getmediaUrl().equalsIgnoreCase(""))
            {
                viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
                viewHolder.imgSignature.setVisibility(view.INVISIBLE);
                viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);
            }
            else
            {
                viewHolder.btnDeleteSign.setVisibility(view.VISIBLE);
                viewHolder.imgSignature.setVisibility(view.VISIBLE);
                viewHolder.btnAnsSelect.setVisibility(view.INVISIBLE);

                try {
                    byte[] result5 = Base64.decode(list.get(position).getmediaUrl(), Base64.DEFAULT);
                    Bitmap imgs = BitmapFactory.decodeByteArray(result5, 0, Base64.decode(list.get(position).getmediaUrl(), 0).length);
                    viewHolder.imgSignature.setImageBitmap(imgs);
                }catch(Exception exc){}
            }
        }
        else if(ansInt == 20 || ansInt == 12)
        {   //Select Employee
            viewHolder.btnYes.setVisibility(view.INVISIBLE);
            viewHolder.btnNo.setVisibility(view.INVISIBLE);
            viewHolder.edAnswerBox.setEnabled(false);

            viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
            viewHolder.imgSignature.setVisibility(view.INVISIBLE);
            viewHolder.btnAnsSelect.setVisibility(view.VISIBLE);

            viewHolder.edAnswerBox.setText("");
            viewHolder.edAnswerBox.setHint("");
            // An empty answer shows a gray "-Select Answer-" prompt. Once an employee has been
            // chosen, the button turns green and uses the stored answer as its label.
            if(list.get(position).getanswer().equalsIgnoreCase(""))
            {
                viewHolder.btnAnsSelect.setBackgroundResource(R.drawable.button_gray);
                viewHolder.btnAnsSelect.setText("-Select Answer-");
            }
            else
            {
                viewHolder.btnAnsSelect.setBackgroundResource(R.drawable.atkbutton_green);
                viewHolder.btnAnsSelect.setText(list.get(position).getanswer());
            }
        }
        else
        {
            // Only this branch shows the stored answer in the box and enables typing; the Yes/No,
            // image and select controls are all hidden.
            viewHolder.edAnswerBox.setText(list.get(position).getanswer());
            viewHolder.edAnswerBox.setHint("Enter Answer");
            viewHolder.btnYes.setVisibility(view.INVISIBLE);
            viewHolder.btnNo.setVisibility(view.INVISIBLE);
            viewHolder.edAnswerBox.setEnabled(true);

            viewHolder.btnDeleteSign.setVisibility(view.INVISIBLE);
            viewHolder.imgSignature.setVisibility(view.INVISIBLE);
            viewHolder.btnAnsSelect.setVisibility(view.INVISIBLE);

            viewHolder.btnAnsSelect.setText("-Select Answer-");

            // A numeric keyboard allowing decimals and a sign is used when the step is named
            // "Temperature Check" (matched without regard to case) or its expected answer contains
            // "<" or ">", as in "<40". Otherwise plain text input is used.
            if(list.get(position).getname().equalsIgnoreCase("Temperature Check") || list.get(position).getexpectedAnswer().contains("<")  || list.get(position).getexpectedAnswer().contains(">"))
                viewHolder.edAnswerBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            else
                viewHolder.edAnswerBox.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Listeners are set on every bind so that, on a recycled row, they act on the current
        // position; each one captures this bind's position and holder.
        viewHolder.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TaskAlreadyComplete == false) {
                    // Choosing Yes stores the answer, marks the step completed and recolours both
                    // buttons at once, without waiting for a rebind.
                    list.get(position).setanswer("Yes");
                    list.get(position).setcompleted(true);
                    viewHolder.btnYes.setBackgroundResource(R.drawable.atkbutton_green);
                    viewHolder.btnNo.setBackgroundResource(R.drawable.button_gray);
                }
            }
        });

        viewHolder.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TaskAlreadyComplete == false) {
                    // Mirrors the Yes handler, with the answer and the colours swapped.
                    list.get(position).setanswer("No");
                    list.get(position).setcompleted(true);
                    viewHolder.btnNo.setBackgroundResource(R.drawable.atkbutton_green);
                    viewHolder.btnYes.setBackgroundResource(R.drawable.button_gray);
                }
            }
        });

        viewHolder.btnAnsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the task is open, types 20 and 12 open the employee picker. Otherwise the
                // type picks photo for 2, sketch for 27, or signature for 7, the only other type
                // whose row shows this button.
                if(TaskAlreadyComplete == false) {
                    //This for selecting employees
                    if (ansInt == 20 || ansInt == 12) {
                        HomeFragment.Start_SelectEmployee(position);
                    } else {
                        if (ansInt == 2)
                            HomeFragment.Start_Photograph(position);
                        else if (ansInt == 27)
                            HomeFragment.Start_Sketch(position);
                        else
                            HomeFragment.Start_Signature(position);
                    }
                }
            }
        });

        viewHolder.btnDeleteSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TaskAlreadyComplete == false) {
                    // Deleting clears the answer, the completed flag and the stored image, and
                    // swaps the controls back to the capture button without a rebind.
                    list.get(position).setanswer("");
                    list.get(position).setcompleted(false);
                    list.get(position).setmediaUrl("");
                    viewHolder.btnDeleteSign.setVisibility(View.INVISIBLE);
                    viewHolder.imgSignature.setVisibility(View.INVISIBLE);
                    viewHolder.btnAnsSelect.setVisibility(View.VISIBLE);
                }
            }
        });

        // Typed text is stored in this row's step as it changes (the on-screen keyboard sends no key
        // events); the watcher is added after the bind has set the text. Enter stores it too and is
        // always consumed.
        viewHolder.answerWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // Every change marks the step completed, including one that leaves the box empty.
                if(TaskAlreadyComplete == false) {
                    list.get(position).setanswer(s.toString());
                    list.get(position).setcompleted(true);
                }
            }
        };
        viewHolder.edAnswerBox.addTextChangedListener(viewHolder.answerWatcher);
        viewHolder.edAnswerBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the answer is stored once per press;
                // all other keys return false and reach the text box as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    if(TaskAlreadyComplete == false) {
                        list.get(position).setanswer(viewHolder.edAnswerBox.getText().toString());
                        list.get(position).setcompleted(true);
                    }
                    return true;
                }
                return false;
            }
        });

        List<Boolean> cstate = positionArray;
        cstate.set(position, false);
        return view;
    }

    /**
     * Returns the list passed to the constructor, which holds every answer the handlers wrote into
     * its steps.
     */
    public List<ATKTaskStep> getList() {
        return list;
    }
}
