/*
 * Groups a parcel file descriptor with a long offset and an integer-to-long size map, plus an
 * empty nested type and a tree node type that keeps a list of children.
 */
package app.bundle;

import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParcelHolder {
    public ParcelFileDescriptor descriptor;
    public long offset;
    public static class Placeholder {}

    public final Map<Integer, Long> sizes = new androidx.collection.ArrayMap<>();
    public static class Node {
        public List<Node> children = new ArrayList<>();
    }
}
