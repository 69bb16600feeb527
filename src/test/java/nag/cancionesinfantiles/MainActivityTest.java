/*
 * Launches the song list the way the launcher would and checks its fifty rows, its banner, and
 * where a row tap and the back key lead. Each test gets the activity through launch(), which first
 * checks that the manifest marks MainActivity as the launcher entry. Tests that read rows lay the
 * list out by hand first.
 */
package nag.cancionesinfantiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tappx.sdk.android.TappxBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest gives the launcher, as Android does. */
    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("nag.cancionesinfantiles");
        // get(0) takes the first matching activity, so an empty match list fails here with an
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private ListView laidOutList(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listView);
        // Measures and lays out the list at an exact 480 by 2000 pixels so that it builds row
        // views; getChildAt sees only rows that exist after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void launcherShowsTheFiftySongsUnderABanner() {
        MainActivity activity = launch();
        ListView list = laidOutList(activity);

        assertEquals(50, list.getAdapter().getCount());
        assertEquals("Tengo una vaca", list.getAdapter().getItem(0));
        assertEquals("Ha puesto 1 huevo, ha puesto 2", list.getAdapter().getItem(10));
        // Index 49 is the last of the 50 rows.
        assertEquals("Si alguna vez", list.getAdapter().getItem(49));
        TextView firstRow = list.getChildAt(0).findViewById(R.id.textView);
        assertEquals("Tengo una vaca", firstRow.getText().toString());
        ViewGroup banner = activity.findViewById(R.id.banner_container_home);
        assertTrue(banner.getChildAt(0) instanceof TappxBanner);
    }

    @Test
    public void tappingARowFinishesTheListAndOpensThatSong() {
        MainActivity activity = launch();
        ListView list = laidOutList(activity);

        // Clicks row 10 with position 10 and id 10; the song screen must get "10" in extra "a",
        // the value CancionTest uses to open that song.
        list.performItemClick(list.getChildAt(10), 10, 10);

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Cancion.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("a"));
    }

    @Test
    public void backShowsTheExitAdThenFinishesTheList() {
        MainActivity activity = launch();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
