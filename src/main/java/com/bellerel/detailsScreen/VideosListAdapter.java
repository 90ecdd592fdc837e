package com.bellerel.detailsScreen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellerel.R;

import hb.xvideoplayer.MxVideoPlayerWidget;

import java.util.ArrayList;

/**
 * Shows one inline video player per path in the list.
 */
public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.ViewHolder> {

    private ArrayList<String> arrData = new ArrayList<>();

    private String TAG = "VideosListAdapter";
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    // data is passed into the constructor
    public VideosListAdapter(Context context, ArrayList<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.arrData = data;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_tem_videos, parent, false);
        return new ViewHolder(view);
    }

    // binds the video path to the player in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String path = arrData.get(position);

        // Playback starts on every bind, so each row that scrolls into view starts its player.
        holder.videoPlayerWidget.startPlay(path, 0, "");
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a player holder is only reused for the same
        // row.
        return position;
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return arrData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        public MxVideoPlayerWidget videoPlayerWidget;

        public ViewHolder(View itemView) {
            super(itemView);


            videoPlayerWidget = itemView.findViewById(R.id.mpw_video_player);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A click listener must be set before any row is tapped, because it is called
                    // without a null check. getAdapterPosition() can be NO_POSITION while a layout
                    // is pending.
                    mClickListener.onItemClick(videoPlayerWidget, getAdapterPosition());
                }
            });
        }

    }

    // convenience method for getting data at click position
    public Object getItem(int id) {
        return arrData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
