package app.layout.recycler;

/**
 * Layout info for an item: its alignment and size.
 * Defaults are alignment CENTER and size 0.
 */
public class LayoutSpec {
    public Alignment alignment = Alignment.CENTER;
    public int size = 0;

    /**
     * Field-by-field copy, so later changes to the copy leave the source spec untouched.
     */
    public static LayoutSpec copy(LayoutSpec layoutSpec) {
        LayoutSpec newSpec = new LayoutSpec();
        newSpec.alignment = layoutSpec.alignment;
        newSpec.size = layoutSpec.size;
        return newSpec;
    }
}
