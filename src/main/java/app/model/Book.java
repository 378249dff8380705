/*
 * Serializable record of a book's display title and stored file name.
 */
package app.model;

import java.io.Serializable;

public class Book implements Serializable {
    public String title;
    public String fileName;
}
