/*
 * Shows a web page inside a fullscreen WebView whose address and banner title come from the
 * launching Intent's "url" and "titulo" extras. onCreate sets up the toolbar, keeps the screen on,
 * reads the extras and calls WebAction, which loads the page, swaps in a local error page when
 * loading fails and drives a horizontal progress bar. A button toggles the requested orientation
 * between landscape and portrait.
 */
package com.norsarel.himnariov2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.model.SharedPref;

public class VerHtml extends AppCompatActivity {


    SharedPref sharedpref;
    String titulo;
    String url;
    private WebView browser;

    private ProgressBar progressBar;


    /**
     * Orientation toggle state: 0 means the next tap asks for landscape, 1 means it asks for
     * portrait.
     */
    int ban=0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ContextoAppsColor
        new AppThems(this);
        setContentView(R.layout.activity_ver_html);

        //Toolbar
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar ab =  getSupportActionBar();
        ab.setTitle("");


        ImageButton flechaatras = findViewById(R.id.btnflechaatras);
        flechaatras.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        //PantallaSiempreEncendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //FullScreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //CARGAR TITULO
        url = getIntent().getStringExtra("url");
        // Both extras are read before WebAction runs, since WebAction loads whatever url holds at
        // that moment.
        titulo = getIntent().getStringExtra("titulo");


        TextView titulobaner = findViewById(R.id.tvtitulobaner);
        titulobaner.setText(titulo);

        browser = findViewById(R.id.webview);
        // JavaScript is enabled so scripted pages work; built-in zoom controls are turned off.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setBuiltInZoomControls(false);


        WebAction();


        ImageButton rotar = findViewById(R.id.btnrotar);
        rotar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Each tap requests the opposite orientation, which locks the screen to it instead
                // of following the sensor.
                if (ban == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ban = 1;
                } else if (ban == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ban = 0;
                }


            }
        });



    }


    public void WebAction() {
        browser.loadUrl(url);


        browser.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page is replaced with the bundled error.html asset.
                browser.loadUrl("file:///android_asset/error.html");


            }
        });

        //progressBarForHorizontal
        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                progressBar = findViewById(R.id.progressbar);

                // The bar is reset to 0 and then raised by the reported value, so it ends at that
                // value; e.g. progress 40 leaves the bar at 40, while setProgress(4000) sets the
                // activity's own indicator on its 0 to 10000 scale.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);

                setProgress(progress * 100);
                progressBar.incrementProgressBy(progress);

                // The bar is hidden at 100 and made visible again by the next callback if another
                // load starts.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The back key finishes with the same slide animation as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        //Animaciones
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

}
