/*
 * Lists class names from a fixed String array, one class_lay row each. Every row gets a
 * ClassClickListener that carries the row's position, so tapping a class hands that index on to
 * MainActivity's flow.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ncert.class1to12.books.creaticx.R;

public class ClassAdapter extends RecyclerView.Adapter {

    public Context context;
    public String[] classNames;

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameView;

        public ClassViewHolder(View v) {
            super(v);
            // The class name sits in a view with id subjectname, the same id SubjectAdapter looks
            // up in its own row layout.
            this.classNameView = (TextView) v.findViewById(R.id.subjectname);
        }
    }

    public ClassAdapter(Context context, String[] classNames) {
        this.context = context;
        this.classNames = classNames;
    }

    @Override
    public int getItemCount() {
        return this.classNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.class_lay, parent, false);
        return new ClassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder viewHolder = (ClassViewHolder) holder;
        viewHolder.classNameView.setText(this.classNames[position]);
        // A fresh listener is built on each bind so that it holds the position of the item now
        // shown in this recycled row.
        viewHolder.itemView.setOnClickListener(new ClassClickListener(this, position));
    }
}
