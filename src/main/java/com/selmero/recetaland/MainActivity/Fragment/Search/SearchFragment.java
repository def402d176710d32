/*
 * Runs the recipe search screen, with a text field, a search button and a result list backed by
 * SearchItemAdapter. The query and the results live in the Store rather than in the fragment. Each
 * edit is copied into the Store. The button and the keyboard's search action both pass the stored
 * text to getRecipesBySearchText and store the returned list with setSearchResults.
 */
package com.selmero.recetaland.MainActivity.Fragment.Search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.MainActivity.Fragment.Search.RecyclerView.Adapter.SearchItemAdapter;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;

import java.util.Objects;

public class SearchFragment extends Fragment {
    /**
     * Built once in onCreate, so it outlives the fragment's view and is reattached to each new
     * RecyclerView.
     */
    SearchItemAdapter search_adapter;
    private Store store;
    private View view;
    private EditText edit_text_search;
    private ImageButton button_search;
    private RecyclerView recycler_results;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws NullPointerException when the fragment is detached, and the cast fails unless the
        // application object is a Store.
        store = (Store) Objects.requireNonNull(getActivity()).getApplication();
        search_adapter = new SearchItemAdapter(getContext(), store);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);

        // The no-recipes label is handed to the Store rather than kept in this fragment.
        store.setTextSearchNotRecipes(view.findViewById(R.id.text_not_recipes));
        button_search = this.view.findViewById(R.id.button_search);
        edit_text_search = this.view.findViewById(R.id.edit_text_search);
        recycler_results = this.view.findViewById(R.id.recycler_results);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header widgets come from the Store and are shared across screens, so search mode
        // hides the search and nav buttons and shows back.
        Helper.goneView(store.getHeaderButtonSearch());
        Helper.goneView(store.getHeaderButtonNav());
        Helper.showView(store.getHeaderButtonBack());
        store.getHeaderText().setText(getResources().getString(R.string.app_name));

        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the Store's copy of the query, which the TextWatcher below keeps current,
                // not the EditText itself.
                store.setSearchResults(store.getRecipesBySearchText(store.getSearchText()));
                Helper.hideKeyboard(getActivity());
            }
        });

        // The previous query is restored before the watcher is attached, so restoring it does not
        // write back into the Store.
        edit_text_search.setText(store.getSearchText());
        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    store.setSearchResults(store.getRecipesBySearchText(store.getSearchText()));
                    Helper.hideKeyboard(getActivity());
                    // Returning true consumes the search action; any other action returns false
                    // and gets default handling.
                    return true;
                }
                return false;
            }
        });

        edit_text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                store.setSearchText(edit_text_search.getText().toString());
            }
        });

        recycler_results.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_results.setAdapter(search_adapter);

        // Focus the search field and open the keyboard when there is nothing to show yet
        if (
            (store.getSearchText().isEmpty() || store.getSearchResults().size() == 0)
            &&
            edit_text_search.requestFocus()
        ) {
            // Because && short-circuits, requestFocus runs only when the query or the result list
            // is empty, so the field stays unfocused when both are present.
            Helper.showKeyboard(getActivity());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hides the keyboard only if this field holds focus, so it is not left open over the next
        // screen.
        if (edit_text_search.hasFocus()) {
            Helper.hideKeyboard(getActivity());
        }
    }
}
