/*
 * Base for the tabbed style lists. A subclass supplies loadStyles, and this class shows the result
 * in a two-column grid, confirms delete taps with a dialog and opens a tapped style in
 * StyleDetailActivity. The styles list object is shared with StyleAdapter and DeleteClickListener,
 * so it is refilled in place and never replaced after onViewReady. Opening goes through the host
 * HomeView: a tap records selectedPosition and asks for an ad check. The style then opens at once,
 * or later when the host calls openSelectedStyle.
 */
package com.rendanex.base.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.utils.ItemClickSupport;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.ui.BaseFragment;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.detail.StyleDetailActivity;
import com.rendanex.colorlock.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStyleFragment extends BaseFragment implements ItemClickSupport.OnItemChildClickListener {

    RecyclerView mRecyclerView;

    StyleAdapter adapter;
    List<CallStyle> styles;


    /**
     * Index of the tapped style waiting to open; -1 means none pending.
     */
    private int selectedPosition = -1;
    /**
     * Host activity, set only when the context implements HomeView; while it is null, taps other
     * than delete do nothing.
     */
    private HomeView listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_style;
    }

    @Override
    public void onViewReady(View view, @Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        styles = new ArrayList<>();
        styles.addAll(loadStyles());
        setupRecyclerView();
    }

    public abstract List<CallStyle> loadStyles();

    /**
     * Refills the same list the adapter holds and then notifies the adapter, so the grid and
     * DeleteClickListener see the new contents.
     */
    public void refreshStyles() {
        styles.clear();
        styles.addAll(loadStyles());
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Does nothing unless a position is pending and still inside the list, which guards against
     * the list having shrunk since the tap.
     */
    public void openSelectedStyle() {
        if (styles != null && selectedPosition > -1 && selectedPosition < styles.size()) {
            Intent intent = new Intent(getContext(), StyleDetailActivity.class);
            intent.putExtra("arg_style", styles.get(selectedPosition));
            // Request code 1000 is the one onActivityResult below checks for.
            startActivityForResult(intent, 1000);
            // Reset right after launching, so a later host call to openSelectedStyle on every tab
            // opens this style only once.
            selectedPosition = -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled; an action of delete_style reloads
        // through refreshStyles.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            String act = data.getAction();
            if (act != null && act.equals("delete_style")) {
                refreshStyles();
            } else if (selectedPosition < styles.size()) {
                styles.clear();
                styles.addAll(loadStyles());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned only if not already set, so onAttach and onCreate do not overwrite each other.
        if (listener == null && context instanceof HomeView) {
            listener = (HomeView) context;
        }
    }

    private void setupRecyclerView() {
        adapter = new StyleAdapter(getContext(), styles);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapter);

        // Child clicks are registered here only for the R.id.imgDelete view id.
        ItemClickSupport.addTo(mRecyclerView).setOnItemChildClickListener(new int[]{R.id.imgDelete}, this);
    }

    @Override
    public void onItemChildClick(final RecyclerView recyclerView, final int position, View v) {
        final int id = v.getId();
        if (id == R.id.imgDelete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCanceledOnTouchOutside(false);
            builder.setMessage(getString(R.string.msg_confirm_delete_style));
            builder.setPositiveButton(R.string.title_btn_delete, new DeleteClickListener(this, position));
            builder.create().show();
        } else if (listener != null) {
            if (position < styles.size()) {
                selectedPosition = position;
                // When an interstitial is shown, the style opens after it closes
                boolean showInterstial = !listener.checkAdsTrigger(30, HomeActivity.PENDING_OPEN_STYLE, false);

                // checkAdsTrigger has already stored PENDING_OPEN_STYLE in the host, so when it
                // returns true, HomeActivity.onAdClosed later calls openSelectedStyle instead.
                if (showInterstial) {
                    openSelectedStyle();
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeats the host lookup through getContext in case onAttach left it unset.
        if (listener == null && getContext() instanceof HomeView) {
            listener = (HomeView) getContext();
        }
    }
}
