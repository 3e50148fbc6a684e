package items;

/**
 * A category with the number of entries it holds.
 */
public final class CategoryItem {

    public final String id;
    public final String title;
    public final int count;

    public CategoryItem(String id, String title, int count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }
}
