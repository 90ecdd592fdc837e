/*
 * Merges stories and ad URLs into one list at construction, then tells them apart by runtime type:
 * a String is an ad, anything else is a story. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all follow that split, which is what makes the casts in onBindViewHolder hold.
 * Clicks start FullViewActivity with "BANNER_URL" or DetailsActivity with the story as "DATA".
 */
package com.bellerel.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.bellerel.detailsScreen.DetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the stories with one ad image after each story while ads remain. Tapping a story opens
 * DetailsActivity with it as "DATA"; tapping an ad opens it full screen.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NEWS = 0;
    private static final int TYPE_ADD = 1;

    /** Stories (NewsResponseObjtModel) and ad image URLs (String), in the order shown. */
    private ArrayList<Object> arrItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;

    public NewsListAdapter(Context context, ArrayList<NewsResponseObjtModel> arr_news, ArrayList<String> arr_adds) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        // Interleaves by index until both lists run out. Example: stories S0, S1, S2 with ad A0
        // give S0, A0, S1, S2. Story S0 with ads A0, A1, A2 give S0, A0, A1, A2, so surplus items
        // of either list gather at the tail. An empty list yields just the other one; a null list
        // throws.
        for (int i = 0; i < arr_news.size() || i < arr_adds.size(); i++) {
            if (i < arr_news.size())
                arrItems.add(arr_news.get(i));
            if (i < arr_adds.size())
                arrItems.add(arr_adds.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null ad entry is not a String, so it is treated as a story.
        return arrItems.get(position) instanceof String ? TYPE_ADD : TYPE_NEWS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD)
            return new AddViewHolder(mInflater.inflate(R.layout.list_item_adds, parent, false));
        return new NewsViewHolder(mInflater.inflate(R.layout.list_item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = arrItems.get(position);
        // RecyclerView reuses holders only within one view type, so an AddViewHolder here always
        // meets a String item.
        if (holder instanceof AddViewHolder) {
            final String url = (String) item;
            Picasso.with(context).load(url).into(((AddViewHolder) holder).imgAdds);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FullViewActivity.class);
                    intent.putExtra("BANNER_URL", url);
                    context.startActivity(intent);
                }
            });
            return;
        }
        final NewsResponseObjtModel model = (NewsResponseObjtModel) item;
        NewsViewHolder newsHolder = (NewsViewHolder) holder;
        newsHolder.txtHeadline.setText(model.getHeadline());
        newsHolder.txtDate.setText(model.getUpdated_at());
        // Only the first image is shown. With none, any pending Picasso load for this recycled
        // view is cancelled before the placeholder is set, so an earlier row's late image cannot
        // replace it.
        if (model.getArr_images() != null && model.getArr_images().size() > 0) {
            Picasso.with(context).load(model.getArr_images().get(0).getLivepath())
                    .placeholder(R.drawable.noimage).error(R.drawable.noimage).into(newsHolder.imgNews);
        } else {
            Picasso.with(context).cancelRequest(newsHolder.imgNews);
            newsHolder.imgNews.setImageResource(R.drawable.noimage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailsActivity.class);
                // The whole story, media lists included, is serialized into the extra. This works
                // because the model and every element type in its lists implement Serializable.
                intent.putExtra("DATA", model);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrItems.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgNews;
        public TextView txtHeadline, txtDate;

        public NewsViewHolder(View itemView) {
            super(itemView);
            imgNews = itemView.findViewById(R.id.imgNews);
            txtHeadline = itemView.findViewById(R.id.txtHeadline);
            txtDate = itemView.findViewById(R.id.txtDate);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgAdds;

        public AddViewHolder(View itemView) {
            super(itemView);
            imgAdds = itemView.findViewById(R.id.imgAdds);
        }
    }
}
