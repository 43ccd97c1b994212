// Stand-in for the map SDK's selection holder: an item of payload found by two indexes.
package selection;

public final class IndexedSelection {
    public final Object payload;
    public final int firstIndex;
    public final int secondIndex;

    public IndexedSelection(Object payload, int firstIndex, int secondIndex) {
        this.payload = payload;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }
}
