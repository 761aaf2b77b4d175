/*
 * Shows the books of one category in a two-column grid and turns some of them into full-width
 * native ad rows. onCreate sets up the grid and the downloader. initAdapter then copies the
 * category's books from the static list and item position kept by PDFMenuActivity, retypes entries
 * using MainActivity.pos, and wires the taps. A tapped book's link, file name and author go to
 * PDFSUbMenuOptionsActivity.
 */
package com.JalneVan.had_novel.activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.adapters.PdfSubMenuAdapter;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.PdfSUbMenuCons;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import java.util.ArrayList;
import java.util.List;

public class PDFSubMenu extends AppCompatActivity {
    RecyclerView recyclerView;
  List<PdfSUbMenuCons> list=new ArrayList<>();
  String url,bookName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfsub_menu);
        recyclerView=findViewById(R.id.pdfSubMenuRecylerView);
       final GridLayoutManager manager=new GridLayoutManager(this,2);
        // Span size follows each entry's view type. A book (type 1) takes one of the two columns
        // and an ad (type 2) takes the whole row, so this lookup must stay in step with the types
        // set in initAdapter.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (list.get(position).getViewType()){
                    case 1:
                        return list.get(position).getViewType();

                    case 2:
                        return manager.getSpanCount();

                    default:
                        return -1;
                }

            }
        });
        recyclerView.setLayoutManager(manager);
        PRDownloader.initialize(this);
        // The downloader gets 30-second read and connect timeouts before the adapter is built and
        // any book can be tapped.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        initAdapter();
    }

    private void initAdapter() {
        list.addAll(PDFMenuActivity.list.get(PDFMenuActivity.itemPos).getList());
        // With pos 3 the step is 4, so entries 3, 7, 11 and so on are retyped; with pos 0 the step
        // is 1 and every entry becomes an ad. The retyped entries are existing books, not inserted
        // rows.
        int start=MainActivity.pos;
        int step= MainActivity.pos+1;
        // every step-th item becomes an ad slot
        for (int i=start;i<list.size();i=i+step){
           list.get(i).setViewType(2);
        }
        PdfSubMenuAdapter adapter = new PdfSubMenuAdapter(list,false, PDFSubMenu.this, new OnPdfClicked() {
            @Override
            public void pdf(int pos) {
                PdfSUbMenuCons pdfSUbMenuCons=list.get(pos);
                url=pdfSUbMenuCons.getLink();
                // The name passed on is the book name plus .pdf, so a book named Dune is passed as
                // Dune.pdf.
                bookName=pdfSUbMenuCons.getBookName()+".pdf";
                Intent intent=new Intent(PDFSubMenu.this,PDFSUbMenuOptionsActivity.class);
                intent.putExtra(getString(R.string.link),url);
                intent.putExtra(getString(R.string.bookName),bookName);
                intent.putExtra(getString(R.string.authorName),pdfSUbMenuCons.getAuthorName());
                startActivity(intent);

            }

            @Override
            public void del(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

}
