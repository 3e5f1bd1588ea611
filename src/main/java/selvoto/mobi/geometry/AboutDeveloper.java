package selvoto.mobi.geometry;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/*
 * About screen: the app's name and who made it.
 */

public class AboutDeveloper extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_developer);
    }
}
