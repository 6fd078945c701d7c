/*
 * Routes a list item click to the dialog's click listener with the item's position, then dismisses
 * the dialog unless it is single-choice.
 */
package unnamed;

import android.view.View;

public final class DialogItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final DialogParams dialog;
    public final DialogController holder;

    public DialogItemClickListener(DialogParams dialog, DialogController holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView adapterView, View view, int i, long j) {
        DialogParams params = dialog;
        android.content.DialogInterface.OnClickListener onClickListener = params.onClickListener;
        DialogController controller = holder;
        // The position i, not the row id j, is passed as the which argument.
        onClickListener.onClick(controller.dialog, i);
        // Single-choice dialogs stay open after a click; all others are dismissed right after the
        // listener returns.
        if (!params.singleChoice) {
            controller.dialog.dismiss();
        }
    }
}
