/*
 * Drives the song screen under Robolectric, opened the way the list opens it, and checks its
 * title, banners, static player, the navigation each button leads to, and the share and privacy
 * links. Every test starts from the activity built in the @Before method. Three navigation tests
 * share one check that the screen finishes and starts the list. Cancion.mp is static, so it
 * outlives one activity instance, which the player-release test relies on.
 */
package nag.cancionesinfantiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tappx.sdk.android.TappxBanner;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CancionTest {

    private ActivityController<Cancion> controller;
    private Cancion activity;

    @Before
    public void openSongTen() {
        // Gives every media source a 5000 ms duration and no preparation delay, so the 1000 ms
        // idle in the playback test lands inside the track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Index 10 is the list row "Ha puesto 1 huevo, ha puesto 2", and MainActivityTest expects
        // a tap on that row to send this same extra.
        Intent intent = new Intent().putExtra("a", "10");
        // setup() runs create, start, resume and visible, so views and the player exist before any
        // test body runs.
        controller = Robolectric.buildActivity(Cancion.class, intent).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void assertOpensListAndFinishes() {
        assertTrue(activity.isFinishing());
        // getNextStartedActivity pops the oldest recorded start, so each call checks one start; it
        // returns null if nothing was started, and the next line then fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showsTheUppercasedTitleUnderTwoBannersAndMakesAPlayer() {
        TextView title = activity.findViewById(R.id.titulocancion);
        // The expected text is the row-10 list title in upper case.
        assertEquals("HA PUESTO 1 HUEVO, HA PUESTO 2", title.getText().toString());
        assertNotNull(Cancion.mp);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof TappxBanner);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container_abajo)).getChildAt(0) instanceof TappxBanner);
    }

    @Test
    public void openingAnotherSongReleasesThePreviousPlayer() {
        MediaPlayer first = Cancion.mp;
        click(R.id.btnVolver);
        controller.pause().stop().destroy();

        Robolectric.buildActivity(Cancion.class, new Intent().putExtra("a", "11")).setup();

        // END is the shadow's state after release(), so the first player must be released once the
        // song with extra "11" opens.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, Cancion.mp);
    }

    @Test
    public void failedAdInitializationShowsALongErrorToast() {
        activity.onInitializationFailed(UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, "no ads");

        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void playPauseStopAndLeavingTheScreen() {
        click(R.id.btnPlay);
        assertTrue(Cancion.mp.isPlaying());
        // Advances the main looper clock 1000 ms while playing, so the paused position is above 0
        // and below the 5000 ms duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        click(R.id.btnPause);
        assertFalse(Cancion.mp.isPlaying());
        int paused = Cancion.mp.getCurrentPosition();
        assertTrue(paused > 0);

        click(R.id.btnPlay);
        assertTrue(Cancion.mp.isPlaying());
        assertEquals(paused, Cancion.mp.getCurrentPosition());
        click(R.id.btnStop);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Cancion.mp.isPlaying());
        assertEquals(0, Cancion.mp.getCurrentPosition());

        click(R.id.btnPlay);
        // Pausing and stopping the activity during playback must stop the player, and restart()
        // afterwards must not resume it.
        controller.pause().stop();
        assertFalse(Cancion.mp.isPlaying());
        click(R.id.btnPlay);
        controller.restart();
        assertFalse(Cancion.mp.isPlaying());
    }

    @Test
    public void volverShowsTheAdThenOpensTheList() {
        click(R.id.btnVolver);

        assertOpensListAndFinishes();
    }

    @Test
    public void deviceBackShowsTheAdThenOpensTheList() {
        activity.onBackPressed();

        assertOpensListAndFinishes();
    }

    @Test
    public void videoOpensTheListOnceThenAsksToWait() {
        click(R.id.btnVideo);
        assertOpensListAndFinishes();

        // The UnityAds class here takes a placement out of its ready set on each show and reports
        // NOT_READY until it is loaded again, and this second tap is expected to answer with the
        // wait message.
        click(R.id.btnVideo);

        assertEquals("Aguarde unos segundos a que cargue el video e intente nuevamente.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        click(R.id.btnCompartir);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartiendo", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, so the share payload is read
        // from inside it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=nag.cancionesinfantiles",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensThePolicyLink() {
        click(R.id.btnPrivacidad);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/privacy", view.getDataString());
    }
}
