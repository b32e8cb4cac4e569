package com.zalberio.secretnumber.adapter;

import com.zalberio.secretnumber.b.Availability;

class DeleteOptionCallback implements Availability {

    final OptionDeleteClickListener owner;

    DeleteOptionCallback(OptionDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean isAvailable() {
        // Removes the option where it stands now (rows below an earlier delete are not rebound,
        // so their bind-time position is stale), then saves the remaining items under the same
        // selectedIndex.
        int position = owner.adapter.options.indexOf(owner.option);
        owner.adapter.options.remove(position);
        owner.adapter.repository.saveWheelItems(owner.adapter.selectedIndex, owner.adapter.options);
        owner.adapter.notifyItemRemoved(position);
        return true;
    }
}
