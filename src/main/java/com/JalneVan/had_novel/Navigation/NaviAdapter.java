/*
 * Shows the drawer's menu rows in a RecyclerView and turns a tap on a row into an action chosen by
 * the row's position. The list supplies each row's title and icon. The holder listens on the row
 * layout, hides the overlay passed in from the drawer, and then does one of several things: opens
 * an app screen with an extra naming the source, opens a store page, sends a share intent, or
 * shows a dialog. Because the switch depends on position, rows must stay in the order the list
 * gives.
 */
package com.JalneVan.had_novel.Navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.activites.Downloads;
import com.JalneVan.had_novel.activites.Favorite;
import com.JalneVan.had_novel.activites.ImagesList;

import java.util.List;

public class NaviAdapter extends RecyclerView.Adapter<NaviAdapter.NaviHolder> {
    /**
     * This is the drawer's full-screen overlay, which is set to GONE on each row tap.
     */
    RelativeLayout navigation_lay;
    /**
     * Positions 0 to 7 of this list map to the switch cases in onClick, so reordering entries
     * changes what each row does.
     */
    List<NaviCons> list;

    public NaviAdapter(List<NaviCons> list, RelativeLayout relativeLayout) {
        this.navigation_lay = relativeLayout;
        this.list = list;
    }

    @Override
    public NaviHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NaviHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navi_items, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(NaviHolder naviHolder, int position) {
        NaviCons naviCons = this.list.get(position);
        naviHolder.option.setText(naviCons.getTitle());
        // The icon is set as the ImageView's background rather than its image source, so it is
        // drawn to fill the view's bounds.
        naviHolder.imageView.setBackgroundResource(naviCons.getImmage());
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Represents one row. The whole row layout is the click target, and the holder itself acts as
     * the listener.
     */
    public class NaviHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView option;
        ImageView imageView;
        RelativeLayout optionLayout;

        public NaviHolder(View view) {
            super(view);
            this.option = view.findViewById(R.id.naviOption);
            this.imageView = view.findViewById(R.id.naviOptionImage);
            this.optionLayout = view.findViewById(R.id.naviOPtonLayout);
            this.optionLayout.setOnClickListener(this);
        }

        /**
         * Opens this app's store page and shows a toast when no installed app can handle the link.
         */
        public void launchMarket(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            try {
                ((Activity) context).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onClick(View view) {
            if (view == this.optionLayout) {
                // The overlay is hidden at once, without the slide animation, before the chosen
                // action starts.
                NaviAdapter.this.navigation_lay.setVisibility(View.GONE);
                // The adapter position picks the action. Any value outside 0 to 7, such as
                // NO_POSITION (-1) during a layout change, only hides the overlay.
                switch (getAdapterPosition()) {
                    case 0:
                        // Downloads opens with no extra, unlike the next three cases.
                        Intent intent = new Intent(view.getContext(), Downloads.class);
                        view.getContext().startActivity(intent);
                        return;
                    case 1:
                        Intent bookmarksIntent = new Intent(view.getContext(), Favorite.class);
                        // Favorite serves both bookmarks and favourites, and the value under the
                        // imageShowFrom key tells it which one to show. Cases 1 and 2 differ only
                        // in this value.
                        bookmarksIntent.putExtra(view.getContext().getString(R.string.imageShowFrom), view.getContext().getString(R.string.bookmarks));
                        view.getContext().startActivity(bookmarksIntent);
                        return;
                    case 2:
                        Intent favouriteIntent = new Intent(view.getContext(), Favorite.class);
                        favouriteIntent.putExtra(view.getContext().getString(R.string.imageShowFrom), view.getContext().getString(R.string.fav));
                        view.getContext().startActivity(favouriteIntent);
                        return;
                    case 3:
                        Intent shotsIntent = new Intent(view.getContext(), ImagesList.class);
                        // ImagesList receives the shots value under the same key.
                        shotsIntent.putExtra(view.getContext().getString(R.string.imageShowFrom), view.getContext().getString(R.string.shots));
                        view.getContext().startActivity(shotsIntent);
                        return;
                    case 4:
                        // Store link built from the package name, e.g.
                        // "...details?id=com.JalneVan.had_novel".
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName()));
                        // If no app can open the link, ActivityNotFoundException is caught and a
                        // toast is shown, so the missing handler does not throw out of onClick.
                        try {
                            ((Activity) view.getContext()).startActivity(rateIntent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(view.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                            return;
                        }
                    case 5:
                        // Opens the developer listing on the store; failure is handled as in case
                        // 4, apart from the toast text.
                        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                        try {
                            ((Activity) view.getContext()).startActivity(moreAppsIntent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(view.getContext(), " Check Internet Connection ", Toast.LENGTH_LONG).show();
                            return;
                        }
                    case 6:
                        // Sends the developer listing link as plain text to whichever app the
                        // system picks for ACTION_SEND.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/dev?id=0000000000000000000");
                        shareIntent.setType("text/plain");
                        view.getContext().startActivity(shareIntent);
                        return;
                    case 7:
                        // Shows the disclaimer text from resources in the app's dialog theme; the
                        // ok button only closes the dialog.
                        new AlertDialog.Builder(view.getContext(), R.style.MyDialogTheme).setTitle("Disclimer").setMessage(view.getContext().getString(R.string.disclimer)).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
