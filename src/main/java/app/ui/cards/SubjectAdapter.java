/*
 * Shows the subjects of one class as rows pairing a name with an image, both taken by position
 * from parallel arrays. It opens the 'mysession' preferences once and keeps one editor. Each
 * SubjectClickListener uses that editor to store the picked subject before moving on with this
 * adapter's category.
 */
package app.ui.cards;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ncert.class1to12.books.creaticx.R;

public class SubjectAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The class index that SubjectClickListener uses to choose its subject key table and passes on
     * to OpenSecondAction.
     */
    public int category;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String[] subjectNames;
    /**
     * Must be at least as long as subjectNames, since getItemCount uses the names' length and
     * binding indexes both arrays by the same position.
     */
    public int[] subjectImages;

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectName;
        public ImageView subjectImage;

        public SubjectViewHolder(View v) {
            super(v);
            this.subjectName = (TextView) v.findViewById(R.id.subjectname);
            this.subjectImage = (ImageView) v.findViewById(R.id.subjectimages);
        }
    }

    public SubjectAdapter(Context context, String[] subjectNames, int[] subjectImages, int category) {
        this.context = context;
        this.subjectNames = subjectNames;
        this.subjectImages = subjectImages;
        this.category = category;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("mysession", 0);
        this.prefs = prefs;
        this.prefsEditor = prefs.edit();
    }

    @Override
    public int getItemCount() {
        return this.subjectNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.subject_lay, parent, false);
        return new SubjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        viewHolder.subjectName.setText(this.subjectNames[position]);
        viewHolder.subjectImage.setImageResource(this.subjectImages[position]);
        viewHolder.itemView.setOnClickListener(new SubjectClickListener(this, position));
    }
}
