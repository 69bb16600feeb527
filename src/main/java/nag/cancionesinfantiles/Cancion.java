/*
 * Plays one song, chosen by index, on its own screen, with two Tappx banners and a Unity Ads
 * interstitial around it. onCreate reads the index from the launching intent, writes the matching
 * uppercase title through mostrarTitulo and builds a MediaPlayer for the matching raw resource
 * into the static field mp. The play, pause and stop handlers, onStop and onRestart all act on
 * that shared player, so they rely on onCreate having set it first. Leaving through the video
 * button, the back button or btnVolver shows the interstitial, then finishes this screen and
 * starts MainActivity afresh.
 */
package nag.cancionesinfantiles;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxBanner;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Serves as its own Unity Ads initialization listener, so the SDK reports the outcome of the
 * initialize call in onCreate to onInitializationComplete or onInitializationFailed.
 */
public class Cancion extends AppCompatActivity implements IUnityAdsInitializationListener {
    Button btnVideo;
    private TextView titulocancion;
    /**
     * Static, so the player outlives the activity instance that created it and the next song
     * screen sees it as anterior; it is null until the first song screen sets it.
     */
    public static MediaPlayer mp;

    Context context;
    String tappxKey;

    ViewGroup bannerContainer;
    ViewGroup bannerContainerAbajo;

    TappxBanner banner;
    TappxBanner bannerAbajo;

    //Unity Ads Settings
    private String unityGameID = "UNITY_GAME_ID_PLACEHOLDER";
    /**
     * Passed to initialize; false asks the SDK for live rather than test ads.
     */
    private Boolean testMode = false;
    /**
     * Placement used by the load in onCreate and by both show calls, in the video button and in
     * volver, so changing it here changes which ad is loaded and shown everywhere on this screen.
     */
    private String adUnitId = "Interstitial_Android";

    /**
     * Runs once per screen: starts the ad SDK, adds both banners, then resolves the song index
     * into a title and a player; nothing plays until the user presses play.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById below. Right after it the Unity Ads
        // SDK is initialized with this activity as listener and adUnitId is loaded at once, so an
        // interstitial can be ready by the time the video button or volver asks to show it.
        setContentView(R.layout.activity_cancion);

        //Initialize Unity Ads
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, this);

        //Load Unity Add
        UnityAds.load(adUnitId);


        btnVideo = findViewById(R.id.btnVideo);
        // The video button shows the interstitial. If it cannot be shown, a toast asks the user to
        // wait and retry and the screen stays; when it completes, the user is sent back to the
        // song list. Start and click events are ignored.
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.show(Cancion.this, adUnitId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Toast.makeText(Cancion.this, "Aguarde unos segundos a que cargue el video e intente nuevamente.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Calling finish() before startActivity still works because the activity
                        // is only marked as finishing; it takes this screen off the back stack, so
                        // back from the new list does not return here.
                        final Intent intent = new Intent(Cancion.this, MainActivity.class);
                        finish();
                        startActivity(intent);
                    }
                });
            }
        });

        // *********** TAPPX *****************

        context = this;
        // The same key literal serves both banners here and the banner on MainActivity.
        tappxKey = "TAPPX_KEY_PLACEHOLDER";
        bannerContainer = findViewById(R.id.banner_container);
        banner = new TappxBanner(this.context, tappxKey);
        banner.setAdSize(TappxBanner.AdSize.SMART_BANNER);
        // Each banner is placed in its container before loadAd, and with auto refresh off each
        // loads one ad per onCreate.
        bannerContainer.addView(banner);
        banner.setRefreshTimeSeconds(45); //Refresh interval of 45 seconds.
        banner.setEnableAutoRefresh(false); //Disable auto refresh banner.
        banner.loadAd(new AdRequest().useTestAds(false));

        //Banner Abajo
        bannerContainerAbajo = findViewById(R.id.banner_container_abajo);
        bannerAbajo = new TappxBanner(this.context,  tappxKey);
        // The lower banner uses a fixed 320x50 size, while the top one uses SMART_BANNER.
        bannerAbajo.setAdSize(TappxBanner.AdSize.BANNER_320x50);
        bannerContainerAbajo.addView(bannerAbajo);
        bannerAbajo.setRefreshTimeSeconds(45); //Refresh interval of 45 seconds.
        bannerAbajo.setEnableAutoRefresh(false); //Disable auto refresh banner.
        bannerAbajo.loadAd(new AdRequest().useTestAds(false));




        // Lista's titles are instance fields, so an object is needed just to read them.
        final Lista lista = new Lista();

        titulocancion = findViewById(R.id.titulocancion);
        final Bundle extras = getIntent().getExtras(); //recibe la cancion
        // The index arrives as a decimal string under key "a", put by MainActivity from the tapped
        // row position; the first row gives "0". Both mostrarTitulo and the switch below switch on
        // it, and a switch on a null String throws NullPointerException.
        final String cancion = extras.getString("a");
        mostrarTitulo(cancion,titulocancion,lista);


        // Keep this index-to-song mapping identical to mostrarTitulo and to the Lista order used
        // by MainActivity. For example, "10" is lista.diez and R.raw.diez. Any other value matches
        // no case and leaves mp as it was, null if no song screen set it before. The player is
        // only created here; nothing plays until btnPlay. The player it replaces is released.
        final MediaPlayer anterior = mp;
        switch (cancion) {
            case "0":
                mp = MediaPlayer.create(this, R.raw.cero);
                break;
            case "1":
                mp = MediaPlayer.create(this, R.raw.uno);
                break;
            case "2":
                mp = MediaPlayer.create(this, R.raw.dos);
                break;
            case "3":
                mp = MediaPlayer.create(this, R.raw.tres);
                break;
            case "4":
                mp = MediaPlayer.create(this, R.raw.cuatro);
                break;
            case "5":
                mp = MediaPlayer.create(this, R.raw.cinco);
                break;
            case "6":
                mp = MediaPlayer.create(this, R.raw.seis);
                break;
            case "7":
                mp = MediaPlayer.create(this, R.raw.siete);
                break;
            case "8":
                mp = MediaPlayer.create(this, R.raw.ocho);
                break;
            case "9":
                mp = MediaPlayer.create(this, R.raw.nueve);
                break;
            case "10":
                mp = MediaPlayer.create(this, R.raw.diez);
                break;
            case "11":
                mp = MediaPlayer.create(this, R.raw.once);
                break;
            case "12":
                mp = MediaPlayer.create(this, R.raw.doce);
                break;
            case "13":
                mp = MediaPlayer.create(this, R.raw.trece);
                break;
            case "14":
                mp = MediaPlayer.create(this, R.raw.catorce);
                break;
            case "15":
                mp = MediaPlayer.create(this, R.raw.quince);
                break;
            case "16":
                mp = MediaPlayer.create(this, R.raw.dieciseis);
                break;
            case "17":
                mp = MediaPlayer.create(this, R.raw.diecisiete);
                break;
            case "18":
                mp = MediaPlayer.create(this, R.raw.dieciocho);
                break;
            case "19":
                mp = MediaPlayer.create(this, R.raw.diecinueve);
                break;
            case "20":
                mp = MediaPlayer.create(this, R.raw.veinte);
                break;
            case "21":
                mp = MediaPlayer.create(this, R.raw.veintiuno);
                break;
            case "22":
                mp = MediaPlayer.create(this, R.raw.veintidos);
                break;
            case "23":
                mp = MediaPlayer.create(this, R.raw.veintitres);
                break;
            case "24":
                mp = MediaPlayer.create(this, R.raw.veinticuatro);
                break;
            case "25":
                mp = MediaPlayer.create(this, R.raw.veinticinco);
                break;
            case "26":
                mp = MediaPlayer.create(this, R.raw.veintiseis);
                break;
            case "27":
                mp = MediaPlayer.create(this, R.raw.veintisiete);
                break;
            case "28":
                mp = MediaPlayer.create(this, R.raw.veintiocho);
                break;
            case "29":
                mp = MediaPlayer.create(this, R.raw.veintinueve);
                break;
            case "30":
                mp = MediaPlayer.create(this, R.raw.treinta);
                break;
            case "31":
                mp = MediaPlayer.create(this, R.raw.treintaiuno);
                break;
            case "32":
                mp = MediaPlayer.create(this, R.raw.treintaidos);
                break;
            case "33":
                mp = MediaPlayer.create(this, R.raw.treintaitres);
                break;
            case "34":
                mp = MediaPlayer.create(this, R.raw.treintaicuatro);
                break;
            case "35":
                mp = MediaPlayer.create(this, R.raw.treintaicinco);
                break;
            case "36":
                mp = MediaPlayer.create(this, R.raw.treintaiseis);
                break;
            case "37":
                mp = MediaPlayer.create(this, R.raw.treintaisiete);
                break;
            case "38":
                mp = MediaPlayer.create(this, R.raw.treintaiocho);
                break;
            case "39":
                mp = MediaPlayer.create(this, R.raw.treintainueve);
                break;
            case "40":
                mp = MediaPlayer.create(this, R.raw.cuarenta);
                break;
            case "41":
                mp = MediaPlayer.create(this, R.raw.cuarentaiuno);
                break;
            case "42":
                mp = MediaPlayer.create(this, R.raw.cuarentaidos);
                break;
            case "43":
                mp = MediaPlayer.create(this, R.raw.cuarentaitres);
                break;
            case "44":
                mp = MediaPlayer.create(this, R.raw.cuarentaicuatro);
                break;
            case "45":
                mp = MediaPlayer.create(this, R.raw.cuarentaicinco);
                break;
            case "46":
                mp = MediaPlayer.create(this, R.raw.cuarentaiseis);
                break;
            case "47":
                mp = MediaPlayer.create(this, R.raw.cuarentaisiete);
                break;
            case "48":
                mp = MediaPlayer.create(this, R.raw.cuarentaiocho);
                break;
            case "49":
                mp = MediaPlayer.create(this, R.raw.cuarentainueve);
                break;
        }
        // anterior equals mp when no case matched, so the identity check keeps the unchanged
        // shared player from being released and then used by btnPlay; when they differ, the old
        // player is released once and the new one takes its place.
        if (anterior != null && anterior != mp) {
            anterior.release();
        }

    }

    /**
     * Sets the heading to the uppercased title for the given index: "13" reads lista.trece, "Hay
     * un pollito", and shows "HAY UN POLLITO". Values outside "0" to "49" match no case and leave
     * the text as it was. Being static, it uses only its arguments and no activity state.
     */
    public static void mostrarTitulo(String cancion , TextView titulocancion, Lista lista){
        switch (cancion) {
            case "0":
                titulocancion.setText(lista.cero.toUpperCase());
                break;
            case "1":
                titulocancion.setText(lista.uno.toUpperCase());
                break;
            case "2":
                titulocancion.setText(lista.dos.toUpperCase());
                break;
            case "3":
                titulocancion.setText(lista.tres.toUpperCase());
                break;
            case "4":
                titulocancion.setText(lista.cuatro.toUpperCase());
                break;
            case "5":
                titulocancion.setText(lista.cinco.toUpperCase());
                break;
            case "6":
                titulocancion.setText(lista.seis.toUpperCase());
                break;
            case "7":
                titulocancion.setText(lista.siete.toUpperCase());
                break;
            case "8":
                titulocancion.setText(lista.ocho.toUpperCase());
                break;
            case "9":
                titulocancion.setText(lista.nueve.toUpperCase());
                break;
            case "10":
                titulocancion.setText(lista.diez.toUpperCase());
                break;
            case "11":
                titulocancion.setText(lista.once.toUpperCase());
                break;
            case "12":
                titulocancion.setText(lista.doce.toUpperCase());
                break;
            case "13":
                titulocancion.setText(lista.trece.toUpperCase());
                break;
            case "14":
                titulocancion.setText(lista.catorce.toUpperCase());
                break;
            case "15":
                titulocancion.setText(lista.quince.toUpperCase());
                break;
            case "16":
                titulocancion.setText(lista.dieciseis.toUpperCase());
                break;
            case "17":
                titulocancion.setText(lista.diecisiete.toUpperCase());
                break;
            case "18":
                titulocancion.setText(lista.dieciocho.toUpperCase());
                break;
            case "19":
                titulocancion.setText(lista.diecinueve.toUpperCase());
                break;
            case "20":
                titulocancion.setText(lista.veinte.toUpperCase());
                break;
            case "21":
                titulocancion.setText(lista.veintiuno.toUpperCase());
                break;
            case "22":
                titulocancion.setText(lista.veintidos.toUpperCase());
                break;
            case "23":
                titulocancion.setText(lista.veintitres.toUpperCase());
                break;
            case "24":
                titulocancion.setText(lista.veinticuatro.toUpperCase());
                break;
            case "25":
                titulocancion.setText(lista.veinticinco.toUpperCase());
                break;
            case "26":
                titulocancion.setText(lista.veintiseis.toUpperCase());
                break;
            case "27":
                titulocancion.setText(lista.veintisiete.toUpperCase());
                break;
            case "28":
                titulocancion.setText(lista.veintiocho.toUpperCase());
                break;
            case "29":
                titulocancion.setText(lista.veintinueve.toUpperCase());
                break;
            case "30":
                titulocancion.setText(lista.treinta.toUpperCase());
                break;
            case "31":
                titulocancion.setText(lista.treintaiuno.toUpperCase());
                break;
            case "32":
                titulocancion.setText(lista.treintaidos.toUpperCase());
                break;
            case "33":
                titulocancion.setText(lista.treintaitres.toUpperCase());
                break;
            case "34":
                titulocancion.setText(lista.treintaicuatro.toUpperCase());
                break;
            case "35":
                titulocancion.setText(lista.treintaicinco.toUpperCase());
                break;
            case "36":
                titulocancion.setText(lista.treintaiseis.toUpperCase());
                break;
            case "37":
                titulocancion.setText(lista.treintaisiete.toUpperCase());
                break;
            case "38":
                titulocancion.setText(lista.treintaiocho.toUpperCase());
                break;
            case "39":
                titulocancion.setText(lista.treintainueve.toUpperCase());
                break;
            case "40":
                titulocancion.setText(lista.cuarenta.toUpperCase());
                break;
            case "41":
                titulocancion.setText(lista.cuarentaiuno.toUpperCase());
                break;
            case "42":
                titulocancion.setText(lista.cuarentaidos.toUpperCase());
                break;
            case "43":
                titulocancion.setText(lista.cuarentaitres.toUpperCase());
                break;
            case "44":
                titulocancion.setText(lista.cuarentaicuatro.toUpperCase());
                break;
            case "45":
                titulocancion.setText(lista.cuarentaicinco.toUpperCase());
                break;
            case "46":
                titulocancion.setText(lista.cuarentaiseis.toUpperCase());
                break;
            case "47":
                titulocancion.setText(lista.cuarentaisiete.toUpperCase());
                break;
            case "48":
                titulocancion.setText(lista.cuarentaiocho.toUpperCase());
                break;
            case "49":
                titulocancion.setText(lista.cuarentainueve.toUpperCase());
                break;
        }
    }

    /**
     * Opens the system chooser, titled "Compartiendo", for any app that accepts plain text,
     * sending the app's store page address as that text.
     */
    public void btnCompartir(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=nag.cancionesinfantiles");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Compartiendo"));
    }

    /**
     * Opens the privacy policy address with ACTION_VIEW, which the system hands to an app able to
     * show it, usually a browser.
     */
    public void privacyPolicy(View v){
        Intent pol = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
        startActivity(pol);
    }

    /**
     * Pausing here silences the song once the screen is no longer visible; the position is kept,
     * so play resumes from there.
     */
    @Override
    protected void onStop() {
        mp.pause();
        super.onStop();
    }

    /**
     * onRestart follows onStop when the user comes back, so the player is paused again and sound
     * resumes only when the user presses play.
     */
    @Override
    protected void onRestart() {
        mp.pause();
        super.onRestart();
    }

    /**
     * Public void with a View parameter, the form an android:onClick layout attribute calls.
     * start() resumes from the current position: after a pause at 0:40 it goes on from 0:40, after
     * parar from the beginning.
     */
    public void btnPlay(View v) {
        mp.start();
    }

    /**
     * Pause keeps the position, unlike parar, which also rewinds.
     */
    public void btnPause(View v) {
        mp.pause();
    }

    /**
     * Stop is built on pause plus rewind, not MediaPlayer.stop(), so the player stays prepared and
     * btnPlay can start it again without a new prepare.
     */
    public void btnStop(View v) {
        parar();
    }

    /**
     * Same exit path as the phone's back button.
     */
    public void btnVolver(View v){
       volver();
    }

    /**
     * Replaces the default back action without calling super, so back never just closes this
     * screen; it goes through volver, which ends at a new MainActivity, needed since MainActivity
     * finished itself when it opened this screen.
     */
    @Override
    public void onBackPressed() {      //boton back del celular
        volver();
    }

    /**
     * Pausing before seekTo(0) halts the sound and rewinds, so the next btnPlay starts the song
     * over.
     */
    private void parar() {    //Cuando presiono STOP para parar la musica
        mp.pause();
        mp.seekTo(0);
    }

    /**
     * Shows the interstitial on the way out. Unlike the video button, a show failure still returns
     * to the list, so the user can leave even when no ad is loaded; failure and completion run the
     * same finish-then-start steps.
     */
    private void volver(){
        UnityAds.show(Cancion.this, adUnitId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                final Intent intent = new Intent(Cancion.this, MainActivity.class);
                finish();
                startActivity(intent);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                final Intent intent = new Intent(Cancion.this, MainActivity.class);
                finish();
                startActivity(intent);
            }
        });
    }

    ////////// Unity Ads

    @Override
    public void onInitializationComplete() {

    }

    /**
     * Initialization failure is the only SDK outcome that gives the user feedback, a long "Error"
     * toast.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
    }
}
