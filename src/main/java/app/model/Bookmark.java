/*
 * Serializable holder for one bookmarked page number, stored one-based.
 */
package app.model;

import java.io.Serializable;

public class Bookmark implements Serializable {
    public int page;
}
