/*
 * Turns seek bar progress into a recipient count for the multi-message screen. It stores the count
 * in selectedCount and refreshes the shown counts.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MultiMessageActivity activity;

    SeekBarListener(MultiMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is offset by 5, so progress 0 means 5 recipients and progress 10 means 15.
        int count = progress + 5;
        activity.logDebug(String.valueOf(count));

        // A disabled bar still sets selectedCount but leaves the shown counts as they are.
        if(seekBar.isEnabled()) {
            activity.updateCounts(count);
        }

        activity.selectedCount = count;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }
}
