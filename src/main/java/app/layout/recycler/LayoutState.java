/*
 * Pairs a position with a layout spec. copy also duplicates the spec, so editing a copy leaves the
 * source alone, while of shares the caller's spec and leaves position 0.
 */
package app.layout.recycler;

public class LayoutState {
    public int position;
    public LayoutSpec spec;

    public static LayoutState copy(LayoutState state) {
        LayoutState newState = new LayoutState();
        newState.position = state.position;
        newState.spec = LayoutSpec.copy(state.spec);
        return newState;
    }

    public static LayoutState of(LayoutSpec spec) {
        LayoutState newState = new LayoutState();
        newState.spec = spec;
        return newState;
    }
}
