/*
 * Click listener for one row of a selection popup. If the clicked position differs from the
 * adapter's selected index, it passes that row's value to the list's owner, and in every case it
 * then dismisses the owner's dialog. type picks the owner class: 0 for SubSettingsDialog, 1 for
 * OptionsDialog, and any other value for the third layout type.
 */
package unnamed;

import android.view.View;

public final class PopupItemClickListener implements View.OnClickListener {
    public final byte type;
    public final androidx.recyclerview.widget.l adapter;
    public final int position;

    public PopupItemClickListener(androidx.recyclerview.widget.l adapter, int position, byte type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        int position = this.position;
        // The adapter must be a SelectionListAdapter whose layout matches the type, or the casts
        // throw ClassCastException.
        SelectionListAdapter adapter = (SelectionListAdapter) this.adapter;
        switch (type) {
            case 0: {
                SubSettingsDialog settingsDialog = (SubSettingsDialog) adapter.layout;
                // Clicking the row already selected only closes the dialog; for example, position
                // 2 with selectedIndex 2 sends no value.
                if (position != adapter.selectedIndex) {
                    SubSettingsDialog.onItemSelected(settingsDialog, adapter.values[position]);
                }

                settingsDialog.dialog.dismiss();
                return;
            }

            case 1: {
                OptionsDialog optionsDialog = (OptionsDialog) adapter.layout;
                if (position != adapter.selectedIndex) {
                    OptionsDialog.onItemSelected(optionsDialog, adapter.values[position]);
                }

                optionsDialog.dialog.dismiss();
                return;
            }

            default: {
                io.bidmachine.media3.ui.m trackSelector = (io.bidmachine.media3.ui.m) adapter.layout;
                if (position != adapter.selectedIndex) {
                    io.bidmachine.media3.ui.m.a(trackSelector, adapter.values[position]);
                }

                trackSelector.l.dismiss();
                return;
            }
        }

    }
}
