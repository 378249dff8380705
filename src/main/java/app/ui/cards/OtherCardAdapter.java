/*
 * Shows a grid of tool cards built from two parallel arrays, with one title and one icon per
 * position. Each card is wired to a click listener that receives its position as the option
 * number.
 */
package app.ui.cards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ncert.class1to12.books.creaticx.R;

public class OtherCardAdapter extends RecyclerView.Adapter<OtherCardAdapter.OtherCardViewHolder> {

    public android.content.Context context;
    public String[] titles;
    public int[] icons;

    public OtherCardAdapter(android.content.Context context, String[] titles,int[] icons) {
        this.context=context;
        this.titles =titles;
        this.icons=icons;
    }

    @NonNull
    @Override
    public OtherCardAdapter.OtherCardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        android.view.LayoutInflater layoutInflater = (android.view.LayoutInflater) (context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE));
        android.view.View layout;

        layout = layoutInflater.inflate(R.layout.othercard_lay, viewGroup, false);
        return new OtherCardViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull final OtherCardViewHolder fileViewHolder, final int pos) {
        fileViewHolder.title.setText(titles[pos]);
        fileViewHolder.icon.setImageResource(icons[pos]);
       // The position passed on is the option that OtherCardClickListener switches on, so the
       // order of the arrays decides which action each card runs.
       fileViewHolder.itemView.setOnClickListener(new OtherCardClickListener(this,pos));
    }

    @Override
    public int getItemCount() {
        // The count comes from icons alone, so titles must have at least as many entries, or
        // binding throws ArrayIndexOutOfBoundsException.
        return icons.length;
    }

    public class OtherCardViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView title;
        public android.widget.ImageView icon;

        public OtherCardViewHolder(@NonNull android.view.View itemView) {
                super(itemView);
                title=itemView.findViewById(R.id.octitle);
                icon=itemView.findViewById(R.id.ocimage);
        }
    }
}
