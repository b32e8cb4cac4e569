package com.zalberio.secretnumber.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.b.Availability;
import com.zalberio.secretnumber.c.ViewStyles;

/**
 * Wraps one Dialog that is built on the first show and then reused. Each later show re-binds the
 * texts, the visibility and the button listeners on the same views.
 */
public class ConfirmDialog {

    /**
     * Package-private so the button listeners can dismiss it. It is null until the first show.
     */
    Dialog dialog;
    private View contentView;

    /** Holds the negative button. */
    private TextView negativeButton;

    /** Holds the positive button. */
    private TextView positiveButton;

    /** Holds the message. */
    private TextView messageView;

    /** Holds the title. */
    private TextView titleView;

    /** Holds the image. */
    private ImageView imageView;

    /** This divides the two buttons. */
    private View buttonDivider;

    private Context context;


    /**
     * The context must be an Activity, because resizeDialog casts it.
     */
    public ConfirmDialog(Context context){

        this.context = context;

    }

    /**
     * Sets the dialog width to 80% of the display width, and the image to 60% of the width by 30%
     * of the height. On a 1080x1920 display that gives 864 px and 648x576 px. Does nothing before
     * the first show, since dialog is still null.
     */
    public void resizeDialog(){

        if(dialog != null){
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copies the current attributes so that only the width changes and the other window
            // settings are kept.
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = (int) (width * 0.8);
            dialog.getWindow().setAttributes(params);

            // Resize the image view as well. If there is no image it is invisible anyway.
            LinearLayout.LayoutParams imageViewParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            imageViewParams.width = (int) (width * 0.6);
            imageViewParams.height = (int) (height * 0.3);
            imageView.setLayoutParams(imageViewParams);

        }

        return;
    }


    /**
     * Show an alert dialog with a message and an OK button.
     *
     * @param message The simple message
     * @return always true
     */
    public boolean showOk(String message){

        // Only the negative slot gets a label, so the positive button and the divider are hidden.
        // With no listener, OK just dismisses.
        boolean result = showWithDefaults(
                message, //** Message body. */
                null, //** Button 1. */
                null, //* caller notification upon button 1 press
                context.getString(R.string.ok), //** Button 2. */
                null, //** Listener when button 2 is pressed */
                null, //** Title. */
                0, //** Image Id for image. */
                true);

        return result;

    }

    /**
     * Shows a confirm dialog with message and two buttons, one button labeled Cancel.
     *
     * @param message The simple message
     * @param do_it_text Button 1.
     * @param do_it_listener notification when button 1 press
     * @return always true
     */
    public boolean showConfirm(String message, String do_it_text, Availability do_it_listener){

        // Cancel sits in the negative slot with no listener, so it only dismisses.
        boolean result = showWithDefaults(
                message, //** Message body. */
                do_it_text, //** Button 1. */
                do_it_listener, //* caller notification upon button 1 press
                context.getString(R.string.cancel), //** Button 2. */
                null, //** Listener when button 2 is pressed */
                null, //** Title. */
                0, //** Image Id for image. */
                true);

        return result;

    }




    /**
     * Show a confirm dialog with title and message and two buttons.
     *
     * @param message The simple message
     * @param button_1 Button 1.
     * @param button_1_listener Listener when button 1 is pressed
     * @param button_2 Button 2.
     * @param button_2_listener Listener when button 2 is pressed
     * @param title Title of the dialog
     * @param imageId Image Id for image
     * @param imageButtonListener Listener when the image is pressed
     * @param cancelable Whether the dialog can be cancelled
     * @return always true
     */
    public boolean show(String message, String button_1, Availability button_1_listener, String button_2, DialogInterface.OnClickListener button_2_listener, String title, int imageId, View.OnClickListener imageButtonListener, boolean cancelable) {
        // The dialog is built once. The cancelable flag is applied only here, so the value from
        // the first call stays in effect for every later call.
        if (dialog == null) {
            // The confirm dialog is uninitialized, so initialize it.
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.dialog_confirm, null);
            negativeButton = (TextView) contentView
                    .findViewById(R.id.dialog_confirm_negative);
            positiveButton = (TextView) contentView
                    .findViewById(R.id.dialog_confirm_positive);
            messageView = (TextView) contentView
                    .findViewById(R.id.dialog_confirm_message);
            titleView = (TextView) contentView
                    .findViewById(R.id.dialog_confirm_title);
            imageView = (ImageView) contentView
                    .findViewById(R.id.dialog_confirm_image);
            buttonDivider = contentView.findViewById(R.id.button_divider);

            // Style the text views.
            ViewStyles.applyTextBlur(negativeButton);
            ViewStyles.applyTextBlur(positiveButton);
            ViewStyles.applyTextBlur(messageView);
            ViewStyles.applyTextBlur(titleView);

            // Tint the views accordingly.
            ViewStyles.tintBackground(contentView, R.attr.colorAccent);

            dialog = new Dialog(context);
            // This must come before setContentView, because Android rejects window feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            // The window background is transparent, so only the layout's own tinted background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(cancelable);

            // Runs after dialog is assigned, because resizeDialog does nothing while dialog is
            // null.
            resizeDialog();
        }

        // Set click handlers
        negativeButton.setOnClickListener(new ConfirmNegativeListener(this,button_2_listener));

        positiveButton.setOnClickListener(new ConfirmPositiveListener(this,button_1_listener));

        // Show or hide appropriate views.
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // An imageId of 0 means no image.
        if (imageId != 0) {
            imageView.setImageResource(imageId);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(imageButtonListener);

            ViewStyles.tintImage(imageView, R.attr.colorAccent);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (message != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        if (button_1 != null) {
            positiveButton.setText(button_1);
            positiveButton.setVisibility(View.VISIBLE);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
        if (button_2 != null) {
            negativeButton.setText(button_2);
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        // Only show the divider when both buttons are visible.
        if (positiveButton.getVisibility() != View.GONE
                && negativeButton.getVisibility() != View.GONE) {
            buttonDivider.setVisibility(View.VISIBLE);
        } else {
            buttonDivider.setVisibility(View.GONE);
        }

        // Repeated calls update the contents of an already visible dialog without showing it
        // again.
        if(!dialog.isShowing()) {
            dialog.show();
        }

        return true;
    }

    /**
     * Show an alert dialog with title and message and two buttons. On click of the first button the listener will be notified.  If listener is null, just dismiss the dialog.
     * @param message Body of the dialog.
     * @param button_1 Button 1.
     * @param button_1_listener Listener when button 1 is pressed.
     * @param button_2 Button 2.
     * @param button_2_listener Listener when button 2 is pressed.
     * @param title Title of Dialog.
     * @param imageId Image Id for optional image.
     * @param isCancelable Make this modal or not.
     * @return always true
     */
    public boolean showWithDefaults(String message, String button_1, Availability button_1_listener, String button_2, DialogInterface.OnClickListener button_2_listener, String title, int imageId, boolean isCancelable) {

        // Through this path the image click action is always null.
        boolean result = show(
                message, //** Message body. */
                button_1, //** Button 1. */
                button_1_listener, //** Listener when button 1 is pressed. */
                button_2, //** Button 2. */
                button_2_listener, //** Listener when button 2 is pressed. */
                title, //** Title of the dialog. */
                imageId, //** For this image. */
                null, //** Action for Imagebutton. */
                isCancelable);

        return result;

    }

    /**
     * Only valid after the first show, since dialog is null until then.
     */
    public void dismiss(){
        dialog.dismiss();
    }
}
