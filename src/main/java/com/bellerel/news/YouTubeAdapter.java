/*
 * Binds each YouTubeResObjtModel to a row that shows its link as text and, on tap, sends an
 * ACTION_VIEW intent for it, leaving the choice of app to the system. The list passed in is kept
 * by reference rather than copied. Later changes to it show only after the caller notifies the
 * adapter.
 */
package com.bellerel.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellerel.R;

import java.util.ArrayList;

/**
 * Shows one row per YouTube video of a story; tapping a row opens its link.
 */
public class YouTubeAdapter extends RecyclerView.Adapter<YouTubeAdapter.ViewHolder> {

    private ArrayList<YouTubeResObjtModel> arrData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;

    /**
     * A null list passes through here and makes getItemCount throw later.
     */
    public YouTubeAdapter(Context context, ArrayList<YouTubeResObjtModel> arrData) {
        this.mInflater = LayoutInflater.from(context);
        this.arrData = arrData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_youtube, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String url = arrData.get(position).getYoutube_url();
        holder.txtYouTube.setText(url);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no installed app handles the parsed link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtYouTube;

        public ViewHolder(View itemView) {
            super(itemView);
            txtYouTube = itemView.findViewById(R.id.txtYouTube);
        }
    }
}
