/*
 * Screen shown during casting. It closes when the close icon is tapped, or on any resume where the
 * shared cast context has no connected session.
 */
package com.zenverex.max.util.chromecast;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.zenverex.max.R;

/** The screen shown while a video plays on a cast device; it closes when there is no cast session. */
public class CastActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume, not only at creation, also closes the screen when a user comes
        // back after the session has ended.
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (session == null || !session.isConnected()) {
            finish();
        }
    }
}
