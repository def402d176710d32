/*
 * Shows entrees in a vertical RecyclerView and registers its adapter with the application Store
 * through setEntreesAdapter. Every time the view is created, a new adapter is built and registered
 * in place of the old one.
 */
package com.selmero.recetaland.MainActivity.Pager.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.MainActivity.Pager.RecyclerView.Adapter.EntreesAdapter;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;

public class EntreesFragment extends Fragment {
    RecyclerView recyclerView;
    Store store;
    public static EntreesFragment newInstance() {
        return new EntreesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Store is fetched here rather than in onCreate; getActivity() must not be null, and
        // the application must be a Store or the cast fails.
        this.store = ((Store) getActivity().getApplication());
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_entrees, container, false);

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        EntreesAdapter adapter = new EntreesAdapter(root.getContext());
        recyclerView.setAdapter(adapter);
        store.setEntreesAdapter(adapter);

        return root;
    }
}
