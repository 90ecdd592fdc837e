package com.bellerel.coupons;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one coupon per row with an apply button; clicks are forwarded to an ItemClickListener.
 */
public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.ViewHolder> {

    private ArrayList<CouponsObjtModel> arrData = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;
    private String TAG = "AddsListAdapter";

    // data is passed into the constructor
    public CouponsListAdapter(Context context, ArrayList<CouponsObjtModel> arrData) {
        this.mInflater = LayoutInflater.from(context);
        // Keeps the caller's list rather than a copy, so later changes to it show after a notify
        // call.
        this.arrData = arrData;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_coupons, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CouponsObjtModel objtModel = arrData.get(position);

        // Only a non-null URL is loaded; otherwise a recycled row's picture is cleared.
        if (objtModel.getCoupon_url() != null) {

            Picasso.with(context)
                    .load(objtModel.getCoupon_url())
                    .into(holder.imgAdds);
        } else {
            Picasso.with(context).cancelRequest(holder.imgAdds);
            holder.imgAdds.setImageDrawable(null);
        }

        // Both branches set every status view, so a recycled row never keeps the other coupon's
        // state.
        if(!objtModel.isUsed()) {

            holder.txtUsed.setVisibility(View.GONE);
            holder.imgSuccess.setVisibility(View.GONE);
            holder.txtApply.setEnabled(true);
            holder.txtApply.setText("APPLY");
        } else {

            holder.txtUsed.setVisibility(View.VISIBLE);
            holder.imgSuccess.setVisibility(View.VISIBLE);
            holder.txtUsed.setText(objtModel.getUsed_at());
            holder.txtApply.setEnabled(false);
            holder.txtApply.setText("ALREADY USED");
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return arrData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imgAdds;
        public ImageView imgSuccess;
        public TextView txtApply;
        public TextView txtUsed;

        public ViewHolder(View itemView) {
            super(itemView);

            imgAdds = itemView.findViewById(R.id.imgAdds);
            txtApply = itemView.findViewById(R.id.txtApply);
            txtUsed = itemView.findViewById(R.id.txtUsed);
            imgSuccess = itemView.findViewById(R.id.imgSuccess);

            // Only the apply button reacts to taps, not the whole row.
            txtApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a row is being removed or before
            // layout.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public CouponsObjtModel getItem(int id) {
        // Throws IndexOutOfBoundsException for an id outside 0 to getItemCount() minus 1.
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
