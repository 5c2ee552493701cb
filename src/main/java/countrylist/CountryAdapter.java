/*
 * Holds its own copy of the country rows and gives each one of two layouts by view type, so a
 * header view is never recycled into a country row or the reverse. setData replaces the whole list
 * and redraws it. A tap looks its row up again at tap time instead of using the position it was
 * bound at.
 */
package countrylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the country picker: a header per first letter (CountryInfo.TYPE_SESSION) and a row
 * per country with its name and "+code". A tap on a country row calls the click listener; headers
 * do not react.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

    public interface OnCountryClickListener {
        void onCountryClick(View view, int position, @Nullable CountryInfo data);
    }

    /**
     * Fixed at construction; it only sets the colour of a country's name, never the header text.
     */
    public final boolean darkMode;
    public final List<CountryInfo> data = new ArrayList<>();
    public OnCountryClickListener listener;

    public CountryAdapter(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /**
     * A null list leaves the adapter empty; the rows are copied, so later changes to the caller's
     * list do not reach the adapter.
     */
    public void setData(List<CountryInfo> countries) {
        data.clear();
        if (countries != null) {
            data.addAll(countries);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list: changes made through it skip notifyDataSetChanged, so the rows on
     * screen would not redraw.
     */
    public List<CountryInfo> getData() {
        return data;
    }

    public void setOnCountryClickListener(OnCountryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type picks the layout below; any type other than TYPE_SESSION gets the
        // country layout.
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == CountryInfo.TYPE_SESSION ? R.layout.me_country_head_item : R.layout.me_country_layout_item;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CountryInfo info = data.get(position);
        if (info.getType() == CountryInfo.TYPE_SESSION) {
            holder.name.setText(info.getSession());
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setText(info.getCountryName());
        holder.code.setText("+" + info.getCountryCode());
        // ARGB: opaque white in dark mode, opaque black otherwise.
        int textColor = darkMode ? 0xFFFFFFFF : 0xFF000000;
        holder.name.setTextColor(textColor);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time: if row 2 was removed after binding, a tap on what was row 5 gives
            // 4. NO_POSITION means the row is leaving the list, so that tap is dropped.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onCountryClick(v, at, data.get(at));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView code;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // A layout with country_session uses that view as name; any other layout uses
            // country_name, so binding writes both kinds of row through the one field.
            TextView session = itemView.findViewById(R.id.country_session);
            name = session != null ? session : itemView.findViewById(R.id.country_name);
            code = itemView.findViewById(R.id.country_code);
        }
    }
}
