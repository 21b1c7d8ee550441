/*
 * Shows the exit prompt with a grid of promoted apps taken from AppUtils.exitAppList. The no
 * button goes back to the previous screen, and the yes button closes the app's screens in this
 * task.
 */
package ly.apptnew.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.ArrayList;
import java.util.List;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.retrofit.AppInfo;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView yesButton;
    private ImageView noButton;
    private ExpandableHeightGridView gridView;
    private LinearLayout noDataLayout;
    /**
     * The list is static and is cleared at the start of each showItems call, so a recreated screen
     * rebuilds it rather than appending to it.
     */
    public static List<AppInfo> items = new ArrayList<>();


    private LinearLayout googleAdLayout, palmAdLayout;

    private void showItems() {
        items.clear();
        if (AppUtils.exitAppList.size() != 0) {
            // Entries are trimmed only when there are more than six. With seven apps the grid
            // shows indices 4 to 6, which is three tiles; with six or fewer, every entry is shown.
            if (AppUtils.exitAppList.size() > 6) {
                // the first four apps are already shown on the start screen
                for (int i = 0; i < AppUtils.exitAppList.size(); i++) {
                    if (i >= 4) {
                        items.add(AppUtils.exitAppList.get(i));
                    }
                }
            } else {
                items.addAll(AppUtils.exitAppList);
            }
            AppGridAdapter adapter = new AppGridAdapter(getBaseContext(), items);
            gridView.setAdapter(adapter);
        } else {
            // An empty list never gets an adapter; only the placeholder layout becomes visible.
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        palmAdLayout = findViewById(R.id.palmadlay);
        googleAdLayout = findViewById(R.id.googleadlay);

        AppUtils.isOnline(ApptlyApplication.getAppContext());

        yesButton = findViewById(R.id.imgyes);
        noButton = findViewById(R.id.imgno);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        gridView = findViewById(R.id.rec1);

        noDataLayout = findViewById(R.id.nodata1);
        // showItems uses gridView and noDataLayout, so it must run after both lookups above.
        showItems();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgno:
                onBackPressed();

                break;
            case R.id.imgyes:
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                finishAffinity();
                break;
        }
    }
}
