package android.support.v7.f;

/**
 * Each offset constant below is an index into this array, not an attribute id. For example,
 * RecyclerView_spanCount = 3 selects the fourth entry, 0x7f010123. The entries are kept in
 * ascending numeric order. If an entry is inserted, removed or reordered, every offset that points
 * at a moved entry must be renumbered to match.
 */
public final class b {

    /**
     * <p>Attributes that can be assigned to a RecyclerView.</p>
     * @see #RecyclerView_android_descendantFocusability
     * @see #RecyclerView_android_orientation
     * @see #RecyclerView_layoutManager
     * @see #RecyclerView_reverseLayout
     * @see #RecyclerView_spanCount
     * @see #RecyclerView_stackFromEnd
     */
    public static final int[] RecyclerView = {
            0x010100c4,       0x010100f1,         0x7f010122,
            0x7f010123,         0x7f010124,
            0x7f010125
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name android:descendantFocusability
     */
    public static final int RecyclerView_android_descendantFocusability = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#orientation}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name android:orientation
     */
    public static final int RecyclerView_android_orientation = 0;

    /**
     * <p>This symbol is the offset where the layoutManager
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_layoutManager = 2;

    /**
     * <p>This symbol is the offset where the reverseLayout
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_reverseLayout = 4;

    /**
     * <p>This symbol is the offset where the spanCount
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_spanCount = 3;

    /**
     * <p>This symbol is the offset where the stackFromEnd
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_stackFromEnd = 5;
};
