/*
 * Holds one category's numeric key and its display name, with getId giving the key and toString
 * giving the label.
 */
package developer.mokadim.electrics.models;

/**
 * A row of TBL_CATEGORIES. The spinner in SearchActivity labels each entry with toString(), so it
 * gives the name.
 */
public class Category {

    private int id;
    private String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
