package launcher.d3d.launcher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the clock live-effect editor.
 */
public class MyCompatToolbarActivity extends AppCompatActivity {
}
