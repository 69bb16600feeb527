/*
 * Shows the song list screen: a Tappx banner above a list of the fifty titles from Lista. Tapping
 * a row finishes this screen, shows an AppBrain interstitial and, when that ad flow is done, opens
 * Cancion with the row position as the string extra "a". On startup it also preloads an exit
 * interstitial that the back button tries to show before leaving. Both flows share the
 * interstitialBuilder field, which a tap replaces.
 */
package nag.cancionesinfantiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxBanner;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the exit ad builder from onCreate until a row is tapped, then the builder for the song
     * ad; onBackPressed shows whichever is current.
     */
    private InterstitialBuilder interstitialBuilder;
    private ListView listview;
    Context context;

    ViewGroup bannerContainer;

    String tappxKey;

    TappxBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        //************* TAPPX **************
        context = this;
        tappxKey = "TAPPX_KEY_PLACEHOLDER";
        bannerContainer = findViewById(R.id.banner_container_home);
        banner = new TappxBanner(this.context, tappxKey);
        banner.setAdSize(TappxBanner.AdSize.SMART_BANNER);
        bannerContainer.addView(banner);
        banner.setRefreshTimeSeconds(45); //Refresh interval of 45 seconds.
        banner.setEnableAutoRefresh(false); //Disable auto refresh banner.
        banner.loadAd(new AdRequest().useTestAds(false));


        final  Lista lista = new Lista();

        listview = findViewById(R.id.listView);

        // Position in this array is the song index: values[i] is the row at position i, which
        // Cancion receives as the extra "i", so the entries must stay in Lista's field order.
        String[] values = new String[]{
                lista.cero,
                lista.uno,
                lista.dos,
                lista.tres,
                lista.cuatro,
                lista.cinco,
                lista.seis,
                lista.siete,
                lista.ocho,
                lista.nueve,
                lista.diez,
                lista.once,
                lista.doce,
                lista.trece,
                lista.catorce,
                lista.quince,
                lista.dieciseis,
                lista.diecisiete,
                lista.dieciocho,
                lista.diecinueve,
                lista.veinte,
                lista.veintiuno,
                lista.veintidos,
                lista.veintitres,
                lista.veinticuatro,
                lista.veinticinco,
                lista.veintiseis,
                lista.veintisiete,
                lista.veintiocho,
                lista.veintinueve,
                lista.treinta,
                lista.treintaiuno,
                lista.treintaidos,
                lista.treintaitres,
                lista.treintaicuatro,
                lista.treintaicinco,
                lista.treintaiseis,
                lista.treintaisiete,
                lista.treintaiocho,
                lista.treintainueve,
                lista.cuarenta,
                lista.cuarentaiuno,
                lista.cuarentaidos,
                lista.cuarentaitres,
                lista.cuarentaicuatro,
                lista.cuarentaicinco,
                lista.cuarentaiseis,
                lista.cuarentaisiete,
                lista.cuarentaiocho,
                lista.cuarentainueve,
        }; //FIN LISTA

        // define an arrayadaptar to bind the array to the view
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.rowlayout, R.id.textView, values);

        listview.setAdapter(adapter);

        // position is zero-based, so tapping the eleventh row sends "10" and Cancion shows HA
        // PUESTO 1 HUEVO, HA PUESTO 2 and plays the matching audio. finish() comes before the ad
        // so the list leaves the back stack; Cancion's volver starts a new list instead.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            final Intent ventana = new Intent(listview.getContext(), Cancion.class);
            ventana.putExtra("a", String.valueOf(position));
            finish();
            //genera e carga anuncio
            interstitialBuilder = InterstitialBuilder.create()
                    .setAdId(AdId.LEVEL_COMPLETE)
                    .setOnDoneCallback(() -> {
                        // Cancion is started only here, after the interstitial flow is done, and
                        // another ad is preloaded for the next time.
                        interstitialBuilder.preload(MainActivity.this);
                        startActivity(ventana);
                    })
                    .preload(MainActivity.this);

            interstitialBuilder.show(MainActivity.this);
        });

        // setFinishOnExit(this) ties the exit ad to closing this activity; preloading at startup
        // lets back show it without waiting.
        interstitialBuilder = InterstitialBuilder.create()
        .setAdId(AdId.EXIT)
        .setFinishOnExit(this)
        .preload(MainActivity.this);
    }//FIN ONCREATE

    @Override
    public void onBackPressed() {
        // show returns false when no ad is shown, and only then does the default back handling
        // run.
        if (!interstitialBuilder.show(this)) {
            super.onBackPressed();
        }
    }

}
