/*
 * Shows the title and content of one news item, picked by an index passed in the fragment
 * arguments and looked up in the hosting activity's shared news list. newInstance stores the index
 * in a Bundle. onCreateView inflates the layout and hands it to init, which reads the index back
 * and fills both text views, so the activity's list must already hold that index when the view is
 * built.
 */
package com.example.asus.asaka_mobile_new.pages.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.news.beans.News;

public class NewsDetailFragment extends BaseFragment {

    private ImageView back_btn;
    private TextView title, content;


    private int position = 0;


    /**
     * The index goes into the argument Bundle rather than a field, so the fragment framework keeps
     * it when it recreates the fragment.
     */
    public static NewsDetailFragment newInstance(int position) {
        Bundle arg = new Bundle();
        NewsDetailFragment fragment = new NewsDetailFragment();
        arg.putInt("position", position);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.news_detail_fragment, container, false);

        init(view);

        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);


        // This must be a valid index into activity.getNewsList(); an index outside the list's
        // range makes get throw IndexOutOfBoundsException.
        position = getArguments().getInt("position");
        title.setText(activity.getNewsList().get(position).getTitle());
        content.setText(activity.getNewsList().get(position).getContent());



        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button hands off to the activity's own back handling.
                activity.onBackPressed();
            }
        });
    }
}
