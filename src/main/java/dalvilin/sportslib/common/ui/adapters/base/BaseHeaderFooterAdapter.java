package dalvilin.sportslib.common.ui.adapters.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of typed rows: each Item carries its view type and its content. By convention type 0 is
 * a content row and type 1 a header row; subclasses may add their own types.
 */
public abstract class BaseHeaderFooterAdapter extends RecyclerView.Adapter<BaseHeaderFooterAdapter.ViewHolder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_HEADER = 1;

    protected List<Item> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A subclass may set items to null; that counts as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type is returned as is, so subclass types other than 0 and 1 pass through.
        return items.get(position).getType();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    /**
     * position must be in range, or items.get throws.
     */
    public boolean isHeader(int position) {
        return getItemViewType(position) == TYPE_HEADER;
    }

    public boolean isContent(int position) {
        return getItemViewType(position) == TYPE_CONTENT;
    }

    public static class Item {
        private final int type;
        private final Object content;

        public Item(int type, Object content) {
            this.type = type;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public Object getContent() {
            return content;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
