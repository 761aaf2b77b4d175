/*
 * Shows a mixed list of book cards and native ad rows, chosen for each entry by the model's view
 * type. getItemViewType reads that type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder reads the type again to cast and fill the holder, so all three must
 * agree. The showingFav flag shows a delete icon on each card. Taps on a card or its icon go to
 * OnPdfClicked with the entry's position.
 */
package com.JalneVan.had_novel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.Ads.AdsHandler;
import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.PdfSUbMenuCons;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.List;

public class PdfSubMenuAdapter extends RecyclerView.Adapter {
    List<PdfSUbMenuCons> list;
    OnPdfClicked onPdfClicked;
    /**
     * True when the list shows favourites; it only decides whether each card's delete icon is
     * visible.
     */
    boolean showingFav;
    Context context;

    public PdfSubMenuAdapter(List<PdfSUbMenuCons> list, boolean showingFav, Context context, OnPdfClicked onPdfClicked) {
        this.list = list;
        this.onPdfClicked = onPdfClicked;
        this.showingFav = showingFav;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_sub_menu_items, parent, false);
                return new Holder(itemView);

            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout, parent, false);
                return new AdHolder(itemView);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The type is read from the list again, not from the holder. An entry's type must not
        // change between creating and binding its row, or the cast below throws
        // ClassCastException.
        int viewType = list.get(pos).getViewType();

        switch (viewType) {

            case 1:
                PdfSUbMenuCons book = list.get(pos);
                Holder bookHolder = ((Holder) holder);
                bookHolder.authorName.setText(book.getAuthorName());
                bookHolder.bookName.setText(book.getBookName());
                // Visibility is set on both branches because recycled holders keep the last
                // visibility they were given.
                if (showingFav)
                    bookHolder.del.setVisibility(View.VISIBLE);
                else
                    bookHolder.del.setVisibility(View.GONE);
                break;

            case 2:

                // An ad is requested on every bind, so scrolling an ad row back into view loads it
                // again.
                AdsHandler.loadAdmobNativeAd(context, ((AdHolder) holder).template);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getViewType();// 1 for card view and 2 for ads
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView bookName;
        TextView authorName;
        CardView cardView;
        ImageView del;

        public Holder(@NonNull View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.pdfSubMenuBookName);
            authorName = itemView.findViewById(R.id.pdfSubMenuAuthorName);
            del = itemView.findViewById(R.id.pdfSubMenuDel);
            cardView = itemView.findViewById(R.id.pdfSubMenuCardView);
            cardView.setOnClickListener(this);
            del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION while the list relays out after a removal: no entry to act on.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (v == cardView)
                onPdfClicked.pdf(getAdapterPosition());
            else if (v == del)
                onPdfClicked.del(getAdapterPosition());
        }
    }

    /**
     * Holds only the native ad template view that AdsHandler fills.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        TemplateView template;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
        }
    }
}
