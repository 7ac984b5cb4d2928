/*
 * Declares thirty-two named int arrays and fills them once, in the static initializer. In each
 * array every value below about 17 million comes before every value around 2.13 billion, and
 * values rise strictly from the first element to the last. The arrays are never modified after the
 * initializer, and several share values, so one value can sit at different positions in different
 * arrays.
 */
package app.ui.attrs;

public abstract class AttributeIds {
    /**
     * Holds 24 values; it begins with the same three low values that begin imageAttrs.
     */
    public static final int[] commonAttrs;
    public static final int[] pagerAttrs;
    public static final int[] textAttrs;
    public static final int[] chipAttrs;
    public static final int[] buttonAttrs;
    public static final int[] iconAttrs;
    public static final int[] iconOnlyAttrs;
    public static final int[] sliderAttrs;
    public static final int[] tabAttrs;
    public static final int[] switchAttrs;
    public static final int[] cardAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] dialogAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] menuAttrs;
    public static final int[] badgeAttrs;
    public static final int[] progressAttrs;
    public static final int[] carouselAttrs;
    public static final int[] radioAttrs;
    public static final int[] checkboxAttrs;
    public static final int[] bottomAppBarAttrs;
    public static final int[] fabAttrs;
    public static final int[] chipIconAttrs;
    public static final int[] snackbarAttrs;
    public static final int[] imageAttrs;
    public static final int[] textInputAttrs;
    public static final int[] actionBarAttrs;
    public static final int[] searchAttrs;
    public static final int[] tooltipAttrs;
    public static final int[] themeAttrs;
    public static final int[] navigationAttrs;
    public static final int[] appBarAttrs;

    static {
        // Code that reads an array by position depends on this exact order; inserting a value
        // moves every later index up by one.
        commonAttrs = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969122, 2130969334, 2130969335, 2130969336, 2130969483, 2130969485, 2130969486, 2130969490, 2130969588, 2130969596, 2130969600};
        // Holds eleven consecutive values, 2130968748 through 2130968758.
        pagerAttrs = new int[]{2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
        // With 42 values, this is the second-longest array after themeAttrs; it includes the pair
        // 2130969588 and 2130969596.
        textAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968767, 2130968768, 2130968772, 2130968773, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968791, 2130968792, 2130968793, 2130968795, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969020, 2130969146, 2130969162, 2130969166, 2130969563, 2130969588, 2130969596, 2130969606, 2130969775, 2130969790};
        chipAttrs = new int[]{2130968805, 2130968808};
        buttonAttrs = new int[]{2130968806, 2130969365, 2130969586};
        iconAttrs = new int[]{2130968688, 2130968689};
        // Holds only the first value of iconAttrs.
        iconOnlyAttrs = new int[]{2130968688};
        sliderAttrs = new int[]{16843017, 16843264, 2130969117};
        // Ends with 2130968663, which also appears in commonAttrs, cardAttrs, dialogAttrs,
        // imageAttrs, actionBarAttrs and appBarAttrs.
        tabAttrs = new int[]{2130968656, 2130968657, 2130968658, 2130968659, 2130968663};
        switchAttrs = new int[]{16843296, 16843916, 2130968996, 2130969625, 2130969626, 2130969627, 2130969628};
        // Holds 22 values; it shares the four consecutive values 16843191 to 16843194 with
        // toolbarAttrs.
        cardAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968924, 2130969004, 2130969161, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969563, 2130969588, 2130969596, 2130969671, 2130969672, 2130969841};
        spinnerAttrs = new int[]{16842766, 2130968765, 2130969585, 2130969631};
        dialogAttrs = new int[]{16843277, 2130968663, 2130968954, 2130968955, 2130968956, 2130968957, 2130969467, 2130969541, 2130969915, 2130969916, 2130969917};
        toolbarAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969194, 2130969206, 2130969207, 2130969214, 2130969215, 2130969220};
        menuAttrs = new int[]{16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968738, 2130968759, 2130968774, 2130969022, 2130969029, 2130969884};
        // Both values also appear in menuAttrs.
        badgeAttrs = new int[]{2130968738, 2130969884};
        // The same two values appear in commonAttrs, textAttrs, cardAttrs, imageAttrs,
        // actionBarAttrs and themeAttrs, always as the last or near-last pair.
        progressAttrs = new int[]{2130969588, 2130969596};
        carouselAttrs = new int[]{2130969800, 2130969801, 2130969802, 2130969803, 2130969860, 2130969861, 2130969862};
        radioAttrs = new int[]{16843958, 16844159, 2130969311};
        // Shares its last two values with radioAttrs and differs from it only in the first value.
        checkboxAttrs = new int[]{16842804, 16844159, 2130969311};
        bottomAppBarAttrs = new int[]{2130969330, 2130969332, 2130969461, 2130969680, 2130969827};
        // Its one value is also the middle value of buttonAttrs.
        fabAttrs = new int[]{2130969365};
        // 2130968695 appears in no other array, although commonAttrs holds its neighbours
        // 2130968694 and 2130968696.
        chipIconAttrs = new int[]{2130968695};
        snackbarAttrs = new int[]{2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929};
        imageAttrs = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968690, 2130968918, 2130969588, 2130969596};
        // Holds 30 values, grouped mostly in runs of three consecutive values in the higher range.
        textInputAttrs = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969137, 2130969138, 2130969227, 2130969228, 2130969403, 2130969797, 2130969798, 2130969799, 2130969804, 2130969805, 2130969806, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969818, 2130969819, 2130969820, 2130969856, 2130969857, 2130969858, 2130969863, 2130969864, 2130969865};
        actionBarAttrs = new int[]{16843039, 2130968613, 2130968632, 2130968660, 2130968663, 2130968664, 2130969004, 2130969385, 2130969588, 2130969596};
        // Holds 16 values, twelve of them in the lower range.
        searchAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969103, 2130969113, 2130969730, 2130969785};
        tooltipAttrs = new int[]{2130969780};
        // The longest array, with 74 values: 7 low values followed by runs of consecutive high
        // values.
        themeAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968939, 2130968940, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969035, 2130969141, 2130969142, 2130969143, 2130969144, 2130969152, 2130969153, 2130969154, 2130969155, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969508, 2130969509, 2130969510, 2130969526, 2130969527, 2130969528, 2130969588, 2130969596, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969686, 2130969687, 2130969688};
        navigationAttrs = new int[]{16842804, 2130969018, 2130969019};
        // Holds nine values; only the last two fall in the higher range.
        appBarAttrs = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969605};
    }
}
