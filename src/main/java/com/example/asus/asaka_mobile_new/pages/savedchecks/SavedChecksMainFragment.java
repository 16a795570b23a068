/*
 * Shows the user's saved checks in a vertical list, or an empty-state layout when the database
 * holds none. onCreateView inflates the screen, and init wires the views and the back button
 * before calling listControl, which reads the checks from SavedDbHelper and decides which of the
 * two views is visible. getResponse reruns listControl for request code 0, so the list can be
 * rebuilt without recreating the fragment.
 */
package com.example.asus.asaka_mobile_new.pages.savedchecks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.SavedDbHelper;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.savedchecks.adapter.SavedChecksAdapter;

public class SavedChecksMainFragment extends BaseFragment {

    private ImageView back_btn;
    private RecyclerView recyclerView;
    private LinearLayout empty_layout;
    private SavedChecksAdapter adapter;
    private SavedDbHelper dbHelper;

    /**
     * Factory that attaches an empty argument Bundle; the fragment reads no arguments back.
     */
    public static SavedChecksMainFragment newInstance() {
        Bundle args = new Bundle();
        SavedChecksMainFragment fragment = new SavedChecksMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.save_checks_fragment, container, false);

        init(v);

        return v;
    }

    private void init(View v) {

        back_btn = (ImageView)v.findViewById(R.id.back_btn);
        empty_layout = (LinearLayout)v.findViewById(R.id.empty_layout);
        recyclerView = (RecyclerView)v.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The helper must exist before listControl runs on the next step, since that method
        // queries it.
        dbHelper = new SavedDbHelper(activity);

        listControl();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * A null list and an empty list both take the else branch and show only the empty layout.
     * Otherwise a new adapter is built on the current rows, replacing any earlier one.
     */
    private void listControl() {
        if (dbHelper.getAllChecks() != null &&
                dbHelper.getAllChecks().size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);

            adapter = new SavedChecksAdapter
                    (activity, dbHelper.getAllChecks());
            recyclerView.setAdapter(adapter);
        } else {

            recyclerView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Other request codes reach only the superclass handling.
     */
    @Override
    public void getResponse(int requestCode) {
        super.getResponse(requestCode);
        switch (requestCode) {
            case 0:
                listControl();
                break;
        }
    }
}
