/*
 * Adapts a list of strings for a RecyclerView, inflating item_char for each cell and putting the
 * string into its tvChar view.
 */
package app.com.dictionary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.chinese.dictionary.R;

/**
 * One character a cell.
 */
public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_char);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvChar, item);
    }
}
