/*
 * Six-to-thirty-six-element tables of int attribute ids, exposed as public constants for other
 * code to index into. ATTRS_J and ATTRS_K hold the same values in the same order. ATTRS_E is
 * ATTRS_D without its last id. Every array is mutable, so writing to an element changes it for all
 * readers.
 */
package app.attrs;

public abstract class StyleableIds {
    /**
     * A caller that reads attributes with one of these arrays usually looks values up by position,
     * so reordering, inserting or removing an id shifts every later index.
     */
    public static final int[] ATTRS_A = {16843247, 16843248, 16843249, 2130968701, 2130968958, 2130968959};
    public static final int[] ATTRS_B = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968694, 2130968695,
            2130968696, 2130968700, 2130968871, 2130968889};
    public static final int[] ATTRS_C = {2130969012};
    public static final int[] ATTRS_D = {16842930, 16843256, 2130968728, 2130968729, 2130969012};
    public static final int[] ATTRS_E = {16842930, 16843256, 2130968728, 2130968729};
    public static final int[] ATTRS_F = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968619, 2130968621,
            2130968691, 2130968692, 2130968726, 2130968727, 2130968752, 2130968759, 2130968760, 2130968771, 2130968773,
            2130968776, 2130968874, 2130968884, 2130968922, 2130968926, 2130968933, 2130968957, 2130968992, 2130969015};
    public static final int[] ATTRS_G = {16843239, 2130968769, 2130968875};
    public static final int[] ATTRS_H = {16843039, 16843040, 2130968797, 2130968798};
    public static final int[] ATTRS_I = {16842994, 16843062, 2130968614, 2130968801, 2130968919, 2130968929, 2130969011};
    public static final int[] ATTRS_J = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968701, 2130968958, 2130968959,
            2130968967, 2130968968};
    public static final int[] ATTRS_K = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968701, 2130968958, 2130968959,
            2130968967, 2130968968};
}
