/*
 * Lets the user add a new player or rename an existing one in a dialog that is built once and
 * reused. build inflates the layout, styles the views, attaches the text watcher and cancel
 * handler and sizes the window. show stores the player and callback, builds on first use, binds a
 * fresh save handler and fills the title, name and button text for the add or edit case.
 * PlayerSaveListener later reads the stored player, callback, input and dialog, so show must run
 * before a save click.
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
import com.zalberio.secretnumber.model.Player;

public class PlayerDialog {

    /**
     * Package-private, like nameInput, context, callback and player, so the listener classes in
     * this package can read them.
     */
    Dialog dialog;
    private View contentView;
    private TextView positiveButton;
    private TextView cancelButton;

    /** Holds the title. */
    private TextView titleView;

    EditText nameInput;
    TextView characterCountView;

    Context context;
    Availability callback;
    /**
     * Null means add mode; otherwise this is the player whose name is changed in place on save.
     */
    Player player;


    public PlayerDialog(Context context){
        this.context = context;
    }

    /**
     * Each call creates a new dialog and listeners, so show calls it only while dialog is null.
     */
    public void build(){
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_player, null);
        cancelButton = (TextView) contentView
                .findViewById(R.id.dialog_player_btn_cancel);
        positiveButton = (TextView) contentView
                .findViewById(R.id.dialog_player_btn_positive);
        titleView = (TextView) contentView
                .findViewById(R.id.dialog_player_title);
        characterCountView = (TextView) contentView
                .findViewById(R.id.dialog_player_character_count);

        nameInput = (EditText) contentView.findViewById(R.id.dialog_player_et_name);

        ViewStyles.tintBackground(contentView, R.attr.colorAccent);
        ViewStyles.tintBackground(nameInput, R.attr.colorAccent);

        ViewStyles.applyTextBlur((TextView) contentView.findViewById(R.id.dialog_player_name));
        ViewStyles.applyTextBlur(characterCountView);
        ViewStyles.applyTextBlur(titleView);
        ViewStyles.applyTextBlur(nameInput);
        ViewStyles.applyTextBlur(cancelButton);
        ViewStyles.applyTextBlur(positiveButton);

        nameInput.addTextChangedListener(new PlayerInputTextWatcher(this));

        cancelButton.setOnClickListener(new PlayerCancelListener(this));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the activity behind the dialog, whose own background is transparent.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        resizeDialog();
    }


    public boolean show(Player player,Availability callback){
        this.callback = callback;
        this.player = player;

        if (dialog == null){
            build();
        }

        positiveButton.setOnClickListener(new PlayerSaveListener(this));
        if(player!=null){
            titleView.setText(context.getString(R.string.edit_player));
            nameInput.setText(player.name);
            // Places the cursor after the prefilled name, e.g. a 3-character name leaves it at
            // index 3.
            nameInput.setSelection(nameInput.getText().length());
            positiveButton.setText(context.getString(R.string.save));
        } else{
            titleView.setText(context.getString(R.string.new_player));
            // Clears text left over from an earlier edit, since the same input view is reused.
            nameInput.setText("");
            positiveButton.setText(context.getString(R.string.add));
        }

        if(!dialog.isShowing()) {
            dialog.show();
        }

        return true;
    }

    public void resizeDialog(){

        if(dialog != null){
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // 80% of the display width, e.g. 1080 px gives 864 px.
            params.width = (int) (width * 0.8);
            dialog.getWindow().setAttributes(params);
        }

        return;

    }

}
