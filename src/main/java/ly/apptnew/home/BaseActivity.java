package ly.apptnew.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the photo screens.
 */
public class BaseActivity extends AppCompatActivity {
}
