/*
 * Shows the first-launch terms screen. A privacy link opens the policy page, and a start button
 * proceeds only once the checkbox is ticked.
 */
package ly.apptnew.home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ndroid.apps.photoeditor.facechanger.R;

public class PrivacyActivity extends AppCompatActivity {

    private TextView privacyLink;
    private Button startButton;
    /**
     * Package-private so that AcceptTermsListener can read its checked state.
     */
    CheckBox acceptCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        privacyLink = findViewById(R.id.privacy);
        acceptCheckBox = findViewById(R.id.Ckeckbox);

        privacyLink.setOnClickListener(new PrivacyLinkListener(this));
        startButton = findViewById(R.id.start_one);
        startButton.setOnClickListener(new AcceptTermsListener(this));
    }
}
