/*
 * Gives a RecyclerView one image row per AddsResponseObjtModel. Each row loads the model's
 * livepath with Picasso, and tapping the image opens FullViewActivity with that path as
 * BANNER_URL. The adapter keeps the caller's list itself, so the row count and contents follow
 * that list.
 */
package com.bellerel.adds;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddsListAdapter extends RecyclerView.Adapter<AddsListAdapter.ViewHolder> {

    private ArrayList<AddsResponseObjtModel> arrData = new ArrayList<>();
    private String TAG = "AddsListAdapter";
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    /**
     * The context is kept for Picasso and for starting activities. The list must be non-null,
     * because getItemCount reads its size.
     */
    public AddsListAdapter( Context context,ArrayList<AddsResponseObjtModel> arr_data) {
        this.mInflater = LayoutInflater.from(context);
        this.arrData = arr_data;
        this.context = context;

    }

    @Override
    public AddsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself; parent is still passed so
        // the row gets its layout params from it.
        View v = mInflater.inflate(R.layout.list_item_adds, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddsListAdapter.ViewHolder holder,final int position) {

        final AddsResponseObjtModel model = arrData.get(position);
        // When livepath is null, no image load is started and a recycled row's picture is cleared.
        if (model.getLivepath() != null){
            Picasso.with(context).load(model.getLivepath()).into(holder.imgAdds);
        } else {
            Picasso.with(context).cancelRequest(holder.imgAdds);
            holder.imgAdds.setImageDrawable(null);
        }

        // Each bind replaces the listener and captures this position's model, so a recycled row
        // opens its current item.
        holder.imgAdds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A row without a livepath ignores taps instead of opening the viewer with no
                // image.
                if (model.getLivepath() != null){
                    Intent intent = new Intent(context, FullViewActivity.class);
                    intent.putExtra("BANNER_URL",model.getLivepath());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public ImageView imgAdds;
        public ViewHolder(View itemView) {
            super(itemView);
            imgAdds = itemView.findViewById(R.id.imgAdds);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any id outside 0 to size minus 1.
     */
    public AddsResponseObjtModel getItem(int id) {
        return arrData.get(id);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
