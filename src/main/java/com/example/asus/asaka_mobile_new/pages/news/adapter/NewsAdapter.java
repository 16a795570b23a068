/*
 * Binds each news item's title and date into a row and, on tap, opens NewsDetailFragment for that
 * row through the Main activity with a back-stack entry. The constructor keeps the list it is
 * given rather than a copy. When NewsFragment passes the activity's list, the index handed to the
 * detail fragment therefore points at the same entry there.
 */
package com.example.asus.asaka_mobile_new.pages.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.news.NewsDetailFragment;
import com.example.asus.asaka_mobile_new.pages.news.beans.News;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Main fragment;
    private List<News> list = new ArrayList<>();

    /**
     * Holds the index of the most recently tapped row, which is passed straight to
     * NewsDetailFragment.newInstance.
     */
    private int curposition;


    public NewsAdapter(Main fragment, List<News> list) {
        curposition = 0;
        this.fragment = fragment;
        this.list = list;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Main activity doubles as the Context used for inflation.
        View view = LayoutInflater.from(fragment).inflate(R.layout.news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        News model = list.get(position);
        ViewHolder hold = (ViewHolder) holder;


        hold.title.setText(model.getTitle());
        hold.date_txt.setText(model.getDate());


        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position captured by this listener becomes the index the detail
                // fragment looks up.
                curposition = position;

                fragment.switchContentAddBackStack(NewsDetailFragment.newInstance(curposition));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the row index.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position; 10 items give 10 types.
        return position;
    }

    /**
     * Caches the two text views, looked up once for each inflated row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView date_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            date_txt = itemView.findViewById(R.id.date_txt);
        }
    }

}
