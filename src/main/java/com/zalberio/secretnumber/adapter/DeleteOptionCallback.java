package com.zalberio.secretnumber.adapter;

import com.zalberio.secretnumber.b.Availability;

class DeleteOptionCallback implements Availability {

    final OptionDeleteClickListener owner;

    DeleteOptionCallback(OptionDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean isAvailable() {
        // Removes by the bind-time position, then saves the remaining items under the same
        // selectedIndex.
        owner.adapter.options.remove(owner.position);
        owner.adapter.repository.saveWheelItems(owner.adapter.selectedIndex, owner.adapter.options);
        owner.adapter.notifyItemRemoved(owner.position);
        return true;
    }
}
