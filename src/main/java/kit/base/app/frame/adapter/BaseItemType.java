package kit.base.app.frame.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One kind of row of a MultiTypeAdapter: makes its holder and shows an item in it. A row type
 * binds either in the plain form, onBindViewHolder(RecyclerView.ViewHolder, Object), or in the
 * typed form, onBindViewHolder(VH, Object); the adapter calls the plain form, which hands the
 * holder on to the typed one.
 */
public abstract class BaseItemType<VH> {
    /**
     * Called once for each new holder of this row type.
     */
    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The cast is unchecked: a holder of another type fails only where a typed override uses
        // it.
        onBindViewHolder((VH) holder, item);
    }

    /**
     * Does nothing, so a row type that overrides neither form shows nothing.
     */
    public void onBindViewHolder(VH holder, Object item) {
    }
}
