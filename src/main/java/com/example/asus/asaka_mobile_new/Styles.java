/*
 * Keeps the active screen style in one static field; values at or above STYLE_DRAWER also turn on
 * the side drawer.
 */
package com.example.asus.asaka_mobile_new;

public class Styles {
    public final static int STYLE_CLASSIC = 1;
    public final static int STYLE_GRID = 2;
    public final static int STYLE_GRID_WITH_TEXT = 3;
    public final static int STYLE_DRAWER = 1000;

    //текущий стиль
    private static int activeStyle = STYLE_GRID;

    //Включить ли выдвижное боковое меню.
    public static boolean isEnableDrawer() {
        return activeStyle >= STYLE_DRAWER;
    }

    public static void setActiveStyle(int activeStyle) {
        Styles.activeStyle = activeStyle;
    }

    public static int getActiveStyle() {
        if (STYLE_DRAWER <= activeStyle) {
            // Integer division strips the drawer factor: 2000 / 1000 = 2 (STYLE_GRID), and 3000
            // gives STYLE_GRID_WITH_TEXT.
            return activeStyle / STYLE_DRAWER;
        } else {
            return activeStyle;
        }
    }
}
