/*
 * Shows a list of bookmarked pages in a RecyclerView, one bookmark_lay row per Bookmark. Each
 * bound row gets two listeners built around the bookmark at that position: tapping the row moves
 * the PDF view to that page, and tapping the delete icon removes the bookmark from the database.
 * Both listeners cast the adapter's context to FinalpdfActivity, so the adapter must be created
 * with that activity.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Bookmark;
import ncert.class1to12.books.creaticx.R;

public class BookmarkAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference; getItemCount reads its current size on each call.
     */
    public ArrayList<Bookmark> bookmarks;

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView pageText;
        public ImageView deleteButton;

        public BookmarkViewHolder(View v) {
            super(v);
            this.pageText = (TextView) v.findViewById(R.id.pagenotxt);
            this.deleteButton = (ImageView) v.findViewById(R.id.deletebookmark);
        }
    }

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.bookmark_lay, parent, false);
        return new BookmarkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) holder;
        Bookmark item = this.bookmarks.get(position);
        // Concatenating with an empty string turns the int page into text; passing the int itself
        // would make setText treat it as a resource id.
        bookmarkHolder.pageText.setText("" + item.page);

        bookmarkHolder.deleteButton.setOnClickListener(new BookmarkDeleteListener(this, item));
        bookmarkHolder.itemView.setOnClickListener(new BookmarkOpenListener(this, item));
    }
}
