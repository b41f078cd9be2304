package com.example.enchantgui.gui;

/**
 * Colour palette as signed ARGB ints; negative values are opaque or semi-opaque colours whose
 * alpha is in the top byte.
 */
public record Theme(
        String name,
        int bg1, int bg2,
        int panelBg, int panelBorder,
        int text, int textDim,
        int accent,
        int selectedBg, int selectedText,
        int highlight) {

    public static final Theme[] ALL = {
            new Theme("Arcane",-15924703,-15400907,-870708688,-12772754,-2841089,-9815410,-6596170,-14020801,-1518081,-4491265),
            new Theme("Ocean",-16772830,-16768444,-872402091,-16750968,-5579265,-11171670,-16733441,-16764075,-5574657,-12263937),
            new Theme("Lava",-15072000,-14022144,-870182656,-12312064,-21948,-5614336,-39424,-13429504,-13210,-48128),
            new Theme("Forest",-16770552,-16766448,-872404464,-16759774,-7798870,-12277146,-16724907,-16764136,-5570612,-16711868),
            new Theme("Neon",-16121835,-14024636,-870711248,-12320666,-30465,-5618518,-3407617,-14024636,-17409,-65366),
            new Theme("Gold",-15791616,-14018048,-870707200,-13426176,-13227,-5601280,-22016,-14543616,-4472,-13312)
    };

    /**
     * The selection is static, so it is shared by every screen and survives reopening during the
     * session.
     */
    private static int idx = 0;

    public static Theme cur() { return ALL[idx]; }
    public static String curName() { return ALL[idx].name(); }
    /**
     * Wraps around after the last theme, so repeated clicks cycle through all six.
     */
    public static void next() { idx = (idx + 1) % ALL.length; }
}
