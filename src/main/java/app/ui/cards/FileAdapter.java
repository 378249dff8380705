/*
 * Lists downloadable chapter files as cards and decides for each row whether to offer a download,
 * reading or live progress. Each bind checks whether the file already exists under
 * Documents/NCERTCLASS1TO12 and asks the downloader for the status of the id stored for that
 * position. It then attaches fresh click listeners built from the adapter and the row's position,
 * holder or book. The position-indexed arrays downloadIds and holders are the state shared between
 * binds and those listeners. shown(pos) lets the listeners reach a chapter's view only while that
 * view still displays it.
 */
package app.ui.cards;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Status;

import java.io.File;

import ncert.class1to12.books.creaticx.R;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    public android.content.Context context;
    public java.util.ArrayList<app.model.Book> items;
    /**
     * Downloader id for each position, 0 until something stores one; every bind reads it to
     * restore the progress views.
     */
    public int[] downloadIds;
    /** The view that each chapter was last bound to: it shows that chapter until it is bound to another. */
    public FileViewHolder[] holders;
    public SharedPreferences prefs;

    public FileAdapter(android.content.Context context, java.util.ArrayList<app.model.Book> items) {
        this.context=context;
        this.items =items;
        this.prefs=context.getSharedPreferences("mysession",android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor ed=prefs.edit();

        // configure the downloader
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(20000)
                .setConnectTimeout(20000)
                .setDatabaseEnabled(true)
                .build();
        // Configures 20-second read and connect timeouts and turns on the downloader's database,
        // so download records are kept there.
        PRDownloader.initialize(context, config);
        // Asks the downloader to clean up stored download records older than 30 days.
        PRDownloader.cleanUp(30);
        // Both arrays are sized once from the list, so positions stay valid only while the list
        // keeps this size; a longer list would index past their ends.
        downloadIds=new int[items.size()];
        holders=new FileViewHolder[items.size()];
    }

    @NonNull
    @Override
    public FileAdapter.FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        android.view.LayoutInflater layoutInflater = (android.view.LayoutInflater) (context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE));
        android.view.View layout;
        layout = layoutInflater.inflate(R.layout.file_lay, viewGroup, false);
        return new FileAdapter.FileViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder fileViewHolder, final int pos) {
        final app.model.Book obj = this.items.get(pos);

        // Displayed numbers are one-based: position 0 shows "1" and position 9 shows "10".
        final int i=pos+1;
        fileViewHolder.fileNumber.setText(""+i);
        String f=obj.fileName;
        fileViewHolder.title.setText(obj.title);
        File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS);
        // Whether the file is on disk decides the row. An existing file shows only the read button
        // and a missing one only the download button, with progress hidden in both cases.
        File fileObj=new File(path+"/NCERTCLASS1TO12/"+f);
        if(!fileObj.exists()) {
            fileViewHolder.downloadButton.setVisibility(View.VISIBLE);
            fileViewHolder.progressLayout.setVisibility(View.GONE);
            fileViewHolder.readButton.setVisibility(View.GONE);
        } else{

                fileViewHolder.readButton.setVisibility(View.VISIBLE);
                fileViewHolder.progressLayout.setVisibility(View.GONE);
                fileViewHolder.downloadButton.setVisibility(View.GONE);


        }
        // a download still under way (the row was scrolled away and back) keeps its progress in sight
        Status status = PRDownloader.getStatus(downloadIds[pos]);
        // This check runs after the file test, so an active download overrides it; the read button
        // keeps the visibility the file test gave it.
        if (status == Status.QUEUED || status == Status.RUNNING || status == Status.PAUSED) {
            fileViewHolder.downloadButton.setVisibility(View.GONE);
            fileViewHolder.progressLayout.setVisibility(View.VISIBLE);
        }
        // Recorded on every bind, so after a view is rebound to another position its old entry
        // still points at it, and shown() has to filter that out.
        holders[pos]=fileViewHolder;
        // Listeners are replaced on each bind, so a reused view never acts on the chapter it
        // showed before.
        fileViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this,fileViewHolder,pos,obj));

        fileViewHolder.pauseButton.setOnClickListener(new PauseResumeListener(this,pos,fileViewHolder));
        fileViewHolder.cancelButton.setOnClickListener(new CancelDownloadListener(this,pos,fileViewHolder));

        fileViewHolder.readButton.setOnClickListener(new ChapterSelectListener(this,obj));
    }

    /** The view that shows the chapter at pos now, or null once its view shows another chapter. */
    public FileViewHolder shown(int pos) {
        FileViewHolder holder=holders[pos];
        // Example: the view recorded for position 3 is rebound to position 12. holders[3] still
        // refers to it, but its layout position is 12, so shown(3) returns null.
        return holder!=null && holder.getLayoutPosition()==pos ? holder : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView fileNumber,title;

        public androidx.cardview.widget.CardView downloadButton,readButton;
        public android.widget.TextView percentText;
        public android.widget.ProgressBar progressBar;
        public android.widget.LinearLayout progressLayout;

        public android.widget.ImageView pauseButton;
        public android.widget.ImageView cancelButton;

       /**
        * Looks up every child view once per inflated row, so binds never search the view tree
        * again.
        */
       public FileViewHolder(@NonNull View itemView) {
                super(itemView);
                fileNumber=itemView.findViewById(R.id.fileno);
                title=itemView.findViewById(R.id.filename);
                downloadButton=itemView.findViewById(R.id.download);
                readButton=itemView.findViewById(R.id.read);
                percentText=itemView.findViewById(R.id.percentagetxt);
                progressBar=itemView.findViewById(R.id.progressbar);
                progressLayout=itemView.findViewById(R.id.progresslayout);
                pauseButton=itemView.findViewById(R.id.dpause);
                cancelButton=itemView.findViewById(R.id.dcancel);



        }

    }




}
