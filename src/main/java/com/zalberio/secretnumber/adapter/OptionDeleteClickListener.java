/*
 * Asks for confirmation before deleting one option row. It fills the confirm_delete string with
 * the option text and passes the shared dialog a callback that removes and saves the option when
 * invoked.
 */
package com.zalberio.secretnumber.adapter;

import android.content.res.Resources;
import android.view.View;

import com.zalberio.secretnumber.App;
import com.zalberio.secretnumber.R;

class OptionDeleteClickListener implements View.OnClickListener {
    final OptionAdapter adapter;
    final String option;
    final int position;

    OptionDeleteClickListener(OptionAdapter adapter, String option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View deleteButton) {
        // Strings come from the application instance, not from the row view's context.
        Resources res = App.getInstance().getResources();
        adapter.dialogs.showConfirm(String.format(res.getString(R.string.confirm_delete), option),
            res.getString(R.string.delete), new DeleteOptionCallback(this));
    }

}
