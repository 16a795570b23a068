/*
 * Lists the news items held by the hosting activity in a RecyclerView, or shows an empty-state
 * layout when there are none. When the view is created, a non-empty cached list is shown at once.
 * Otherwise a progress indicator appears and a background task asks DbApi for the news list in the
 * app's current language. getResponse, the hook for that result, re-runs control, which reads the
 * list back from the activity. The list lives on the activity, so this screen and
 * NewsDetailFragment index the same data.
 */
package com.example.asus.asaka_mobile_new.pages.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.news.adapter.NewsAdapter;
import com.example.asus.asaka_mobile_new.pages.news.beans.News;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    private ImageView back_btn;

    private RecyclerView recyclerView;

    private NewsAdapter adapter;
    private List<News> list = new ArrayList<>();

    private LinearLayout empty_layout;

    public static NewsFragment newInstance() {
        Bundle arg = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.news_fragment, container, false);

        // init has to run before control, because control uses empty_layout and recyclerView,
        // which init looks up.
        init(view);

        // A null list and an empty list both start a fetch; with 3 cached items, control runs at
        // once and no request is made.
        if (activity.getNewsList() != null && activity.getNewsList().size() > 0) {
            control();
        } else {
            activity.progressVisibility(View.VISIBLE);
            // The task is kept on the activity; its callback builds a DbApi request whose response
            // handler is tagged GET_NEWS_LIST.
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    // Passes the language stored by LocaleHelper, read from the application
                    // context.
                    new DbApi(activity, activity.response(DB_TYPES.GET_NEWS_LIST, 1)).getNews_List(LocaleHelper.getLanguage(activity.getApplicationContext()));
                }
            });
            activity.customStaticAsyncTask.execute();
        }


        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void control() {



            // Re-reads the list from the activity on each call, so after a fetch it picks up the
            // filled list instead of the empty one this field started with.
            list = activity.getNewsList();
            if (list != null && !list.isEmpty()) {

                // The two views are toggled as a pair, so exactly one of them is visible.
                empty_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // setHasFixedSize tells RecyclerView that item changes do not change its own size,
                // which lets it skip relayouts of the whole view.
                recyclerView.setHasFixedSize(true);

                adapter = new NewsAdapter(activity, list);
                recyclerView.setAdapter(adapter);
            } else {
                empty_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }



    }

    @Override
    public void getResponse(int code) {
        super.getResponse(code);
        // control runs for every response code, so if the list is still empty afterwards the
        // empty-state layout stays on screen.
        control();
    }
}
