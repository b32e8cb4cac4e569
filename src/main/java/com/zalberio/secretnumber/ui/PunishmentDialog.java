/*
 * Lets the user add a text item to a chosen wheel or edit an existing one, in a dialog that is
 * built once and reused. build inflates the wheel layout, styles and tints the views, attaches the
 * text watcher and cancel handler and sizes the window to 80% of the display width. show records
 * the callback and current text, builds on first use, binds a save handler carrying wheelIndex and
 * position, and fills the title, text and button for the add or edit case. PunishmentSaveListener
 * then reads nameInput, currentName, callback, context and dialog from this object.
 */
package com.zalberio.secretnumber.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.b.Availability;
import com.zalberio.secretnumber.c.ViewStyles;

public class PunishmentDialog {

    /**
     * Package-private, like nameInput, context, callback and currentName, so the listener classes
     * in this package can read them.
     */
    Dialog dialog;
    private View contentView;
    private TextView positiveButton;
    private TextView cancelButton;

    private TextView titleView;
    EditText nameInput;
    TextView characterCountView;

    Context context;
    Availability callback;
    /**
     * Null selects add mode in PunishmentSaveListener; any other value selects replacement at the
     * bound position.
     */
    String currentName;

    public PunishmentDialog(Context context){
        this.context = context;
    }

    /**
     * Creates a fresh dialog each time, so show calls it only while dialog is null.
     */
    public void build(){
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_wheel, null);
        cancelButton = (TextView) contentView
                .findViewById(R.id.dialog_wheel_btn_cancel);
        positiveButton = (TextView) contentView
                .findViewById(R.id.dialog_wheel_btn_positive);
        titleView = (TextView) contentView
                .findViewById(R.id.dialog_wheel_title);
        characterCountView = (TextView) contentView
                .findViewById(R.id.dialog_wheel_character_count);

        nameInput = (EditText) contentView.findViewById(R.id.dialog_wheel_et_name);
        TextView nameLabel = (TextView) contentView.findViewById(R.id.dialog_wheel_name);

        ViewStyles.applyTextBlur(nameLabel);
        ViewStyles.applyTextBlur(characterCountView);
        ViewStyles.applyTextBlur(titleView);
        ViewStyles.applyTextBlur(nameInput);
        ViewStyles.applyTextBlur(cancelButton);
        ViewStyles.applyTextBlur(positiveButton);

        ViewStyles.tintBackground(contentView, R.attr.colorAccent);
        ViewStyles.tintBackground(nameInput, R.attr.colorAccent);

        nameInput.addTextChangedListener(new PunishmentInputTextWatcher(this));

        cancelButton.setOnClickListener(new PunishmentCancelListener(this));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Runs after dialog is assigned, because resizeDialog does nothing while dialog is null.
        resizeDialog();
    }


    /**
     * A null option adds a new item to wheel wheelIndex. Otherwise the item at position is replaced.
     * position is only used when editing.
     */
    public boolean show(int wheelIndex, String option, int position, Availability callback){
        this.callback = callback;
        this.currentName = option;

        if (dialog == null){
            build();
        }

        // Rebound on every show, because wheelIndex and position are fixed inside the listener.
        positiveButton.setOnClickListener(new PunishmentSaveListener(this, wheelIndex, position));
        if(option!=null){
            titleView.setText(context.getString(R.string.edit_punishment));
            nameInput.setText(option);
            // Puts the cursor after the prefilled text, e.g. a 5-character option leaves it at
            // index 5.
            nameInput.setSelection(nameInput.getText().length());
            positiveButton.setText(context.getString(R.string.save));
        } else{
            titleView.setText(context.getString(R.string.new_punishment));
            // Clears text left over from an earlier edit, since the same input view is reused.
            nameInput.setText("");
            positiveButton.setText(context.getString(R.string.add));
        }

        if(!dialog.isShowing()) {
            dialog.show();
        }

        return true;
    }

    /**
     * Does nothing before the first show.
     */
    public void dismiss(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    public void resizeDialog(){

        if(dialog != null){
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // E.g. a 1080 px wide display gives 864 px; the other window attributes are kept
            // through copyFrom.
            params.width = (int) (width * 0.8);
            dialog.getWindow().setAttributes(params);
        }

        return;

    }


}
