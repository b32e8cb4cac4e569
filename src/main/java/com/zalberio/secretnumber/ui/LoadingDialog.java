/*
 * Shows a non-cancelable dialog without a system title, holding an optional title and message; it
 * is built on the first show and reused afterwards. The first show inflates the layout, styles and
 * tints its views, makes the window background transparent, blocks cancellation and then sizes the
 * window. Later calls only refresh the texts and show the dialog if it is hidden. The context must
 * be an Activity, because resizing casts it to one.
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
import android.widget.TextView;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.c.ViewStyles;

public class LoadingDialog {

    /**
     * Null until the first show; dismissDialog and resizeDialog do nothing while it is null.
     */
    private Dialog dialog;
    private View contentView;

    /** Holds the message. */
    private TextView messageView;

    /** Holds the title. */
    private TextView titleView;

    private Context context;


    public LoadingDialog(Context context){
        this.context = context;
    }

    public void dismissDialog(){
        // Calling this before show does nothing because dialog is still null.
        if (dialog != null && context != null){
            dialog.dismiss();
        }
    }



    public boolean show(String title, String message) {
        if (dialog == null) {
            // If loading dialog is uninitialized, create it.
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.dialog_loading, null);
            messageView = (TextView) contentView
                    .findViewById(R.id.dialog_loading_message);
            titleView = (TextView) contentView
                    .findViewById(R.id.dialog_loading_title);

            ViewStyles.applyTextBlur(messageView);
            ViewStyles.applyTextBlur(titleView);

            ViewStyles.tintBackground(contentView, R.attr.colorAccent);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Back presses and outside taps cannot close it, so the caller must call
            // dismissDialog.
            dialog.setCancelable(false);

            resizeDialog();
        }

        // A null title or message hides its view with GONE, so no space is left for it.
        if(title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if(message != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // Repeated calls while the dialog is showing only update the texts.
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
            // Half the display width, e.g. a 1080 px wide display gives 540 px; the height stays
            // as copied.
            params.width = (int) (width * 0.5);
            dialog.getWindow().setAttributes(params);

        }

        return;

    }

}
