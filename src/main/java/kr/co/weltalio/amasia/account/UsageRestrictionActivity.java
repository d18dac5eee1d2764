package kr.co.weltalio.amasia.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.SuspendedModel;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * Shown instead of the main screen while the account is suspended: the reason, the length and the
 * end of the suspension from the "INTENT_SUSPENDED_INFO" extra. The only way on is to close the
 * app.
 */
public class UsageRestrictionActivity extends AMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        hideActionBar();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_restriction);

        SuspendedModel suspended = (SuspendedModel) getIntent().getSerializableExtra("INTENT_SUSPENDED_INFO");
        if (suspended != null) {
            ((TextView) findViewById(R.id.restriction_message1)).setText(suspended.getMessage1());
            ((TextView) findViewById(R.id.restriction_message2)).setText(suspended.getMessage2());
            ((TextView) findViewById(R.id.restriction_period)).setText(
                    getString(R.string.restriction_period, suspended.getDay(), suspended.getUntil()));
        }

        ((Button) findViewById(R.id.restriction_close_btn)).setOnClickListener(new RestrictionCloseClickListener(this));
    }
}
