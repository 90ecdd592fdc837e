/*
 * Shows question-and-answer rows in a RecyclerView, pairing each row with the image URL at the
 * same index in a second list. Binding fills the two text views, then loads the image with Picasso
 * into an image view that stays hidden when no URL is found. Tapping the image opens
 * FullViewActivity with that URL. The two lists are matched only by position, so their order must
 * line up.
 */
package com.bellerel.detailsScreen;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.bellerel.news.QuestionAnswerModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuestionsListAdapter extends RecyclerView.Adapter<QuestionsListAdapter.ViewHolder> {

    private ArrayList<QuestionAnswerModel> arrData = new ArrayList<>();
    ArrayList<String> arr_news_imges = new ArrayList<>();

    private String TAG = "QuestionsListAdapter";
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    // data is passed into the constructor
    public QuestionsListAdapter(Context context, ArrayList<QuestionAnswerModel> data, ArrayList<String> arr_news_imges) {
        this.mInflater = LayoutInflater.from(context);
        this.arrData = data;
        this.arr_news_imges = arr_news_imges;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.list_item_question_answer, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        QuestionAnswerModel obj = arrData.get(position);
        holder.txtQuestn.setText(obj.getQuestion());
        holder.txtAnswer.setText(obj.getAnswer());

        Log.v("ListAdapter", "image path-->" + position);
        // Hidden first so a row shows an image only when a URL is found below.
        holder.ivImg.setVisibility(View.GONE);

        // If the image list is shorter than the question list, get throws, the catch prints the
        // trace, and the image stays hidden from the reset above.
        try {
            if (arr_news_imges != null && arr_news_imges.size() > 0 && arr_news_imges.get(position) != null) {

                // The noimage drawable shows both while loading and after a failed load, so a
                // visible image view is not left blank.
                Picasso.with(context).load(arr_news_imges.get(position))
                        .placeholder(context.getResources().getDrawable(R.drawable.noimage))
                        .error(context.getResources().getDrawable(R.drawable.noimage))
                        .into(holder.ivImg);

                holder.ivImg.setVisibility(View.VISIBLE);
            } else {

                holder.ivImg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL is looked up again at click time by the bound position and passed as the
        // BANNER_URL extra.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, FullViewActivity.class);
                i.putExtra("BANNER_URL", arr_news_imges.get(position));
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }
    // total number of rows
    @Override
    public int getItemCount() {
        // The row count comes from the question list alone; the image list's length does not
        // affect it.
        return arrData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView txtQuestn,txtAnswer;
        public ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);

            txtQuestn = itemView.findViewById(R.id.txtQuestn);
            txtAnswer = itemView.findViewById(R.id.txtAnswer);
            ivImg = itemView.findViewById(R.id.ivImg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    // convenience method for getting data at click position
    public QuestionAnswerModel getItem(int id) {
        // Returns the question at the given index; an index outside the list throws.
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
