/*
 * Downloads the book catalogue as JSON and shows its categories in a two-column grid. Each
 * category holds a name, an image and a list of books parsed by getChildList. The parsed list and
 * the tapped position are kept in public static fields; a tap stores its position in itemPos
 * before PDFSubMenu starts, and an interstitial ad is shown after. A progress dialog covers the
 * fetch and is hidden on both success and failure.
 */
package com.JalneVan.had_novel.activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.Ads.InsAdHandler;
import com.JalneVan.had_novel.PrograssDialogs;
import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.adapters.PdfMenuAdapter;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.PdfMenuCons;
import com.JalneVan.had_novel.models.PdfSUbMenuCons;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PDFMenuActivity extends AppCompatActivity {
    RecyclerView recyclerView ;
    /**
     * Static, so it outlives this activity; getBooks clears it first so a new fetch does not
     * append to the old catalogue.
     */
    public static List<PdfMenuCons> list = new ArrayList<>();
    public static int itemPos =0  ;
    PrograssDialogs prograssDialogs ;
    InsAdHandler insAdHandler ;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_pdf_menuactivity );
        prograssDialogs = new PrograssDialogs(this);
        insAdHandler = new InsAdHandler(this);
        insAdHandler.loadInsAd();
        recyclerView = findViewById( R.id.pdfRecylerView );
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);

        getBooks();
    }

    private void getBooks() {
        String url = "https://novels.example/app/cataMange.json";
        list.clear();
        prograssDialogs.show("loading...");
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse( String response ) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Expected shape: an object whose "cata" array holds objects with "cataName",
                    // "cataImage" and a "books" array.
                    JSONArray array = obj.getJSONArray("cata");
                    for (int i = 0 ; i<array.length() ; i++){
                        JSONObject jsonObject = array.getJSONObject(i);
                        list.add(new PdfMenuCons(jsonObject.getString("cataName"),jsonObject.getString("cataImage"),getChildList(jsonObject.getJSONArray("books"))));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Built even after a parse error, so categories added before the failing entry are
                // still shown.
                PdfMenuAdapter adapter = new PdfMenuAdapter(list, PDFMenuActivity.this, new OnPdfClicked() {
                    @Override
                    public void pdf( int pos ) {
                        // Written before the next screen starts, so the index is in place when
                        // that screen is created.
                        itemPos = pos ;
                        startActivity(new Intent(PDFMenuActivity.this, PDFSubMenu.class));
                        insAdHandler.showAd();
                    }

                    @Override
                    public void del( int pos ) {

                    }
                });
                recyclerView.setAdapter(adapter);
                prograssDialogs.hide();
                // The queue serves this one request, so its threads end with it.
                queue.stop();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError error ) {
                // The dialog is hidden and the queue stopped. No adapter is set, so the grid stays
                // empty.
                prograssDialogs.hide();
                queue.stop();

            }
        });

        queue.add(request);
    }

    private List<PdfSUbMenuCons> getChildList(JSONArray jsonArray) {
        List<PdfSUbMenuCons> books = new ArrayList<>();
        try {
            for (int i = 0 ; i<jsonArray.length() ; i++){
                JSONObject object = jsonArray.getJSONObject(i);
                // Every book starts at page "0"; a JSON error stops the loop and returns the books
                // parsed so far.
                books.add(new PdfSUbMenuCons(object.getString("link"),object.getString("bookName"),object.getString("authorName"),"0",1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return books ;
    }
}
