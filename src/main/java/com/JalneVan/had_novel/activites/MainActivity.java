/*
 * Home screen that runs full-screen, starts the mobile ads SDK, loads a native ad and fetches a
 * small JSON document that fills two text views and the static pos value. With no network it jumps
 * straight to the downloads list and closes itself. Its button handlers open the downloads,
 * bookmarks, favourites, catalogue and screenshots screens, each gated on the permission check,
 * and also resume the last book from shared preferences, show an info dialog and open the
 * navigation drawer.
 */
package com.JalneVan.had_novel.activites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.JalneVan.had_novel.Ads.AdsHandler;
import com.JalneVan.had_novel.BaseActivity;
import com.JalneVan.had_novel.Navigation.Navigation;
import com.JalneVan.had_novel.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    Navigation navigation ;
    /**
     * Starts at 4 and is overwritten by the "pos" field of the fetched JSON; being static, it
     * holds the latest value for the whole process.
     */
    public static int pos = 4;
    TextView title,detail ;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // requestWindowFeature must run before setContentView, which is why both window calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.activity_main );
        navigation = findViewById( R.id.navi );
        // The completion listener is empty; nothing here waits for initialization before the
        // native ad request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdsHandler.loadAdmobNativeAd(this,findViewById(R.id.my_template));
        title = findViewById(R.id.adTitle);
        detail = findViewById(R.id.adDeatail);

        // Sent before the connectivity check. When offline, the request fails into the error
        // listener, which only stops the queue.
        getAdText();

        // Offline start: the downloads screen opens and this activity finishes, so back does not
        // return here.
        if(!isConnected()){
            startActivity(new Intent(MainActivity.this, Downloads.class));
            finish();
        }



    }

    private void getAdText() {
        String url = "https://novels.example/app/ad.json";
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse( String response ) {

                try {
                    JSONObject obj = new JSONObject(response);
                    title.setText(obj.getString("title"));
                    detail.setText(obj.getString("detail"));
                    // Title and detail are set before pos is parsed, so a JSON error on "pos"
                    // still leaves both texts shown.
                    pos = Integer.parseInt(obj.getString("pos"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The queue serves this one request, so its threads end with it.
                queue.stop();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError error ) {
                queue.stop();

            }
        });

        queue.add(request);

    }

    public void downloads( View view ) {
        Intent intent = new Intent(this, Downloads.class);
        // When checkPermission reports false, the same intent goes to requestPermission instead of
        // being started here.
        if (checkPermission()) {
            startActivity(intent);
        } else {
            requestPermission(intent);
        }
    }

    public void bookmarks( View view ) {
        Intent intent = new Intent(this, Favorite.class);
        // The extra tells Favorite to show bookmarks; favourite below passes the other string for
        // the favourites mode.
        intent.putExtra(getString(R.string.imageShowFrom), getString(R.string.bookmarks));
        if (checkPermission()) {
            startActivity(intent);
        } else {
            requestPermission(intent);
        }
    }

    public void favourite( View view ) {
        Intent intent = new Intent(this, Favorite.class);
        intent.putExtra(getString(R.string.imageShowFrom), getString(R.string.fav));
        if (checkPermission()) {
            startActivity(intent);
        } else {
            requestPermission(intent);
        }
    }

    public void pdf( View view ) {
        Intent intent = new Intent(this, PDFMenuActivity.class);
        if (checkPermission()) {
            startActivity(intent);
        } else {
            requestPermission(intent);
        }
    }

    public void screenShots( View view ) {
        Intent intent = new Intent(this, ImagesList.class);
        // ImagesList appends this string to the storage folder path to pick the subfolder it
        // lists.
        intent.putExtra(getString(R.string.imageShowFrom), getString(R.string.shots));
        if (checkPermission()) {
            startActivity(intent);
        } else {
            requestPermission(intent);
        }
    }

    public boolean isConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // All three must hold; with no active network the info is null and the result is
            // false.
            return activeNetwork != null
                    && activeNetwork.isAvailable()
                    && activeNetwork.isConnected();
        } catch (Exception e) {
            // Any exception is logged and falls through to false, so the app treats the device as
            // offline.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    public void resumeReading( View view ) {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name),Context.MODE_PRIVATE);
        // The stored pdf path decides whether there is a book to resume; the other values default
        // to empty strings when absent.
        if (!TextUtils.isEmpty(sharedPreferences.getString(getString(R.string.pdfPath),""))) {
            Intent intent = new Intent(this, Read.class);
            intent.putExtra(getString(R.string.pdfPath), sharedPreferences.getString(getString(R.string.pdfPath),""));
            intent.putExtra(getString(R.string.bookName), sharedPreferences.getString(getString(R.string.bookName),""));
            intent.putExtra(getString(R.string.authorName),sharedPreferences.getString(getString(R.string.authorName),""));
            intent.putExtra(getString(R.string.page), sharedPreferences.getString(getString(R.string.page),""));
            startActivity(intent);
        }else {
            Toast.makeText(this, "no pdf found", Toast.LENGTH_SHORT).show();
        }

    }

    public void iBtn( View view ) {
        new AlertDialog.Builder(this,R.style.MyDialogTheme)
                .setTitle("Info").setMessage(getString(R.string.iBtn)).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
            dialog.dismiss();
            }
        }).show();
    }

    public void NaviOpenBTn( View view ) {
        // The drawer is opened by making the navigation view visible.
        navigation.setNaviOpenClose(View.VISIBLE);
    }
}
